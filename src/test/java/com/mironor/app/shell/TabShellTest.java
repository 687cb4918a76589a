/*
 * Drives MainActivity under Robolectric: a tab-style config is put into ConfigUtil, the activity
 * is built, and each of the four tabs of its FragmentTabHost is clicked to check its fragment,
 * title and colours. The login button on the last tab must start InputPhoneActivity, and two back
 * presses must finish the activity. MainActivity.currentTabIndex is static state shared with the
 * activity, so it is read after the clicks and again after the exit.
 */
package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.fragment.HomeFragment;
import com.mironor.app.ui.fragment.tab.TabMineLoginFragment;
import com.mironor.app.ui.fragment.tab.TabRecommendFragment;
import com.mironor.app.ui.fragment.tab.TabWebFragment;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.widget.FragmentTabHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TabShellTest extends StandInCase {

    @Test
    public void fourTabsRestyledFromConfigLoginTabAndBackTwiceExits() throws Exception {
        // an entry past the fourth tab is skipped, the colours still apply
        String img = server.getBaseUrl() + "/img/";
        // Written before the activity is built so the tabs can use it while they are set up.
        // colorAppN has a leading '#' but colorAppY does not, yet the assertions below expect the
        // opaque 0xffff3300, so both forms must be accepted.
        ConfigUtil.putString("tab_img", "{\"code\":\"200\",\"data\":{\"isShow\":\"T\",\"colorAppN\":\"#888888\","
                + "\"colorAppY\":\"ff3300\",\"bankInfoTip\":[{\"index\":7},{\"index\":1,\"yPic\":\"" + img + "y.png\","
                + "\"nPic\":\"" + img + "n.png\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost tabs = main.findViewById(R.id.tabhost);
        TabWidget widget = tabs.getTabWidget();
        // tab 1's icon becomes the two stand-in pictures (selected, activated, pressed + the rest)
        ImageView icon = widget.getChildTabViewAt(1).findViewById(R.id.tab_icon);
        // The icon picture arrives asynchronously, so the wait lasts until the drawable has been
        // rebuilt with a Glide picture in its last slot, index 3.
        waitFor(() -> ((StateListDrawable) icon.getDrawable()).getStateCount() == 4
                && ((StateListDrawable) icon.getDrawable()).getStateDrawable(3) instanceof GlideDrawable);
        assertEquals(4, widget.getTabCount());
        Class<?>[] expected = {TabRecommendFragment.class, HomeFragment.class, TabWebFragment.class, TabMineLoginFragment.class};
        String[] titles = {"首页", "投资", "空粉", "我的"};
        // Tabs are clicked in order 0 to 3, so the last one clicked, index 3, is also the one left
        // showing for the login step.
        for (int i = 0; i < 4; i++) {
            widget.getChildTabViewAt(i).performClick();
            waitFor(() -> true);
            // The fragment is looked up only after the waitFor call, which leaves time for a
            // fragment switch committed after the click returns.
            assertTrue(expected[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.real_tab_content)));
            TextView text = widget.getChildTabViewAt(i).findViewById(R.id.tab_text);
            assertEquals(titles[i], text.getText().toString());
            // An empty state set matches only the list's default entry, so this reads the
            // unselected colour; 0 is returned only when nothing matches.
            assertEquals(Color.parseColor("#888888"), text.getTextColors().getColorForState(new int[0], 0));
            assertEquals(0xffff3300, text.getTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0));
        }
        // The static index follows the last tab clicked.
        assertEquals(3, MainActivity.currentTabIndex);
        // bt_login is found only because the last tab's TabMineLoginFragment is the one showing;
        // getNextStartedActivity also takes the intent off Robolectric's queue.
        main.findViewById(R.id.bt_login).performClick();
        assertEquals(InputPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The first press must only show the toast and keep the activity alive; the second, sent
        // right after it, finishes the activity and sets the index back to 0.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出星辰钱包", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        assertEquals(0, MainActivity.currentTabIndex);
    }
}
