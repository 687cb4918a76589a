/*
 * Follows the first and second app start. On a first start the splash waits for its picture answer
 * to be cached and, after its delay, goes to WelcomeActivity; the last page of the welcome pager
 * leads to MainActivity, and a later splash goes straight to MainActivity. Time is advanced by
 * idling the main looper for fixed spans, so the assertions require the splash delay to fall
 * between 2000 and 2500 ms.
 */
package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SplashActivity;
import com.mironor.app.ui.activity.WelcomeActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstStartTest extends StandInCase {

    @Test
    public void firstStartShowsWelcomePagesAndSecondStartSkipsThem() throws Exception {
        // With no jump URL on the start picture, the splash has nothing to open when the picture
        // is tapped.
        server.startPic.url = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ConfigUtil.getObject("show_banner", com.mironor.app.model.resp.StartPicPesp.class) != null);
        // a tap on a picture without a jump URL does not cut the splash short
        splash.findViewById(R.id.iv_splash_banner).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The flag reads true once the first start has redirected, and the second splash then goes
        // to MainActivity instead of the welcome pages.
        assertTrue(ConfigUtil.getBoolean("is_first_start"));

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewPager pager = welcome.findViewById(R.id.welcome_vp);
        assertEquals(4, pager.getAdapter().getCount());
        // The go button is clicked only after moving to the last of the four pages without
        // animation and idling the looper so the page change is handled.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        welcome.findViewById(R.id.go).performClick();
        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
