/*
 * Tests the maturity-handling screen for one holding. open adds a Q6 holding worth 10000 with the
 * given days to maturity and launches the screen through DueProcessActivity.launch from a plain
 * host activity. The test picks a handling way, confirms, and expects it saved on the holding and
 * posted on the default EventBus as a ContinueStatusEvent, which Listener records. A holding one
 * day from maturity must instead get the too-late message and keep its way.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.mironor.app.R;
import com.mironor.app.event.ContinueStatusEvent;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.stub.ApiServer;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class DueProcessTest extends InvestCase {

    /** Catches what the asset lists get. */
    public static class Listener {
        ContinueStatusEvent got;

        /**
         * EventBus finds this method by its onEvent name and parameter type; a later event
         * overwrites an earlier one.
         */
        public void onEvent(ContinueStatusEvent e) {
            got = e;
        }
    }

    /**
     * Going through launch tests the intent it builds; the screen is then built from that intent
     * and waited on until its layout shows.
     */
    private static DueProcessActivity open(ApiServer.User u, int restDays) throws Exception {
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = "N" + restDays;
        h.productType = "Q6";
        h.amount = new BigDecimal(10000);
        h.restDays = restDays;
        u.holdings.add(h);
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        DueProcessActivity.launch(host, h.investNo, true);
        Intent i = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        DueProcessActivity a = Robolectric.buildActivity(DueProcessActivity.class, i).setup().get();
        waitFor(() -> a.findViewById(R.id.layout_due).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void chosenWayIsSavedAndPostedAndTooLateShowsTheMessage() throws Exception {
        ApiServer.User u = buyer();
        DueProcessActivity a = open(u, 10);
        assertEquals("10000.00", text(a, R.id.tv_due_money));
        assertEquals("7.50%", text(a, R.id.item_bxxt_10_rate));
        assertTrue(a.findViewById(R.id.layout_dqtc_check).isSelected()); // paid out at maturity so far

        Listener l = new Listener();
        // Registered just before the tap and unregistered right after, so no listener is left
        // subscribed for later tests.
        EventBus.getDefault().register(l);
        click(a.findViewById(R.id.layout_bjxt));
        click(a.findViewById(R.id.item_bjxt_10));
        click(a.findViewById(R.id.bt_due_ok));
        waitFor(() -> l.got != null);
        EventBus.getDefault().unregister(l);
        assertEquals("N10", l.got.getInvestNo());
        // Choosing the bjxt group and its 10 item posts and saves the way BJQ6 for this Q6
        // holding.
        assertEquals("BJQ6", l.got.getContinueStatus());
        assertEquals("BJQ6", u.holdings.get(0).handleWay);
        assertTrue(a.isFinishing());

        // One day left is under the three-day limit, so the change is refused.
        DueProcessActivity late = open(u, 1);
        click(late.findViewById(R.id.item_bxxt_8));
        click(late.findViewById(R.id.bt_due_ok));
        assertEquals("距到期不足3天，处理方式不能修改", message(late));
        // Index 1 is the holding added by this second open, which keeps DQSH, its way before the
        // refused change.
        assertEquals("DQSH", u.holdings.get(1).handleWay);
    }
}
