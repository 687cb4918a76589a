package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.activity.AuthPhoneActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.TokenDueActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenDueTest extends AccountCase {

    @Test
    public void anExpiredTokenOpensTokenDueWhichLogsOut() throws Exception {
        loggedIn("13800000003", "abc12345").token = "expired-on-the-server";
        ConfigUtil.putObject("gesture_lock", new int[]{0, 1, 2, 3});
        open(AuthPhoneActivity.class, new Intent(App.getInstance(), AuthPhoneActivity.class));
        Intent[] due = {null};
        waitFor(() -> (due[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        assertEquals(TokenDueActivity.class.getName(), due[0].getComponent().getClassName());

        TokenDueActivity tokenDue = Robolectric.buildActivity(TokenDueActivity.class, due[0]).setup().get();
        assertEquals("登录身份过期，请重新登录。", dialogText(tokenDue));
        assertNotNull(App.getInstance().getAccount().getToken());
        click(dialog(tokenDue).getDialog().findViewById(R.id.bt_ok));
        assertEquals(InputPhoneActivity.class.getName(), next(tokenDue).getComponent().getClassName());
        assertFalse(App.getInstance().getAccount().isLogin());
        assertEquals("", ConfigUtil.getString("token"));
        assertEquals("", ConfigUtil.getString("gesture_lock"));
    }
}
