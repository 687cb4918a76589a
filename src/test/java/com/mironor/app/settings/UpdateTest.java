package com.mironor.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.MoreActivity;
import com.mironor.app.ui.activity.WuKongUpdateDialogActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends SettingsCase {

    /** The host's part: FileDownloader's service, bound when the app binds it. */
    private void downloadServiceRuns() {
        // Setting up the service directly and registering its binder with the shadow application
        // makes the app's bindService call connect to this in-process instance.
        FileDownloadService s = Robolectric.setupService(FileDownloadService.SeparateProcessService.class);
        App app = App.getInstance();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FileDownloadService.SeparateProcessService.class), s.onBind(new Intent()));
    }

    /** FileDownloader hands its events to the main looper in delayed batches: the clock runs while waiting. */
    private static boolean clockRuns() {
        // Advancing the looper 50 ms on each poll lets delayed batches come due; returning true
        // lets it lead an && condition without changing the result.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        return true;
    }

    private WuKongUpdateDialogActivity dialogFromMore() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.rl_update).performClick();
        // The click starts the dialog only after the server's version answer arrives, so the
        // intent is waited for and then popped to build the dialog from it.
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent next = shadowOf(more).getNextStartedActivity();
        return Robolectric.buildActivity(WuKongUpdateDialogActivity.class, next).setup().get();
    }

    /**
     * FileDownloader keeps its service connection in statics that outlive a test's App, so every
     * download of the tests runs in this one test, in the order a user meets them.
     */
    @Test
    public void aNewerVersionIsDownloadedCheckedAndInstalledOrForced() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.rl_update).performClick();
        waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(more).getNextStartedActivity());

        // Raising the server's versionCode above the 52 the app sends in its headers makes the
        // next check find an update.
        server.versionCode = 53;
        server.versionName = "2.2.0";
        server.versionSummary = "修复问题";
        downloadServiceRuns();
        WuKongUpdateDialogActivity d = dialogFromMore();
        assertEquals("修复问题\n版本:2.2.0\n大小:65536B", SettingsTest.text(d, R.id.umeng_update_content));
        d.findViewById(R.id.umeng_update_id_ok).performClick();
        // The download is complete once the installer intent is queued; its APK MIME type and the
        // progress bar at 100 confirm the file was handed over.
        waitFor(() -> clockRuns() && shadowOf(d).peekNextStartedActivity() != null);
        assertEquals("application/vnd.android.package-archive", shadowOf(d).getNextStartedActivity().getType());
        assertEquals(100, ((NumberProgressBar) d.findViewById(R.id.number_progress_bar)).getProgress());

        server.apkMd5 = "0123456789abcdef0123456789abcdef";
        WuKongUpdateDialogActivity wrong = dialogFromMore();
        wrong.findViewById(R.id.umeng_update_id_ok).performClick();
        // Polls until the pending "please wait" toast is replaced, which happens once the
        // downloaded file's MD5 has been compared with the wrong value.
        waitFor(() -> clockRuns() && !"请稍后...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("MD5验证错误，请从官网下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(wrong).getNextStartedActivity());

        // 60 is above the app's version code, so MainActivity's start routes to the update dialog,
        // toasts that the new version must be installed, and finishes.
        ConfigUtil.putInt("force_update", 60);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(WuKongUpdateDialogActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("请安装新版后继续使用", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
    }
}
