package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends StandInCase {

    @Test
    public void cachedThenFreshSpecialSaleWithCardsNoticeActivitiesAndNewcomerOverlay() throws Exception {
        MainActivity.currentTabIndex = 0;
        MainActivity.showNewerGuide = true;
        server.activities.add(new com.mironor.stub.ApiServer.Link()); // not shown: skipped
        // The added link sits at index 1 and is hidden, so the first start lays out only one
        // activity image.
        server.activities.get(1).show = false;
        server.activities.get(1).url = "/h5/hidden.html";
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        ViewPager cards = main.findViewById(R.id.viewPager);
        waitFor(() -> cards.getAdapter().getCount() == 9);
        ViewGroup activities = main.findViewById(R.id.layout_content);
        assertEquals(1, activities.getChildCount());
        waitFor(() -> main.findViewById(R.id.rl_notice).getVisibility() == View.VISIBLE);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount());

        // logged out, a card's buy button asks for the phone number
        ((View) cards.getChildAt(0)).findViewById(R.id.ll_buy).performClick();
        assertEquals(InputPhoneActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the newcomer overlay on tab 0 opens its page
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_newer_guide).getVisibility());
        // A wait whose condition already holds, used to let pending work settle before the overlay
        // is tapped.
        waitFor(() -> true);
        main.findViewById(R.id.rl_newer_guide).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.getBaseUrl() + "/h5/newcomer.html", web.getStringExtra("url"));
        assertEquals(View.GONE, main.findViewById(R.id.rl_newer_guide).getVisibility());
        first.pause().stop().destroy();

        // the next start shows the cached answer (its activity images) before the stand-in answers
        server.activities.get(1).show = true;
        MainActivity again;
        synchronized (server) {
            again = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> true);
            assertEquals(1, ((ViewGroup) again.findViewById(R.id.layout_content)).getChildCount());
        }
        waitFor(() -> ((ViewGroup) again.findViewById(R.id.layout_content)).getChildCount() == 2);
    }
}
