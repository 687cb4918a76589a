/*
 * Builds one FileDownloader task for a url and a target path, and forwards its pending, progress,
 * completed and error events to whichever DownloadCallBack is set when each event arrives. The
 * listener reads the callBack field at event time, so setCallBack may be called before or after
 * createTask, and with no callback set the events are simply dropped.
 */
package com.mironor.app.util.update;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * One FileDownloader task whose events go to the DownloadCallBack set at the time they arrive.
 */
public class DownloadUtlis {

    /**
     * Read by the task's listener on every event rather than captured in createTask, so replacing
     * it redirects the events of tasks already created.
     */
    private DownloadCallBack callBack;

    public BaseDownloadTask createTask(String url, String path) {
        return FileDownloader.getImpl().create(url).setPath(path).setListener(new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (callBack != null) {
                    callBack.onPending(task, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (callBack != null) {
                    callBack.onProgress(task, soFarBytes, totalBytes);
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                if (callBack != null) {
                    callBack.onCompleted(task);
                }
            }

            // Paused and warn events are swallowed here, so a callback never hears of them.
            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                // The Throwable is dropped, so onError receives only the task.
                if (callBack != null) {
                    callBack.onError(task);
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
            }
        });
    }

    public void setCallBack(DownloadCallBack callBack) {
        this.callBack = callBack;
    }

    public interface DownloadCallBack {
        void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes);

        void onCompleted(BaseDownloadTask task);

        void onError(BaseDownloadTask task);
    }
}
