/*
 * Walks the app once from its launcher screen against a local ApiServer and saves a numbered
 * picture of every screen reached. start moves screen to screen in a fixed order. next turns the
 * intent each screen started into a running activity, and shot settles pending work before drawing
 * the window to a PNG. The shared shots counter numbers the files in walk order. The server is
 * stopped in finally even when an expected screen never appears.
 */
package com.mironor.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SplashActivity;
import com.mironor.app.ui.activity.WelcomeActivity;
import com.mironor.app.widget.FragmentTabHost;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README "Start"): does the host's part. It starts the API stand-in, points the app at it
 * ("wukong.server"), launches the manifest's launcher activity (SplashActivity) under Robolectric and
 * lets the app go on as a user would: the splash, the welcome pages and their button, MainActivity and
 * each of its four tabs. Each screen reached goes to target/screens/NN-name.png.
 * Named so that the default test run skips it; run it with: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {RealTabHost.class, RealTabHost.Spec.class})
public class AppStart {

    // Incremented before use, so the first file is 01-splash.png and the fifth is
    // 05-welcome-4.png.
    private int shots = 0;

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        // server.start() yields the address, and the property is set before any activity is built.
        System.setProperty("wukong.server", server.start());
        try {
            Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shot(splash, "splash");
            // Advances the main looper's clock by 2.5 s so the splash's delayed tasks run. next
            // then expects them to have started WelcomeActivity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            Activity welcome = next(splash, WelcomeActivity.class);
            shot(welcome, "welcome");
            android.support.v4.view.ViewPager pager = welcome.findViewById(R.id.welcome_vp);
            // Pages 1 to 3 are shown without smooth scrolling, so each shot draws a settled page.
            // Together with the first shot this gives welcome to welcome-4.
            for (int i = 1; i < 4; i++) {
                pager.setCurrentItem(i, false);
                shot(welcome, "welcome-" + (i + 1));
            }
            welcome.findViewById(R.id.go).performClick();
            Activity main = next(welcome, MainActivity.class);
            shot(main, "main");
            // the newcomer overlay covers tab 0 on a first start; the user closes it
            main.findViewById(R.id.iv_newer_close).performClick();
            // setCurrentTab switches the tab synchronously, and shot's idling lets each tab's
            // content load before it is drawn.
            FragmentTabHost tabs = main.findViewById(R.id.tabhost);
            String[] names = {"tab-home", "tab-invest", "tab-points", "tab-mine"};
            for (int i = 0; i < 4; i++) {
                tabs.setCurrentTab(i);
                shot(main, names[i]);
            }
        } finally {
            server.stop();
        }
    }

    // getNextStartedActivity consumes the intent it returns. The new activity is built with that
    // very intent, so its extras arrive as the app sent them. A missing intent or one for another
    // class fails the walk with an AssertionError.
    private Activity next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Lets the answers and pictures arrive, then draws the window into target/screens/NN-name.png. */
    private void shot(Activity activity, String name) throws Exception {
        // Fifty rounds of idling plus a 20 ms sleep give about one second of real time. Answers
        // produced on other threads can post to the main looper and be run in the meantime.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = activity.getWindow().getDecorView();
        // The size is the decor view's laid-out size. With the 360x640dp xhdpi qualifiers (2x)
        // that is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, name));
        // Creates target/screens on the first shot and does nothing on later ones.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(file.getAbsolutePath());
    }
}
