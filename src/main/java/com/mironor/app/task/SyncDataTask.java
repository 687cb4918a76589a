/*
 * Downloads a data file when the server's version number is newer than the one stored locally. The
 * input is "version|url". The body of a 200 response is written to the subclass's cache file, and
 * only then is the new version saved.
 */
package com.mironor.app.task;

import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.mironor.app.App;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FileUtil;

import java.io.IOException;

import timber.log.Timber;

public abstract class SyncDataTask extends BaseTask {

    /**
     * May be null or empty when the config lacks the entry, and onRun then does nothing.
     */
    private String versionAndUrl;

    public SyncDataTask(String versionAndUrl) {
        this.versionAndUrl = versionAndUrl;
    }

    @Override
    public void onRun() throws Throwable {
        if (!TextUtils.isEmpty(versionAndUrl)) {
            // For example, "7|" followed by a URL splits into "7" and the URL; version 7 is
            // downloaded only when the stored version is below 7. A non-numeric version or a
            // missing bar makes this throw, and BaseTask drops the job without a rerun.
            String[] params = versionAndUrl.split("\\|");
            int version = Integer.parseInt(params[0]);
            if (version > getLocalVersion()) {
                Timber.i("sync data -> %s", versionAndUrl);
                // the version is stored only when the download succeeded
                if (downloadAndSave(params[1])) {
                    saveLocalVersion(version);
                }
            }
        }
    }

    /**
     * The preference key is the concrete subclass's canonical name, so the bank and province tasks
     * each track their own version.
     */
    private int getLocalVersion() {
        return ConfigUtil.getInt(this.getClass().getCanonicalName());
    }

    private void saveLocalVersion(int version) {
        ConfigUtil.putInt(getClass().getCanonicalName(), version);
    }

    private boolean downloadAndSave(String url) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url(url).get().build();
        Response response = client.newCall(request).execute();
        // A non-200 response returns false and leaves the stored version unchanged, so the same
        // version is fetched again the next time it is offered.
        if (response.code() == 200) {
            String date = response.body().string();
            return FileUtil.writeCacheFile(App.getInstance(), getCacheFileName(), date);
        }
        return false;
    }

    protected abstract String getCacheFileName();
}
