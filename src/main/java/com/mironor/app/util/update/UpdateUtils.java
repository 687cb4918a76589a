/*
 * Downloads an update APK from a URL into the external Download directory, then runs
 * CheckAPK.check on the finished file against an expected MD5, and opens the package installer on
 * it only when the result is "PASS". The instance path reports progress, speed and failures to a
 * WuKongUpdateDialogActivity. The static downloadAndInstall path does the same work with only a
 * Context and just logs failures. Both save the target path under the "DOWN_LOAD_FILE" preference
 * so resetDownload can delete the file later, and both clear the shared static isDownloading flag
 * when a download ends.
 */
package com.mironor.app.util.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.mironor.app.ui.activity.WuKongUpdateDialogActivity;
import com.mironor.app.util.FileUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.PreferencesSaver;

import java.io.File;

public class UpdateUtils {
    /**
     * Ends with a separator; set once in the constructor and reused for every file path this
     * instance builds.
     */
    private String downloadDir = "";
    private String md5 = "";
    private WuKongUpdateDialogActivity activity;

    /**
     * Task id from start(). Zero means no task: pauseDownload then does nothing, and deleteOldFile
     * resets it to zero.
     */
    private int downloadId;
    private String filePath="";
    private String fileName;
    //是否正在更新
    public static boolean isDownloading = false;
    private final DownloadUtlis downloader;

    public UpdateUtils(WuKongUpdateDialogActivity activity) {
        this.activity = activity;
        downloadDir = Environment.getExternalStorageDirectory() + File.separator
                + "Download" + File.separator;
        // Makes sure the directory exists before any download writes into it.
        FileUtil.makeDirs(downloadDir);

        downloader = new DownloadUtlis();
    }


    /**
     * Keeps the MD5 for the completion check and takes the file name from the text after the last
     * '/', so "a/b/v2.apk" gives "v2.apk". Because String.split drops trailing empty parts, "a/b/"
     * gives "b". An empty URL does nothing, and any exception is only printed.
     */
    public void downloadApk(String url, String md5) {
        try {
            this.md5 = md5;
            if (!TextUtils.isEmpty(url)) {
                String[] splits = url.split("/");
                if (splits.length > 0) {
                    fileName = splits[splits.length - 1];
                }
                startDownload(url);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void startDownload(String url) {
        filePath = downloadDir + File.separator + fileName;

        // The path is saved before the task starts, so resetDownload can find the file even if the
        // download never completes.
        PreferencesSaver.savePreference(activity, "DOWN_LOAD_FILE", filePath);

        // start() returns the id that pauseDownload uses; the callback is attached on the next
        // statement, after the task has been started.
        downloadId = downloader.createTask(url, filePath).start();
        downloader.setCallBack(new DownloadUtlis.DownloadCallBack() {
            @Override
            public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                if (activity != null) {
                    activity.setProgressMax(100);
                }

            }

            @Override
            public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                isDownloading = true;
                if (activity != null) {
                    // Casting to double keeps the division from truncating to 0 before scaling:
                    // 2,500,000 of 10,000,000 bytes gives 0.25 * 100 = 25.
                    activity.setDownloadProgress((int) ((double) soFarBytes / totalBytes * 100));
                    activity.setSpeedText(FormatUtil.formatSpeed(task.getSpeed()) + "MB/s");
                }
            }

            @Override
            public void onCompleted(BaseDownloadTask task) {
                isDownloading = false;
                activity.setDownloadProgress(100);
                // The check returns a string code. Only "PASS" leads to installApk; every other
                // code, including unknown ones, logs and shows a toast pointing the user to the
                // official site.
                String result = CheckAPK.check(filePath, md5, activity);
                switch (result) {
                    case "SECURITY_CHECKER_ERROR":
                        Log.i("UPDATE", "SECURITY_CHECKER_ERROR");
                        activity.showToast("签名验证错误，请从官网下载");
                        break;
                    case "MD5_ERROR":
                        Log.i("UPDATE", "MD5_ERROR");
                        activity.showToast("MD5验证错误，请从官网下载");
                        break;
                    case "SAVE_PATH_ISEMPTY":
                        Log.i("UPDATE", "SAVE_PATH_ISEMPTY");
                        activity.showToast("路径为空，请从官网下载");
                        break;
                    case "MD5_ISEMPTY":
                        Log.i("UPDATE", "MD5_ISEMPTY");
                        activity.showToast("MD5为空，请从官网下载");
                        break;
                    case "PASS":
                        installApk();
                        break;
                    default:
                        Log.i("UPDATE", "未知错误");
                        activity.showToast("未知错误，请从官网下载");
                        break;
                }
            }

            @Override
            public void onError(BaseDownloadTask task) {
                isDownloading = false;
                if (activity != null) {
                    activity.showToast("下载失败，请从官网下载");
                }
            }

        });

    }


    /**
     * Runs the same download, verify and install flow without a dialog. It uses a new downloader
     * per call, ignores pending and progress events, and keeps no task id, so pauseDownload cannot
     * pause this download.
     */
    public static void downloadAndInstall(String downadUrl, String md5, Context context) {
        final String downloadDirPath = Environment.getExternalStorageDirectory() + File.separator + "Download" + File.separator;
        String fileName = "";
        if (!TextUtils.isEmpty(downadUrl)) {
            String[] splits = downadUrl.split("/");
            if (splits.length > 0) {
                fileName = splits[splits.length - 1];
            }
        }
        final String apkPath = downloadDirPath + File.separator + fileName;

        PreferencesSaver.savePreference(context, "DOWN_LOAD_FILE", apkPath);

        // Final copies let the anonymous callback capture the context and file name.
        final Context finalContext = context;
        final String finalFileName = fileName;

        DownloadUtlis downloader = new DownloadUtlis();

        downloader.createTask(downadUrl, apkPath).start();

        downloader.setCallBack(new DownloadUtlis.DownloadCallBack() {
            @Override
            public void onPending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void onProgress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void onCompleted(BaseDownloadTask task) {
                isDownloading = false;
                String result = CheckAPK.check(apkPath, md5, finalContext);

                switch (result) {
                    case "SECURITY_CHECKER_ERROR":
                        Log.i("UPDATE", "SECURITY_CHECKER_ERROR");
                        break;
                    case "MD5_ERROR":
                        Log.i("UPDATE", "MD5_ERROR");
                        break;
                    case "SAVE_PATH_ISEMPTY":
                        Log.i("UPDATE", "SAVE_PATH_ISEMPTY");
                        break;
                    case "MD5_ISEMPTY":
                        Log.i("UPDATE", "MD5_ISEMPTY");
                        break;
                    case "PASS":
                        {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // Rebuilds the same path as apkPath and hands it to the viewer with
                            // the APK MIME type, which opens the installer.
                            intent.setDataAndType(Uri.fromFile(new File(downloadDirPath + File.separator + finalFileName)), "application/vnd.android.package-archive");
                            finalContext.startActivity(intent);
                        }

                        break;
                    default:
                        Log.i("UPDATE", "未知错误");
                        break;
                }
            }

            @Override
            public void onError(BaseDownloadTask task) {
                isDownloading = false;
            }
        });
    }

    /**
     * Deletes the file if it exists and zeroes downloadId, so a later pauseDownload does nothing.
     */
    public void deleteOldFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        downloadId = 0;
    }

    // Deletes the previously downloaded file, if one was recorded
    public UpdateUtils resetDownload() {
        String downFile = PreferencesSaver.getPreference(activity, "DOWN_LOAD_FILE");
        if (!TextUtils.isEmpty(downFile)) {
            deleteOldFile(downFile);
        }
        // Returns this so the call can be chained before downloadApk.
        return this;
    }

    public void pauseDownload() {
        if (downloadId != 0) {
            // Pauses through the FileDownloader singleton using the id stored by startDownload.
            FileDownloader.getImpl().pause(downloadId);
        }
    }

    private void installApk() {

        try {
            Log.i("UPDATE", downloadDir + File.separator + fileName);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(downloadDir + File.separator + fileName)), "application/vnd.android.package-archive");
            activity.startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure to launch the installer shows a long toast instead of propagating.
            Toast.makeText(activity, "更新出现问题，请从官网下载", Toast.LENGTH_LONG).show();
        }
    }
}
