/*
 * Checks the ticket screen opened on its own. It lists the user's coupons of each kind in its
 * content fragment, one segment per kind, and a row click leads to the main screen.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.TicketActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CouponsTest extends ListsCase {

    /**
     * Builds one coupon with the keys the server returns. Name and code are the same so rows can
     * be told apart, and the amount of 1.5 is shown as "1.50元".
     */
    private static Map<String, Object> coupon(String type, String code, String used) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("couponsName", code);
        m.put("couponsCode", code);
        m.put("couponsType", type);
        m.put("amount", 1.5);
        m.put("conditionAmount", 1000);
        m.put("matchType", "m");
        m.put("getFrom", "注册");
        m.put("canUse", "T");
        m.put("useStatus", used);
        m.put("endTimeStr", "2027-01-01");
        m.put("surplusDay", 16);
        return m;
    }

    /**
     * The ticket screen hosts its lists in R.id.content, not the R.id.container that the list
     * helpers read.
     */
    private static Fragment content(TicketActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void ticketScreenStartedOnItsOwnListsEachKindOfCoupon() throws Exception {
        ApiServer.User u = loggedIn("13800000006", "abc12345");
        u.ticketCoupons.add(coupon("JX", "J1", "F"));
        u.ticketCoupons.add(coupon("JX", "J2", "T"));
        u.ticketCoupons.add(coupon("DX", "D1", "F"));
        TicketActivity a = Robolectric.buildActivity(TicketActivity.class).setup().get();
        final Fragment jx = content(a);
        // Both coupons of the first kind are listed, whether or not they are used.
        waitFor(() -> rows(jx) == 2);
        list(jx).getChildAt(0).findViewById(R.id.ll_row).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.tv_ticket_segment_right).performClick();
        // Runs the pending fragment transaction so the other kind's fragment is in place.
        ShadowLooper.idleMainLooper();
        final Fragment dx = content(a);
        // Requiring a different fragment keeps the old list's rows from passing the check.
        waitFor(() -> dx != jx && rows(dx) == 1);
        assertEquals("1.50元", ((TextView) list(dx).getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
    }
}
