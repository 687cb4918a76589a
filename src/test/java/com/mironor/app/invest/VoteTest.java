/*
 * Checks the temporary vote page. Holdings near maturity are listed and preselected, and the hint
 * follows the selection. The button either continues the selected holdings for a red packet or
 * gives the packet up after a dialog. The server records each holding's handle way or that the
 * user declined.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.TemporaryVoteActivity;
import com.mironor.app.ui.dialog.DefaultTwoBtDialog;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class VoteTest extends InvestCase {

    /**
     * Created by the first open and kept, so the second open in a test reuses the same user and
     * holdings.
     */
    private ApiServer.User u;

    private TemporaryVoteActivity open() throws Exception {
        if (u == null) {
            u = buyer();
            // Each row gives the number, product type, amount and days left. Only the rows with
            // few days left appear in the list.
            String[][] held = {{"H1", "Q3", "10000", "5"}, {"H2", "Y", "20000", "3"}, {"H3", "Q6", "30000", "40"}};
            for (String[] x : held) {
                ApiServer.Holding h = new ApiServer.Holding();
                h.investNo = x[0];
                h.productType = x[1];
                h.amount = new BigDecimal(x[2]);
                h.restDays = Integer.parseInt(x[3]);
                u.holdings.add(h);
            }
        }
        // The page takes no extras, and its list gets an adapter only after the server's answer.
        TemporaryVoteActivity a = Robolectric.buildActivity(TemporaryVoteActivity.class).setup().get();
        waitFor(() -> ((ListView) a.findViewById(R.id.lv_vote)).getAdapter() != null);
        return a;
    }

    @Test
    public void selectedHoldingsAreContinuedForTheRedPacketOrItIsGivenUp() throws Exception {
        TemporaryVoteActivity a = open();
        ListView list = a.findViewById(R.id.lv_vote);
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount()); // H3 matures later
        // With both listed holdings (10000 and 20000) selected the hint shows 300. Dropping the
        // first leaves 20000 and a hint of 200.
        assertTrue(text(a, R.id.tv_vote_money_hint).contains("300"));

        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(text(a, R.id.tv_vote_money_hint).contains("200"));
        assertEquals("拿红包", text(a, R.id.bt_vote_into));
        click(a.findViewById(R.id.bt_vote_into));
        assertEquals(10, started(a, AssetActivity.class).getIntExtra("type", 0));
        // Each listed holding gets its handle way from whether it stayed selected, so the two
        // differ.
        assertEquals("DQSH", u.holdings.get(0).handleWay);
        assertEquals("BXY12", u.holdings.get(1).handleWay);

        TemporaryVoteActivity b = open();
        // The all-box starts checked, so one click clears the whole selection.
        click(b.findViewById(R.id.cb_vote));  // none selected: the button gives the packet up
        assertEquals("给钱也不要", text(b, R.id.bt_vote_into));
        click(b.findViewById(R.id.bt_vote_into));
        // The dialog's cancel button is the one that confirms giving up. The page then finishes
        // once the server has recorded the refusal.
        click(dialog(b, DefaultTwoBtDialog.class).getDialog().findViewById(R.id.bt_cancel));
        waitFor(b::isFinishing);
        assertTrue(u.voteDeclined);
    }
}
