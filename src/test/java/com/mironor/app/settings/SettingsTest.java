/*
 * Tests SettingActivity and provides the text and clickOpens helpers that the other settings tests
 * import. The first test shows a verified user's data and checks the page each row opens,
 * including PasswordManageActivity with the change card for a user who has a pay password. The
 * second checks that exit logs out and starts MainActivity. The third checks that a RESULT_OK
 * return from messages hides the message dot, and that after the server stops a new settings page
 * still shows the last risk level.
 */
package com.mironor.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.stub.ApiServer;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.BankInfoActivtiy;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.MyMessageActivity;
import com.mironor.app.ui.activity.PasswordManageActivity;
import com.mironor.app.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SettingsCase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks a view (after the debounce of the click before) and names the page it opens. */
    static Class<?> clickOpens(Activity a, int id) throws Exception {
        ShadowLooper.idleMainLooper();
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        // Returns null when the click started nothing. Otherwise the class is loaded by name, so
        // callers compare Class objects, and a class not found throws out of the test.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    @Test
    public void overviewShowsTheUserAndItsRowsOpenTheirPages() throws Exception {
        ApiServer.User u = loggedIn("13800000001", "abc12345");
        u.realName = "张三";
        u.idCardNo = "110101199001011234";
        u.cardNo = "6222000011112222";
        // A user with a risk URL but no risk level gets "去测评", and the row opens
        // BannerWebActivity.
        u.riskUrl = "/h5/risk.html";
        u.payPassword = "147258";
        server.addMessage(u, "公告", "内容");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The verified hint is the last thing filled after loading, so it is the condition waited
        // for before the other texts are read.
        waitFor(() -> "(已认证)".equals(text(a, R.id.tv_id_card_hint)));
        assertEquals(u.inviteCode, text(a, R.id.tv_invite_code));
        assertEquals("去测评", text(a, R.id.tv_test_style));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_message).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bank).getVisibility());
        assertEquals(MyMessageActivity.class, clickOpens(a, R.id.ll_message));
        assertEquals(BankInfoActivtiy.class, clickOpens(a, R.id.ll_bank));
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_password).performClick();
        // the user has a pay password: change and reset it, not set it
        Activity pm = Robolectric.buildActivity(PasswordManageActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals(View.VISIBLE, pm.findViewById(R.id.cv_change_pay).getVisibility());
        assertEquals(BannerWebActivity.class, clickOpens(a, R.id.ll_test_style));
    }

    @Test
    public void logOutGoesBackToALoggedOutMain() throws Exception {
        loggedIn("13800000002", "abc12345");
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(R.id.bt_exit).performClick();
        // Logout completes asynchronously, so the test waits until a start is recorded rather than
        // reading it at once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.getInstance().getAccount().isLogin());
    }

    @Test
    public void readMessagesHideTheDotOnReturnAndTheLastSettingsShowOffline() throws Exception {
        ApiServer.User u = loggedIn("13800000010", "abc12345");
        u.riskLevel = "稳健型";
        ApiServer.Msg msg = server.addMessage(u, "公告", "内容");
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = first.get();
        waitFor(() -> "稳健型".equals(text(a, R.id.tv_test_style)));
        assertEquals("点我认证", text(a, R.id.tv_id_card));
        assertEquals(AuthActivity.class, clickOpens(a, R.id.ll_auth));
        assertEquals(MyMessageActivity.class, clickOpens(a, R.id.ll_message));
        // Marking the message read on the server and then delivering RESULT_OK, as a return from
        // MyMessageActivity, makes the page reload and hide the dot.
        msg.read = true;
        shadowOf(a).receiveResult(new Intent(a, MyMessageActivity.class), Activity.RESULT_OK, null);
        waitFor(() -> a.findViewById(R.id.iv_message).getVisibility() == View.GONE);

        // The first page is destroyed, and with the server stopped the new page can only show the
        // risk level from the earlier load.
        first.pause().stop().destroy();
        server.stop();
        SettingActivity offline = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("稳健型", text(offline, R.id.tv_test_style));
    }
}
