/*
 * Checks the loan list of one holding. Each test seeds holdings with loans on a server user and
 * opens the list screen with the holding number in an intent extra. It then waits until the list
 * has rows or the empty view shows. Loans arrive page by page under a protocol footer, and a
 * holding without loans keeps its protocol link but hides the list.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.LoanInfoActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class LoanTest extends InvestCase {

    /**
     * Adds a holding with the given number of loans, each of 5000, so the holding's amount is
     * their sum: 45 loans give 225000. Loans are named by their index, so names within one holding
     * all differ.
     */
    private static ApiServer.Holding holding(ApiServer.User u, String no, int loans, boolean bank9F) {
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = no;
        h.productType = "Q6";
        h.amount = new BigDecimal(5000 * loans);
        h.bank9F = bank9F;
        for (int i = 0; i < loans; i++) {
            ApiServer.Loan l = new ApiServer.Loan();
            l.name = "借款人" + i;
            l.amount = new BigDecimal(5000);
            h.loans.add(l);
        }
        u.holdings.add(h);
        return h;
    }

    /**
     * The extra key decides which kind of holding id the screen reads ("pid" or "pid9fbank"). The
     * wait also ends when the empty view shows, so a holding with no loans does not time out here.
     */
    private static LoanInfoActivity open(String extra, String no) throws Exception {
        LoanInfoActivity a = Robolectric.buildActivity(LoanInfoActivity.class, new Intent().putExtra(extra, no)).setup().get();
        waitFor(() -> ((ListView) a.findViewById(R.id.lv_list)).getAdapter().getCount() > 0
                || a.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void loansOfAHoldingComePageByPageWithTheProtocolLink() throws Exception {
        ApiServer.User u = buyer();
        holding(u, "N1", 45, false);
        LoanInfoActivity a = open("pid", "N1");
        ListView list = a.findViewById(R.id.lv_list);
        // 40 rows and the protocol footer; the next page is added below them as the list's end is reached
        assertEquals(41, list.getAdapter().getCount());
        // Asks for the next page directly, which the list would otherwise do when its end is
        // reached.
        a.loadMore();
        // Counting the footers keeps this check apart from how many footers the list carries: all
        // 45 loans must be present.
        waitFor(() -> list.getAdapter().getCount() == 45 + list.getFooterViewsCount());

        // The protocol link's tag holds its address, with the token placeholder still unfilled and
        // the holding number as the file name.
        assertTrue(((String) list.findViewById(R.id.tv_zq_look).getTag()).endsWith("/h5/protocol/{token}/N1.pdf"));
    }

    @Test
    public void bank9FHoldingsListTheirCreditorsAndAHoldingWithoutLoansShowsEmpty() throws Exception {
        ApiServer.User u = buyer();
        holding(u, "F1", 12, true);
        holding(u, "N2", 0, false);
        ListView list = open("pid9fbank", "F1").findViewById(R.id.lv_list);
        // Only 10 of the 12 creditor rows are there at first, so this holding's list pages in
        // tens, not in the forties seen above.
        assertEquals(10, list.getAdapter().getCount() - list.getFooterViewsCount());

        LoanInfoActivity empty = open("pid", "N2");
        // With no loans, the protocol link stays visible while the list is removed from the
        // layout.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_zq).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.lv_list).getVisibility());
        click(empty.findViewById(R.id.tv_zq));  // the protocol, with the user's token, saved and opened as a PDF
        assertEquals("application/pdf", started(empty, null).getType());
    }
}
