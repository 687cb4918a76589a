/*
 * Checks the splash picture cache. A picture stored in ConfigUtil shows and can be tapped before
 * the server answers, and a fresh answer replaces it. A tap leads to MainActivity and leaves the
 * jump URL in the static pendingBannerUrl, which MainActivity then opens in BannerWebActivity.
 * tapPicture builds a splash, taps its picture and pops the started intent; cachedPic reads the
 * cached answer back.
 */
package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.model.resp.StartPicPesp;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SplashActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashPictureTest extends StandInCase {

    private Intent tapPicture() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.iv_splash_banner).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String cachedPic() {
        return ConfigUtil.getObject("show_banner", StartPicPesp.class).getData().getPicUrl();
    }

    @Test
    public void cachedPictureShowsAtOnceFreshOneReplacesItAndItsTapOpensTheJumpUrl() throws Exception {
        // Marking the first start as done makes the splash lead to MainActivity, and clearing the
        // static pendingBannerOpen keeps a value left by an earlier test from leaking in.
        ConfigUtil.putBoolean("is_first_start", true);
        MainActivity.pendingBannerOpen = false;
        ConfigUtil.putObject("show_banner", new Gson().fromJson("{\"code\":\"200\",\"data\":{\"picUrl\":\""
                + server.getBaseUrl() + "/img/old.png\",\"jumpUrl\":\"" + server.getBaseUrl() + "/h5/old.html\"}}", StartPicPesp.class));
        synchronized (server) { // the stand-in answers nothing yet: only the cached picture is there
            assertEquals(MainActivity.class.getName(), tapPicture().getComponent().getClassName());
            assertEquals(server.getBaseUrl() + "/h5/old.html", MainActivity.pendingBannerUrl);
            server.startPic.url = "/h5/fresh.html"; // before the first splash's waiting request is answered
        }
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> cachedPic().endsWith("/img/start.png?w=360&h=640"));
        Intent main = tapPicture();
        assertEquals(server.getBaseUrl() + "/h5/fresh.html", MainActivity.pendingBannerUrl);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/h5/fresh.html", web.getStringExtra("url"));

        // an answer without a picture keeps the cached one
        server.startPic.picUrl = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // With no change to wait for, the test polls for 500 ms of wall-clock time to give the
        // answer a chance to arrive before checking that the cache is unchanged.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
        }
        assertEquals(server.getBaseUrl() + "/img/start.png?w=360&h=640", cachedPic());
    }
}
