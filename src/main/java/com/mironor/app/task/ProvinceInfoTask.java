/*
 * Sync job that keeps its downloaded data in the cache file "province_cache".
 */
package com.mironor.app.task;

public class ProvinceInfoTask extends SyncDataTask {
    public ProvinceInfoTask(String versionAndUrl) {
        super(versionAndUrl);
    }

    @Override
    protected String getCacheFileName() {
        return "province_cache";
    }
}
