/*
 * Drives the withdrawal record list against ApiServer. Each test seeds the user's redeem entries
 * on the server side, opens the record page, and checks the rows, the paging and the empty state
 * built from them. Cancelling goes through a dialog. For an entry that is still open, it ends on
 * the success page and marks the seeded entry as cancelled. Results are therefore read both from
 * the screen and from the server's own objects.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.app.ui.activity.SubscribeCashRecordActivity;
import com.mironor.app.ui.activity.SubscribeCashSuccessActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** Withdrawal records (getWkDateRedeemList) and cancelling one from its row. */
@RunWith(RobolectricTestRunner.class)
public class RedeemRecordTest extends CashCase {

    /**
     * Appends an entry to the user's server-side redeem list with fixed date strings and the
     * user's own bank name and card number, so each row's bank line matches the user. The object
     * is returned so a test can check later whether the cancel reached it.
     */
    private static ApiServer.Redeem redeem(ApiServer.User u, String code, int amount, boolean cancelled) {
        ApiServer.Redeem d = new ApiServer.Redeem();
        d.subCode = code;
        d.amount = new BigDecimal(amount);
        d.payTime = "2026-12-20";
        d.lastDay = "2026-12-18";
        d.created = "2026-12-15";
        d.bankName = u.bankName;
        d.cardNo = u.cardNo;
        d.cancelled = cancelled;
        u.redeems.add(d);
        return d;
    }

    @Test
    public void recordsListAndCancelFromARow() throws Exception {
        ApiServer.User u = withdrawer(true);
        // Rows come back in the order added, so the open R2 is row 0 and the already cancelled R1
        // is row 1.
        ApiServer.Redeem active = redeem(u, "R2", 300, false);
        redeem(u, "R1", 200, true);
        SubscribeCashActivity booking = Robolectric.buildActivity(SubscribeCashActivity.class).setup().get();
        waitFor(() -> true);
        click(booking.findViewById(R.id.tv_cash_record));
        // Robolectric only records the start, so the record page is built by hand from the
        // captured intent.
        Intent records = shadowOf(booking).getNextStartedActivity();
        SubscribeCashRecordActivity a = Robolectric.buildActivity(SubscribeCashRecordActivity.class, records).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv_list);
        waitFor(() -> lv.getChildCount() == 2);
        View old = lv.getChildAt(1);
        // The card number is shown masked, with only its last four digits.
        assertEquals("工商银行  ***3445", ((TextView) old.findViewById(R.id.tv_cash_record_bank)).getText().toString());
        click(old.findViewById(R.id.btn_cash_cancel));
        // A cancelled entry still has the button, but tapping it only brings up a refusal dialog,
        // which is closed with its OK button before the open row is tried.
        assertEquals("该笔资金的债权已完成转让，\n不可取消", dialogText(a));
        dialogClick(a, R.id.bt_ok);

        click(lv.getChildAt(0).findViewById(R.id.btn_cash_cancel));
        dialogClick(a, R.id.bt_ok);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeCashSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(300, done.getDoubleExtra("cash_money", 0), 0);
        assertTrue(active.cancelled);
        // After the cancel the first holding stands at 1300. compareTo is used because BigDecimal
        // equals would also compare scale.
        assertEquals(0, new BigDecimal(1300).compareTo(u.holdings.get(0).amount));
    }

    @Test
    public void aFullPageOfRecordsLoadsTheNextOnScrollAndAnEmptyOneKeepsTheRows() throws Exception {
        ApiServer.User u = withdrawer(true);
        for (int i = 0; i < 80; i++) {
            // Eighty cancelled entries with amounts 100 + i, enough for two full pages of 40 and
            // an empty third page.
            redeem(u, "R" + i, 100 + i, true);
        }
        SubscribeCashRecordActivity a = Robolectric.buildActivity(SubscribeCashRecordActivity.class).setup().get();
        ListView lv = (ListView) a.findViewById(R.id.lv_list);
        waitFor(() -> lv.getFooterViewsCount() == 1);
        assertEquals(41, lv.getCount()); // 40 rows and the footer
        lv.setSelection(lv.getCount() - 1);
        // Laying the list out after the selection makes the last row count as visible. The idle
        // state (0) is then sent straight to the page's scroll listener, which asks for the next
        // page.
        lv.layout(0, 0, 480, 800);
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, 0);
        waitFor(() -> lv.getCount() == 81);
        // Row 40 is the first of page two, entry R40, shown as 140.00.
        assertEquals("140.00", ((TextView) lv.getAdapter().getView(40, null, lv).findViewById(R.id.tv_cash_record_money)).getText().toString());

        lv.setSelection(lv.getCount() - 1);
        lv.layout(0, 0, 480, 800);
        shadowOf(lv).getOnScrollListener().onScrollStateChanged(lv, 0);
        long end = System.currentTimeMillis() + 1000; // page 3 is empty and changes nothing on screen
        // Waiting on a condition cannot prove that nothing changes, so this polls for up to a
        // second and stops early only if the empty view turns up.
        while (System.currentTimeMillis() < end && a.findViewById(R.id.tv_empty).getVisibility() != View.VISIBLE) {
            waitFor(() -> true);
        }
        assertEquals(View.VISIBLE, a.findViewById(R.id.refreshLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_empty).getVisibility());
        // The count stays at 81, so the 80 rows and the footer are all kept after the empty page.
        assertEquals(81, lv.getCount());
    }

    @Test
    public void noRecordsShowsTheEmptyView() throws Exception {
        withdrawer(true);
        SubscribeCashRecordActivity a = Robolectric.buildActivity(SubscribeCashRecordActivity.class).setup().get();
        // With no entries, the first load shows the empty view in place of the refresh layout.
        waitFor(() -> a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.refreshLayout).getVisibility());
    }
}
