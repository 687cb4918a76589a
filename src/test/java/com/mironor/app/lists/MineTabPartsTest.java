/*
 * Checks the Mine tab of MainActivity against one logged-in user's data. Tasks, holdings,
 * privileges and two activity links are seeded on the test server, the tab is chosen by posting a
 * ChangeTabEvent, and the test waits until both nested parts, the task fragment and the activity
 * fragment, have views. It then reads the side figures and the task rows, checks that a click on
 * the first-investment row posts a tab change, and checks that the last two activity banners start
 * AssetActivity and BannerWebActivity. The test registers itself on the EventBus only around that
 * one click, so posted holds the event that click produced.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.event.ChangeTabEvent;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.fragment.tab.MyActivityFragment;
import com.mironor.app.ui.fragment.tab.MyPrivilegeTaskFragment;
import com.mironor.stub.ApiServer;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MineTabPartsTest extends ListsCase {

    /**
     * Builds one task entry in the key order of a LinkedHashMap. Every task reports inviteCount
     * "2" and isFinished "F", which is where the count in the invite row text comes from.
     */
    private static Map<String, Object> task(String type, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taskType", type);
        m.put("taskName", name);
        m.put("inviteCount", "2");
        m.put("isFinished", "F");
        return m;
    }

    /**
     * Set by onEvent while this object is registered on the default EventBus. It stays null until
     * the click on the first-task row posts.
     */
    private ChangeTabEvent posted;

    /**
     * EventBus finds this subscriber by its method name onEvent and its ChangeTabEvent parameter,
     * so renaming it would leave posted null.
     */
    public void onEvent(ChangeTabEvent e) {
        posted = e;
    }

    @Test
    public void taskAndActivityPartsFollowTheUserData() throws Exception {
        ApiServer.User u = loggedIn("13800000007", "abc12345");
        u.tasks.add(task("first", "首次投资<span>加息1%</span>"));
        u.tasks.add(task("invite", "邀请好友"));
        hold(u, "Q-1", "Q3", 1000, false).restDays = 5; // its 1% red packet opens the vote row
        hold(u, "T-1", "T", 300, false);
        u.privilegeCapitals.add(privilege("capital", "1000", "1"));
        u.privilegeCapitals.add(privilege("capital", "500", "0"));
        u.privilegeProfits.add(privilege("profit", "0.5", "1"));
        u.privilegeProfits.add(privilege("profit", "1", "0"));
        // The existing first link gets an app-scheme URL and a relative web link is appended after
        // it. These two become the last two banner children clicked at the end of the test.
        server.activities.get(0).url = "wklc://AssetActivity";
        ApiServer.Link web = new ApiServer.Link();
        web.title = "web";
        web.url = "/h5/act2.html";
        server.activities.add(web);

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new ChangeTabEvent(3)); // the Mine tab
        // A one-slot-per-part array lets the lambda assign: index 0 takes the task part and index
        // 1 the activity part. The search goes through each top-level fragment's child manager
        // because both parts are nested inside the tab fragment, and a part counts only once its
        // view exists.
        final Fragment[] parts = new Fragment[2];
        waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof MyPrivilegeTaskFragment && c.getView() != null) parts[0] = c;
                    if (c instanceof MyActivityFragment && c.getView() != null) parts[1] = c;
                }
            }
            return parts[0] != null && parts[1] != null;
        });
        // side figures: own money outside and in special (T) holdings, active privileges only
        String figures = "";
        for (int id : new int[]{R.id.tv_account_assets, R.id.tv_account_product_assets, R.id.tv_account_privilege_principal, R.id.tv_privilege}) {
            figures += ((TextView) a.findViewById(id)).getText() + " ";
        }
        // The four texts are joined in array order, each followed by a space, so the expected
        // string ends with a space. The 500 capital and the 1% profit carry flag "0", so they add
        // nothing to 1000.00 and +0.5%.
        assertEquals("1010.00 303.00 1000.00 +0.5% ", figures);
        View t = parts[0].getView();
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_first).getVisibility());
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_invite).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.ll_q6).getVisibility());
        // the font markup is rendered, not shown as tags
        assertEquals("首次投资加息1%", ((TextView) t.findViewById(R.id.tv_first)).getText().toString());
        assertEquals("已邀请2人成交 查看我的邀请码", ((TextView) t.findViewById(R.id.tv_invite_count)).getText().toString());
        assertEquals("立拿10元元红包-红包奖励", ((TextView) t.findViewById(R.id.tv_xutou)).getText().toString());
        // Registering only now keeps earlier tab events out of posted. Unregistering before the
        // assert means later tests never deliver to this object.
        EventBus.getDefault().register(this);
        t.findViewById(R.id.ll_first).performClick();
        EventBus.getDefault().unregister(this);
        // Index 2 is the tab the first-investment row switches to, where the Mine tab itself was
        // index 3.
        assertEquals(2, posted.getTabIndex());

        // Drops the activity starts recorded so far, so each getNextStartedActivity below returns
        // the start caused by the banner click before it.
        shadowOf(a).clearNextStartedActivities();
        LinearLayout banners = (LinearLayout) parts[1].getView();
        int n = banners.getChildCount();
        // The banners are laid out in link order. n - 2 is the app-scheme link and opens
        // AssetActivity, and n - 1 is the relative web link and opens BannerWebActivity.
        banners.getChildAt(n - 2).performClick();
        assertEquals(AssetActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        banners.getChildAt(n - 1).performClick();
        assertEquals(BannerWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
