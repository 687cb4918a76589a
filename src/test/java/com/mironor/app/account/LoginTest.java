/*
 * Checks password login. The login is only saved after SetGestureLockActivity returns OK, and a
 * wrong password shows the server's message. The login screen is kept in an ActivityController so
 * it can be recreated while the gesture screen is open. The gesture screen's result is then
 * delivered to the new instance.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.model.Account;
import com.mironor.app.ui.activity.LoginPasswordActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SetGestureLockActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountCase {

    @Test
    public void passwordLoginSetsAGestureThenSavesTheLogin() throws Exception {
        server.addUser("13800000001", "abc12345");
        Intent start = new Intent(App.getInstance(), LoginPasswordActivity.class).putExtra("phone_number", "13800000001");
        ActivityController<LoginPasswordActivity> c = Robolectric.buildActivity(LoginPasswordActivity.class, start).setup();
        type(c.get(), R.id.et_password, "abc12345");
        click(c.get(), R.id.bt_next);
        // The account must still be logged out at this point (checked below).
        Intent gesture = waitForStart(c.get(), SetGestureLockActivity.class);
        // Recreation destroys the screen and builds a new one from saved state. The result below
        // must therefore be handled by an instance that never saw the login answer directly.
        LoginPasswordActivity login = c.recreate().get();
        Account account = App.getInstance().getAccount();
        assertFalse(account.isLogin());

        SetGestureLockActivity set = open(SetGestureLockActivity.class, gesture);
        draw(lockOf(set.getWindow().getDecorView()), 0, 1, 2, 5);
        // The same four-point pattern twice sets the gesture and finishes the screen with
        // RESULT_OK.
        draw(lockOf(set.getWindow().getDecorView()), 0, 1, 2, 5);
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertNotNull(set.findViewById(R.id.lockPreview));
        // Delivers the gesture screen's OK result, matched to the intent it was started with, to
        // the recreated login screen.
        shadowOf(login).receiveResult(gesture, Activity.RESULT_OK, null);

        assertTrue(account.isLogin());
        assertEquals("13800000001", account.getPhoneNumber());
        // The saved token must be the one the server issued to that user.
        assertEquals(server.users.get("13800000001").token, account.getToken());
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("[0,1,2,5]", ConfigUtil.getString("gesture_lock"));
    }

    @Test
    public void aWrongPasswordShowsTheServerMessageAndSetsNoGesture() throws Exception {
        server.addUser("13800000001", "abc12345");
        Intent start = new Intent(App.getInstance(), LoginPasswordActivity.class).putExtra("phone_number", "13800000001");
        LoginPasswordActivity login = open(LoginPasswordActivity.class, start);
        type(login, R.id.et_password, "abc99999");
        click(login, R.id.bt_next);
        // The answer is asynchronous, so the test waits for the message dialog before reading it.
        waitFor(() -> dialogText(login) != null);
        assertEquals("手机号或密码错误", dialogText(login));
        assertEquals(null, next(login));
    }
}
