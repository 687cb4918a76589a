/*
 * Walks PrivilegeActivity through its two lists, the invite dialog and the rule page. The capital
 * fragment fills the container first. A click on as_rate replaces it with the rate fragment,
 * bt_send adds InviteCodeDialog to the child fragments, and tv_rule starts PrivilegeRuleActivity,
 * which is built from that intent so its web view loads the rule page under the user's token.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.PrivilegeActivity;
import com.mironor.app.ui.activity.PrivilegeRuleActivity;
import com.mironor.app.ui.dialog.InviteCodeDialog;
import com.mironor.app.ui.fragment.PrivilegeMoneyFragment;
import com.mironor.app.ui.fragment.PrivilegeRateFragment;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PrivilegeTest extends ListsCase {

    @Test
    public void capitalAndRateListsInviteDialogAndRulePage() throws Exception {
        ApiServer.User u = loggedIn("13800000005", "abc12345");
        u.privilegeCapitals.add(privilege("capital", "1000", "1"));
        u.privilegeCapitals.add(privilege("capital", "500", "0")); // shown expired: not in the total
        // Of the two rate privileges, only the one with flag "1" gives the 0.5% figure shown by
        // the rate fragment.
        u.privilegeProfits.add(privilege("profit", "0.5", "1"));
        u.privilegeProfits.add(privilege("profit", "1", "0"));
        PrivilegeActivity a = Robolectric.buildActivity(PrivilegeActivity.class).setup().get();
        Fragment p = shown(a);
        final Fragment money = p.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(money instanceof PrivilegeMoneyFragment);
        final TextView total = (TextView) money.getView().findViewById(R.id.tv_number);
        // Expired entries still appear as rows, so there are two rows while the total counts only
        // the 1000 capital.
        waitFor(() -> rows(money) == 2 && "1000.00".equals(total.getText().toString()));

        p.getView().findViewById(R.id.as_rate).performClick();
        // Runs the pending fragment transaction, so findFragmentById returns the new rate fragment
        // rather than the money one.
        ShadowLooper.idleMainLooper();
        final Fragment rate = p.getChildFragmentManager().findFragmentById(R.id.container);
        assertTrue(rate instanceof PrivilegeRateFragment);
        final TextView r = (TextView) rate.getView().findViewById(R.id.tv_number);
        waitFor(() -> rows(rate) == 2 && "0.5%".equals(r.getText().toString()));

        p.getView().findViewById(R.id.bt_send).performClick();
        // Showing the dialog is also committed through the main looper, so the child list is
        // searched only after idling.
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        for (Fragment x : p.getChildFragmentManager().getFragments()) {
            shown |= x instanceof InviteCodeDialog;
        }
        assertTrue(shown);

        rate.getView().findViewById(R.id.tv_rule).performClick();
        Intent rule = shadowOf(a).getNextStartedActivity();
        assertEquals(PrivilegeRuleActivity.class.getName(), rule.getComponent().getClassName());
        // Building from the recorded intent passes the same extras that tv_rule put on it.
        PrivilegeRuleActivity page = Robolectric.buildActivity(PrivilegeRuleActivity.class, rule).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.endsWith("/user/" + u.token + "/rulePage.html"));
    }
}
