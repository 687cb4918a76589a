package com.mironor.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.PrivilegeActivity;
import com.mironor.app.ui.activity.PrivilegeRuleActivity;
import com.mironor.app.ui.dialog.BaseDialog;
import com.mironor.app.ui.dialog.InviteCodeDialog;
import com.mironor.app.ui.dialog.ShareDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends SettingsCase {

    /**
     * Idles the main looper first so fragment transactions posted by a click are committed, then
     * checks top-level fragments and one level of their child fragments, returning the first
     * instance of type; deeper nesting is not searched, and null means nothing matched.
     */
    static <T extends BaseDialog> T shown(FragmentActivity a, Class<T> type) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        return null;
    }

    @Test
    public void aPageSharesToWeixinWhichIsNotInstalledAndTheInviteCodeShows() throws Exception {
        ApiServer.User u = loggedIn("13800000006", "abc12345");
        Intent page = new Intent().putExtra("url", server.getBaseUrl() + "/h5/invite.html");
        BannerWebActivity web = Robolectric.buildActivity(BannerWebActivity.class, page).setup().get();
        WebView view = web.findViewById(R.id.webView);
        ((BannerWebActivity.AppDelegate) shadowOf(view).getJavascriptInterface("appDelegate"))
                .shareWx("邀请好友", "注册送特权", server.getBaseUrl() + "/h5/invite.html");
        ShadowLooper.idleMainLooper();
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());

        PrivilegeRuleActivity rule = Robolectric.buildActivity(PrivilegeRuleActivity.class).setup().get();
        rule.onClick(null);
        ShareDialog share = shown(rule, ShareDialog.class);
        share.getDialog().findViewById(R.id.tv_session).performClick();
        // Null here means the tap on the session target dismissed the dialog, because shown idles
        // the looper before it searches.
        assertTrue(shown(rule, ShareDialog.class) == null);

        // currentTabIndex is static and is read when MainActivity is built, so it is set before
        // buildActivity; the wait below shows that this start stores the user's invite code in
        // ConfigUtil, and the invite dialog's text is then checked against that code.
        MainActivity.currentTabIndex = 3;
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> u.inviteCode.equals(ConfigUtil.getString("inviteCode")));
        Intent privilege = new Intent().putExtra("privilege_type", 55);
        PrivilegeActivity p = Robolectric.buildActivity(PrivilegeActivity.class, privilege).setup().get();
        p.findViewById(R.id.bt_send).performClick();
        InviteCodeDialog invite = shown(p, InviteCodeDialog.class);
        String text = ((TextView) invite.getDialog().findViewById(R.id.tv_content)).getText().toString();
        assertTrue(text, text.contains(u.inviteCode));
    }
}
