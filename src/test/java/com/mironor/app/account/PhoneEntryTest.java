/*
 * Drives the Mine tab's login button into InputPhoneActivity and checks where each entered mobile
 * is routed. The agreement checkbox gates the next button. Three mobiles seeded on the test server
 * differ only in account state: one with a password goes to LoginPasswordActivity, an unknown one
 * goes to RegisterActivity as a plain registration, and a pre-registered one goes to
 * RegisterActivity flagged for activation.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.widget.CompoundButton;

import com.mironor.app.R;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.LoginPasswordActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneEntryTest extends AccountCase {

    @Test
    public void fromMineTheMobileDecidesLoginRegisterOrActivation() throws Exception {
        server.addUser("13800000011", "abc12345");
        server.addPreRegistered("13800000012");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(R.id.tabhost)).setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.bt_login) != null);
        click(main, R.id.bt_login);
        Intent input = next(main);
        InputPhoneActivity phone = open(InputPhoneActivity.class, input);

        ((CompoundButton) phone.findViewById(R.id.cb_read)).setChecked(false);
        assertFalse(phone.findViewById(R.id.bt_next).isEnabled());
        ((CompoundButton) phone.findViewById(R.id.cb_read)).setChecked(true);
        assertTrue(phone.findViewById(R.id.bt_next).isEnabled());

        type(phone, R.id.et_phone, "13800000011");
        click(phone, R.id.bt_next);
        assertEquals("13800000011", waitForStart(phone, LoginPasswordActivity.class).getStringExtra("phone_number"));
        type(phone, R.id.et_phone, "13800000013");
        click(phone, R.id.bt_next);
        // Each getBooleanExtra default is the opposite of the expected value, so a missing extra
        // fails the assertion instead of passing by default.
        assertFalse(waitForStart(phone, RegisterActivity.class).getBooleanExtra("is_act_regist", true));
        type(phone, R.id.et_phone, "13800000012");
        click(phone, R.id.bt_next);
        assertTrue(waitForStart(phone, RegisterActivity.class).getBooleanExtra("is_act_regist", false));
    }
}
