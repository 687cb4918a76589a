/*
 * Drives the real-name screen and the SMS check screen against ApiServer. The tests check both
 * what the screen returns and what the server's User record holds afterwards. authenticate fills
 * the form the same way for every real-name case and leaves the screen either finished or showing
 * a message dialog.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.AuthPhoneActivity;
import com.mironor.app.ui.dialog.AuthConfirmDialog;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AuthTest extends AccountCase {

    /**
     * The second test gives this same number to another user before authenticating, so the server
     * sees it as taken.
     */
    private static final String ID_CARD = "110101199001011234";

    /** Fills the form, confirms in the dialog and lets the polls run until the screen ends or shows a message. */
    private AuthActivity authenticate() throws Exception {
        AuthActivity auth = open(AuthActivity.class, new Intent(App.getInstance(), AuthActivity.class).putExtra("is_real_name", false));
        type(auth, R.id.et_name, "张三");
        type(auth, R.id.et_id_card, ID_CARD);
        click(auth, R.id.bt_ok);
        // The form's button only opens AuthConfirmDialog, and the dialog's own button sends the
        // request.
        clickIn(shown(auth, AuthConfirmDialog.class), R.id.bt_ok);
        waitFor(() -> {
            // Each round advances the main looper's clock by one second, so delayed polls the
            // screen schedules run without real waiting.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return auth.isFinishing() || dialog(auth) != null;
        });
        return auth;
    }

    @Test
    public void realNameIsCheckedByPollingUntilTheServerSettlesIt() throws Exception {
        ApiServer.User user = loggedIn("13800000041", "abc12345");
        AuthActivity auth = authenticate();
        assertEquals(true, auth.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(auth).getResultCode());
        assertEquals("张三", user.realName);
        // The test requires exactly two polls before the server settles the check.
        assertEquals(2, user.authPolls);
        assertEquals(ID_CARD, App.getInstance().getAccount().getUser().getIdCardNo());
    }

    @Test
    public void anIdCardHeldByAnotherUserFailsWith101() throws Exception {
        // Another user already holds ID_CARD before this user logs in.
        server.addUser("13800000042", "abc12345").idCardNo = ID_CARD;
        ApiServer.User user = loggedIn("13800000041", "abc12345");
        AuthActivity auth = authenticate();
        assertEquals("该身份证已被他人认证", dialogText(auth));
        // Dismissing the message ends the screen, while the server and the saved account stay
        // without a name or ID number.
        clickIn(dialog(auth), R.id.bt_ok);
        assertEquals(true, auth.isFinishing());
        assertNull(user.realName);
        assertNull(App.getInstance().getAccount().getUser().getIdCardNo());
    }

    @Test
    public void theSmsCheckBeforeAWithdrawalReturnsTheTypedCode() throws Exception {
        loggedIn("13800000041", "abc12345");
        AuthPhoneActivity phone = open(AuthPhoneActivity.class, new Intent(App.getInstance(), AuthPhoneActivity.class));
        TextView second = (TextView) phone.findViewById(R.id.tv_second);
        // The request is asynchronous, so the countdown text is only read once it appears.
        waitFor(() -> second.getText().length() > 0); // set once the app has the server's answer
        assertEquals("60秒后重新获取", second.getText().toString());
        type(phone, R.id.et_code, server.smsCodes.get("13800000041"));
        click(phone, R.id.bt_next);
        assertEquals(Activity.RESULT_OK, shadowOf(phone).getResultCode());
        // The code the user typed is passed back to the caller as the verifycode extra.
        assertEquals(server.smsCodes.get("13800000041"), shadowOf(phone).getResultIntent().getStringExtra("verifycode"));
    }
}
