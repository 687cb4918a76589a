/*
 * Exercises RegisterActivity against the test server for a fresh registration, for activating a
 * pre-registered mobile, and for refused inputs. Each case opens the screen through register,
 * fills the SMS code and both password fields, and submits. A successful submit leads to
 * SetGestureLockActivity. The account counts as logged in only after that step returns RESULT_OK,
 * which gestureThenMain checks on both sides.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.RegisterActivity;
import com.mironor.app.ui.activity.SetGestureLockActivity;
import com.mironor.app.ui.dialog.ImageCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AccountCase {

    private static final String MOBILE = "13800000021";

    /**
     * activation travels as is_act_regist. The wait ends when the server holds an SMS code for the
     * mobile or when the screen raised a dialog instead, so callers cannot assume a code exists.
     */
    private RegisterActivity register(String mobile, boolean activation) throws Exception {
        RegisterActivity r = open(RegisterActivity.class, new Intent(App.getInstance(), RegisterActivity.class)
                .putExtra("phone_number", mobile).putExtra("is_act_regist", activation));
        waitFor(() -> server.smsCodes.containsKey(mobile) || dialog(r) != null);
        return r;
    }

    private void fill(RegisterActivity r, String code, String password) {
        type(r, R.id.et_code, code);
        type(r, R.id.et_password_1, password);
        type(r, R.id.et_password_2, password);
    }

    /** Goes through the gesture step and checks the user is logged in on MainActivity. */
    private void gestureThenMain(RegisterActivity r, String mobile) throws Exception {
        Intent gesture = waitForStart(r, SetGestureLockActivity.class);
        assertFalse(App.getInstance().getAccount().isLogin());
        // Login is tied to the gesture result, not to registration itself. The assertFalse above
        // holds until this result is delivered.
        shadowOf(r).receiveResult(gesture, Activity.RESULT_OK, null);
        assertTrue(App.getInstance().getAccount().isLogin());
        assertEquals(mobile, App.getInstance().getAccount().getPhoneNumber());
        assertEquals(MainActivity.class.getName(), next(r).getComponent().getClassName());
    }

    @Test
    public void registerWithSmsImageCodeAndTheDefaultInviteCode() throws Exception {
        RegisterActivity r = register(MOBILE, false);
        TextView second = (TextView) r.findViewById(R.id.tv_second);
        assertEquals("90秒后重新获取", second.getText().toString());
        // Idling the main looper for one second moves the countdown label from 90 to 89, so the
        // timer ticks once per second on that looper.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("89秒后重新获取", second.getText().toString());

        // Resending first asks for an image code. The dialog's field is filled with the server's
        // image code, and confirming must replace the stored SMS code, which the wait against
        // first checks.
        click(r, R.id.tv_resend);
        waitFor(() -> shown(r, ImageCodeDialog.class) != null);
        ImageCodeDialog image = shown(r, ImageCodeDialog.class);
        ((TextView) image.getDialog().findViewById(R.id.et_imgcode)).setText(server.imageCodes.get(MOBILE));
        String first = server.smsCodes.get(MOBILE);
        clickIn(image, R.id.bt_imgcode_next);
        waitFor(() -> !first.equals(server.smsCodes.get(MOBILE)));

        fill(r, server.smsCodes.get(MOBILE), "abc12345");
        click(r, R.id.bt_next);
        // The first submit has no invite code and raises a dialog. Confirming it puts the default
        // invite code into the field, and the second submit registers.
        clickIn(dialog(r), R.id.bt_ok);
        assertEquals("666666", ((TextView) r.findViewById(R.id.et_invite_code)).getText().toString());
        click(r, R.id.bt_next);
        gestureThenMain(r, MOBILE);
        assertEquals("abc12345", server.users.get(MOBILE).password);
    }

    @Test
    public void activateAPreRegisteredAccount() throws Exception {
        server.addPreRegistered(MOBILE);
        RegisterActivity r = register(MOBILE, true);
        assertEquals(android.view.View.GONE, r.findViewById(R.id.et_invite_code).getVisibility());
        fill(r, server.smsCodes.get(MOBILE), "abc12345");
        click(r, R.id.bt_next);
        gestureThenMain(r, MOBILE);
        assertFalse(server.users.get(MOBILE).preRegistered);
    }

    @Test
    public void aWrongCodeAnUnknownInviteAndATakenMobileAreRefused() throws Exception {
        RegisterActivity r = register(MOBILE, false);
        // Chooses a code that cannot match the issued one: 000000, or 111111 when the server
        // happened to issue 000000.
        fill(r, "000000".equals(server.smsCodes.get(MOBILE)) ? "111111" : "000000", "abc12345");
        type(r, R.id.et_invite_code, "666666");
        click(r, R.id.bt_next);
        waitFor(() -> dialog(r) != null);
        assertEquals("验证码错误", dialogText(r));
        clickIn(dialog(r), R.id.bt_ok);

        fill(r, server.smsCodes.get(MOBILE), "abc12345");
        type(r, R.id.et_invite_code, "nobody");
        click(r, R.id.bt_next);
        waitFor(() -> dialog(r) != null);
        assertEquals("邀请码不存在", dialogText(r));
        // No user exists after the refused invite, so a failed submit leaves nothing stored on the
        // server.
        assertNull(server.users.get(MOBILE));

        server.addUser("13800000022", "abc12345");
        // An already registered mobile is refused as the screen opens, before any SMS code is
        // requested, as the null check below confirms.
        open(RegisterActivity.class, new Intent(App.getInstance(), RegisterActivity.class).putExtra("phone_number", "13800000022"));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(server.smsCodes.get("13800000022"));
    }
}
