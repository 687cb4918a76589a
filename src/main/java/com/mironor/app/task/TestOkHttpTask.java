/*
 * Debug job that fetches a fixed page with OkHttp and writes the body to the debug log when the
 * status is 200.
 */
package com.mironor.app.task;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import timber.log.Timber;

public class TestOkHttpTask extends BaseTask {
    @Override
    public void onRun() throws Throwable {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder().url("http://www.ny369.com/").get().build();
        Response response = client.newCall(request).execute();
        if (response.code() == 200) {
            Timber.d(response.body().string());
        }
        // Logged on every run, including non-200 responses; an IOException from execute skips it.
        Timber.d("response into");
    }
}
