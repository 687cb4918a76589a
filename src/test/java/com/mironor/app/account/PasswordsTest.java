/*
 * Covers resetting and changing the login password and setting, changing and resetting the pay
 * password against ApiServer. Each test fills a form and submits it. Error cases read the message
 * dialog through submit, and success cases wait for the screen to finish or start the next one.
 * The server's User record is then checked, and some tests write it directly to arrange a case.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.activity.ChangePasswordActivity;
import com.mironor.app.ui.activity.FindLoginPwdActivity;
import com.mironor.app.ui.activity.FindPayPwd1Activity;
import com.mironor.app.ui.activity.FindPayPwd2Activity;
import com.mironor.app.ui.activity.LoginPasswordActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SetPayPasswordActivity;
import com.mironor.app.ui.dialog.ChanceCashPwdDialog;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordsTest extends AccountCase {

    private static final String MOBILE = "13800000031", ID_CARD = "110101199001011234";

    /**
     * et_code holds the SMS code on the reset screens and the old password on
     * ChangePasswordActivity.
     */
    private static void fill(Activity a, String first, String password, String repeat) {
        type(a, R.id.et_code, first);
        type(a, R.id.et_password_1, password);
        type(a, R.id.et_password_2, repeat);
    }

    /** Submits with the button and waits for a message dialog, whose text it returns. */
    private static String submit(android.support.v4.app.FragmentActivity a, int button) throws Exception {
        click(a, button);
        waitFor(() -> dialog(a) != null);
        String text = dialogText(a);
        clickIn(dialog(a), R.id.bt_ok);
        return text;
    }

    @Test
    public void forgotLoginPasswordResetsItWithTheSmsCode() throws Exception {
        server.addUser(MOBILE, "abc12345");
        LoginPasswordActivity login = open(LoginPasswordActivity.class,
                new Intent(App.getInstance(), LoginPasswordActivity.class).putExtra("phone_number", MOBILE));
        click(login, R.id.tv_forgot_password);
        FindLoginPwdActivity find = open(FindLoginPwdActivity.class, next(login));
        // The screen requests an SMS code when it opens, and the server records it under the phone
        // number.
        waitFor(() -> server.smsCodes.containsKey(MOBILE));
        String code = server.smsCodes.get(MOBILE);
        // The wrong code always differs from the real one: "111111" if the real code is "000000",
        // else "000000".
        fill(find, code.equals("000000") ? "111111" : "000000", "new12345", "new12345");
        assertEquals("验证码错误", submit(find, R.id.bt_next));
        fill(find, code, "new12345", "new12345");
        click(find, R.id.bt_next);
        assertEquals(MOBILE, waitForStart(find, LoginPasswordActivity.class).getStringExtra("phone_number"));
        assertEquals("new12345", server.users.get(MOBILE).password);
    }

    @Test
    public void changingTheLoginPasswordLogsOut() throws Exception {
        loggedIn(MOBILE, "abc12345");
        ChangePasswordActivity change = open(ChangePasswordActivity.class,
                new Intent(App.getInstance(), ChangePasswordActivity.class).putExtra("task", 2));
        fill(change, "abc99999", "new12345", "new12345");
        assertEquals("原登录密码错误", submit(change, R.id.bt_ok));
        fill(change, "abc12345", "new12345", "new12345");
        click(change, R.id.bt_ok);
        waitFor(change::isFinishing);
        assertEquals("new12345", server.users.get(MOBILE).password);
        assertFalse(App.getInstance().getAccount().isLogin());
        // Two activities are started in order, LoginPasswordActivity with the phone number and
        // then MainActivity. Each next call consumes one of them.
        Intent loginAgain = next(change);
        assertEquals(MOBILE, loginAgain.getStringExtra("phone_number"));
        assertEquals(LoginPasswordActivity.class.getName(), loginAgain.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next(change).getComponent().getClassName());
    }

    @Test
    public void changingThePayPasswordChecksTheOldOne() throws Exception {
        ApiServer.User user = loggedIn(MOBILE, "abc12345");
        ChangePasswordActivity change = open(ChangePasswordActivity.class,
                new Intent(App.getInstance(), ChangePasswordActivity.class).putExtra("task", 1));
        fill(change, "pay12345", "pay54321", "pay54321");
        assertEquals("请先设置交易密码", submit(change, R.id.bt_ok));
        // Writes the pay password straight into the server's record, without going through the
        // app.
        user.payPassword = "pay12345";
        fill(change, "pay99999", "pay54321", "pay54321");
        click(change, R.id.bt_ok);
        // A wrong old pay password shows ChanceCashPwdDialog instead of a DefaultDialog and leaves
        // the password unchanged.
        waitFor(() -> shown(change, ChanceCashPwdDialog.class) != null);
        assertEquals("pay12345", user.payPassword);
        fill(change, "pay12345", "pay54321", "pay54321");
        click(change, R.id.bt_ok);
        waitFor(change::isFinishing);
        assertEquals("pay54321", user.payPassword);
        assertTrue(App.getInstance().getAccount().isLogin());
    }

    @Test
    public void changeChecksTheInputBeforeAsking() throws Exception {
        loggedIn(MOBILE, "abc12345");
        ChangePasswordActivity change = open(ChangePasswordActivity.class,
                new Intent(App.getInstance(), ChangePasswordActivity.class).putExtra("task", 2));
        // Both errors come from checks on the typed input, and the server's password stays
        // unchanged.
        fill(change, "abc12345", "abc12345", "abc12345");
        assertEquals("新密码不能与原密码相同，请重新输入", submit(change, R.id.bt_ok));
        fill(change, "abc12345", "new12345", "new54321");
        assertEquals("两次输入的密码不相同，请重新输入", submit(change, R.id.bt_ok));
        assertEquals("abc12345", server.users.get(MOBILE).password);
    }

    @Test
    public void setPayPasswordOnce() throws Exception {
        ApiServer.User user = loggedIn(MOBILE, "abc12345");
        SetPayPasswordActivity set = open(SetPayPasswordActivity.class, new Intent(App.getInstance(), SetPayPasswordActivity.class));
        type(set, R.id.et_password_1, "pay12345");
        type(set, R.id.et_password_2, "pay12345");
        click(set, R.id.bt_ok);
        waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        assertEquals("pay12345", user.payPassword);

        // A second screen is refused by the server, because the pay password is already set.
        SetPayPasswordActivity again = open(SetPayPasswordActivity.class, new Intent(App.getInstance(), SetPayPasswordActivity.class));
        type(again, R.id.et_password_1, "pay54321");
        type(again, R.id.et_password_2, "pay54321");
        assertEquals("交易密码已设置", submit(again, R.id.bt_ok));
        assertEquals("pay12345", user.payPassword);
    }

    @Test
    public void resetPayPasswordWithIdCardAndSms() throws Exception {
        ApiServer.User user = loggedIn(MOBILE, "abc12345");
        // The real name, ID number and pay password are set on the server's record directly, so
        // the reset has something to check against.
        user.realName = "张三";
        user.idCardNo = ID_CARD;
        user.payPassword = "pay12345";
        FindPayPwd1Activity step1 = open(FindPayPwd1Activity.class, new Intent(App.getInstance(), FindPayPwd1Activity.class));
        type(step1, R.id.et_id_card, "110101199001019999");
        assertEquals("身份证号与实名信息不符", submit(step1, R.id.bt_next));
        type(step1, R.id.et_id_card, ID_CARD);
        click(step1, R.id.bt_next);
        // Step 1 passes on through its intent whatever step 2 needs.
        Intent intent = waitForStart(step1, FindPayPwd2Activity.class);

        FindPayPwd2Activity step2 = open(FindPayPwd2Activity.class, intent);
        waitFor(() -> server.smsCodes.containsKey(MOBILE));
        String code = server.smsCodes.get(MOBILE);
        fill(step2, code.equals("000000") ? "111111" : "000000", "pay54321", "pay54321");
        assertEquals("验证码错误", submit(step2, R.id.bt_next));
        fill(step2, code, "pay54321", "pay54321");
        click(step2, R.id.bt_next);
        waitFor(step2::isFinishing);
        assertEquals("pay54321", user.payPassword);
    }
}
