/*
 * Static helpers for package version lookups, process detection, ready-made intents, channel
 * metadata, login-dependent string selection and building text from numeric character codes. The
 * methods are independent; replaceToken alone depends on App's current account, and the others use
 * only the given context or arguments.
 */
package com.mironor.app.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;

import com.mironor.app.App;
import com.mironor.app.model.Account;

import java.io.File;
import java.util.Iterator;

public class AppUtil {

    static final StringBuilder builder = new StringBuilder();
    /**
     * Public and mutable, so any caller can change the key others read.
     */
    public static String loadKey = "load";

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getVersionName(Context context, String packageName) {
        // An unknown package yields an empty string instead of null.
        String versionName = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int getVersionCode(Context context, String packageName) {
        // -1 marks a package that could not be found.
        int versionCode = -1;
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionCode = pinfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static int getAppVersionCode(Context context) {
        return getVersionCode(context, getAppPackageName(context));
    }

    public static String getAppVersionName(Context context) {
        return getVersionName(context, getAppPackageName(context));
    }

    /**
     * Starting an activity from a non-activity context, such as an application or service, needs
     * NEW_TASK; CLEAR_TOP brings an existing instance to the front instead of stacking another.
     */
    public static Intent newActivityIntent(Context context,
                                           Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    public static boolean isMainProcess(Context context) {
        // The main process is the one named exactly after the package; a null name from
        // getProcessName compares as false.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * Matches this process's pid against the running processes; returns null when none matches.
     */
    public static String getProcessName(Context context) {
        String processName = null;
        int p = Process.myPid();
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = am.getRunningAppProcesses().iterator();
        while (iterator.hasNext()) {
            ActivityManager.RunningAppProcessInfo next = iterator.next();
            if (next.pid == p) {
                processName = next.processName;
                return processName;
            }
        }
        return null;
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_CALL dials at once instead of opening the dialer, which Android allows only with
        // the call-phone permission.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }

    public static Intent openPdfIntent(String filepath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Builds a file URI from the raw path; the NEW_TASK flag above lets non-activity contexts
        // start it.
        Uri uri = Uri.fromFile(new File(filepath));
        intent.setDataAndType(uri, "application/pdf");
        return intent;
    }

    public static Intent wechatLauncherIntent() {
        Intent intent = new Intent();
        // Targets that package's launcher activity explicitly, so the intent opens that app
        // directly instead of showing a chooser.
        ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        return intent;
    }

    /**
     * For a value of the form "loggedOut|loggedIn", picks the part matching the login state
     * and fills the user's token into "{token}".
     */
    public static String replaceToken(String content) {
        // Example with a logged-in token of abc: "a.html|b.html?t={token}" becomes "b.html?t=abc";
        // logged out it becomes "a.html". Input without a pipe is returned unchanged.
        String newContent = content;
        Account account = App.getInstance().getAccount();
        if (newContent.contains("|")) {
            // The pipe is escaped because split takes a regular expression.
            String[] split = content.split("\\|");
            if (account.isLogin()) {
                newContent = split[1].replace("{token}", account.getToken());
            } else {
                newContent = split[0];
            }
        }
        return newContent;
    }

    public static String getUmengChannel(Context context) {
        return getMetaDataString(context, "UMENG_CHANNEL");
    }

    /**
     * Reads a string entry from the application's manifest metadata; a missing bundle, a missing
     * key or any thrown exception all yield null.
     */
    private static String getMetaDataString(Context context, String name) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            if (null != bundle) {
                Object ret = bundle.getString(name);
                if (null != ret) {
                    return ret.toString();
                }
            } else {
                return null;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds a string from comma-separated character codes.
     */
    public static String fromCharCodes(String content) {
        // Each piece is parsed as a decimal integer and cast to a char, e.g. "72,105" becomes
        // "Hi"; a piece that is not a number throws.
        StringBuffer sb = new StringBuffer();
        String[] strings = content.split(",");
        for (int i = 0; i < strings.length; i++) {
            sb.append((char)Integer.parseInt(strings[i]));
        }
        return sb.toString();
    }

    @TargetApi(12)
    private static class BitmapHoneycombMR1 {
    }

    @TargetApi(11)
    private static class ActivityManagerHoneycomb {
    }
}
