/*
 * Sync job that keeps its downloaded data in the cache file "bank_cache".
 */
package com.mironor.app.task;

public class BankInfoTask extends SyncDataTask {
    public BankInfoTask(String versionAndUrl) {
        super(versionAndUrl);
    }

    @Override
    protected String getCacheFileName() {
        return "bank_cache";
    }
}
