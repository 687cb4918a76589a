/*
 * Checks the gesture lock overlay laid over screens of a logged-in user. Each test first logs in
 * and stores PATTERN under gesture_lock, either plainly or encrypted, then builds a screen and
 * moves it through its lifecycle. overlay detects the lock by its title view, and draw from
 * AccountCase enters patterns on it. Afterwards the tests check the overlay, the login state and
 * the stored gesture.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SetGestureLockActivity;
import com.mironor.app.ui.activity.SettingActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GestureLockTest extends AccountCase {

    /**
     * On the row-by-row grid this runs down the left column and then along the bottom row. Five
     * points is also long enough for SetGestureLockActivity.
     */
    private static final int[] PATTERN = {0, 3, 6, 7, 8};

    /**
     * Advances one second first so any delayed showing or hiding has happened. It returns the
     * whole decor view, so lockOf searches the entire window.
     */
    private static View overlay(android.app.Activity a) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return a.getWindow().getDecorView().findViewById(R.id.tv_lock_title) == null ? null : a.getWindow().getDecorView();
    }

    /** A screen sent to the background and brought back shows the lock; the right pattern removes it. */
    private void unlocksOnReturn() {
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        assertNull(overlay(c.get()));
        // pause, stop, restart, start and resume follow a screen sent to the background and
        // brought back.
        c.pause().stop().restart().start().resume();
        View lock = overlay(c.get());
        assertNotNull(lock);
        draw(lockOf(lock), PATTERN);
        assertNull(overlay(c.get()));
        assertTrue(App.getInstance().getAccount().isLogin());
    }

    @Test
    public void thePlainStoredGestureUnlocksOnReturnFromTheBackground() throws Exception {
        loggedIn("13800000002", "abc12345");
        ConfigUtil.putObject("gesture_lock", PATTERN);
        unlocksOnReturn();
    }

    @Test
    public void theHashedStoredGestureUnlocksOnReturnFromTheBackground() throws Exception {
        loggedIn("13800000002", "abc12345");
        ConfigUtil.putEncryptedObject("gesture_lock", PATTERN);
        // Asserted after the encrypted store and before the screen is built; the unlock must still
        // succeed.
        assertTrue(ConfigUtil.getBoolean("is_new_user"));
        unlocksOnReturn();
    }

    @Test
    public void aScreenRecreatedWhileInTheBackgroundStillLocks() throws Exception {
        loggedIn("13800000002", "abc12345");
        ConfigUtil.putObject("gesture_lock", PATTERN);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        c.pause().stop();
        Bundle state = new Bundle();
        // The first instance is destroyed and a new one is built from the saved Bundle alone. The
        // lock must come back without the background-and-return path.
        c.saveInstanceState(state).destroy();
        SettingActivity back = Robolectric.buildActivity(SettingActivity.class).setup(state).get();
        View lock = overlay(back);
        assertNotNull(lock);
        draw(lockOf(lock), PATTERN);
        assertNull(overlay(back));
    }

    @Test
    public void aColdStartLocksAndFiveWrongPatternsLogOut() throws Exception {
        loggedIn("13800000002", "abc12345");
        ConfigUtil.putObject("gesture_lock", PATTERN);
        // The static flag asks MainActivity to check the lock as on a cold start.
        MainActivity.needLockCheck = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View lock = overlay(main);
        assertNotNull(lock);
        // Only the first three and last four digits of the phone are shown.
        assertEquals("138****0002", ((TextView) lock.findViewById(R.id.tv_lock_phone)).getText().toString());
        // Four wrong four-point patterns count the remaining tries down from 4 to 1.
        for (int left = 4; left > 0; left--) {
            draw(lockOf(lock), 0, 1, 2, 3);
            assertEquals("密码错误，还可以输入" + left + "次", ((TextView) lock.findViewById(R.id.tv_lock_title)).getText().toString());
        }
        // Nothing is started before the fifth wrong try.
        assertNull(next(main));
        draw(lockOf(lock), 0, 1, 2, 3);
        assertEquals(InputPhoneActivity.class.getName(), next(main).getComponent().getClassName());
        assertFalse(App.getInstance().getAccount().isLogin());
        // The logout also clears the stored gesture to an empty string.
        assertEquals("", ConfigUtil.getString("gesture_lock"));
    }

    @Test
    public void loginOtherAndForgotLogOut() throws Exception {
        // Both links run the same steps. Each round logs in and stores the gesture again, because
        // the previous round logged out.
        for (int link : new int[]{R.id.tv_lock_login_other, R.id.tv_lock_find_password}) {
            loggedIn("13800000002", "abc12345");
            ConfigUtil.putObject("gesture_lock", PATTERN);
            ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
            c.pause().stop().restart().start().resume();
            click(overlay(c.get()).findViewById(link));
            Intent i = next(c.get());
            assertEquals(InputPhoneActivity.class.getName(), i.getComponent().getClassName());
            assertFalse(App.getInstance().getAccount().isLogin());
            assertNull(App.getInstance().getAccount().getToken());
        }
    }

    @Test
    public void settingNeedsFourPointsAndTheSamePatternTwice() throws Exception {
        // Setting a gesture needs no login here.
        SetGestureLockActivity set = open(SetGestureLockActivity.class, new Intent(App.getInstance(), SetGestureLockActivity.class));
        View root = set.getWindow().getDecorView();
        TextView title = (TextView) set.findViewById(R.id.tv_title);
        draw(lockOf(root), 0, 1, 2);
        assertEquals("长度必须大于4", title.getText().toString());
        draw(lockOf(root), PATTERN);
        assertEquals("请再次输入密码", title.getText().toString());
        draw(lockOf(root), 0, 1, 2, 5);
        assertEquals("两次密码不匹配，请重新设置", title.getText().toString());
        // After a mismatch the next pattern counts as a new first entry, so only the following
        // identical pattern finishes the screen.
        draw(lockOf(root), PATTERN);
        assertFalse(set.isFinishing());
        draw(lockOf(root), PATTERN);
        assertTrue(set.isFinishing());
        // The gesture is stored as a bracketed, comma-separated list of point indexes.
        assertEquals("[0,3,6,7,8]", ConfigUtil.getString("gesture_lock"));
    }
}
