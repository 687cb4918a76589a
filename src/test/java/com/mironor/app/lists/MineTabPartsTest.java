package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import com.mironor.app.R;
import com.mironor.app.event.ChangeTabEvent;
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

    private static Map<String, Object> task(String type, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("taskType", type);
        m.put("taskName", name);
        m.put("inviteCount", "2");
        m.put("isFinished", "F");
        return m;
    }

    private ChangeTabEvent posted;

    public void onEvent(ChangeTabEvent e) {
        posted = e;
    }

    @Test
    public void taskAndActivityPartsFollowTheUserData() throws Exception {
        ApiServer.User u = loggedIn("13800000007", "abc12345");
        u.tasks.add(task("first", "首次投资"));
        u.tasks.add(task("invite", "邀请好友"));
        server.activities.get(0).url = "wklc://asset";
        ApiServer.Link web = new ApiServer.Link();
        web.title = "web";
        web.url = "/h5/act2.html";
        server.activities.add(web);
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("wklc://asset"));
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.mironor.app";
        handler.activityInfo.name = "Scheme";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, handler);

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        EventBus.getDefault().post(new ChangeTabEvent(3)); // the Mine tab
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
        View t = parts[0].getView();
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_first).getVisibility());
        assertEquals(View.VISIBLE, t.findViewById(R.id.ll_invite).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.ll_q6).getVisibility());
        EventBus.getDefault().register(this);
        t.findViewById(R.id.ll_first).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals(2, posted.getTabIndex());

        shadowOf(a).clearNextStartedActivities();
        LinearLayout banners = (LinearLayout) parts[1].getView();
        int n = banners.getChildCount();
        banners.getChildAt(n - 2).performClick();
        assertEquals("wklc://asset", shadowOf(a).getNextStartedActivity().getDataString());
        banners.getChildAt(n - 1).performClick();
        assertEquals(BannerWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
