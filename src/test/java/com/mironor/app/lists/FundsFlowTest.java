/*
 * Checks the funds flow screen for type 20. Holdings and a withdrawal are seeded on the user, and
 * the list shows the withdrawal and the matching purchase with signed amounts and a total.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.FundsFlowActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class FundsFlowTest extends ListsCase {

    /**
     * Builds the row through the adapter, so rows not yet laid out can be read. Positions count
     * the list's header, which is why two rows are read at 1 and 2.
     */
    private static String price(Fragment f, int position) {
        return ((TextView) list(f).getAdapter().getView(position, null, list(f)).findViewById(R.id.tv_price)).getText().toString();
    }

    @Test
    public void quarterFundsFlowShowsTheBuyingAndTheWithdrawal() throws Exception {
        ApiServer.User u = loggedIn("13800000004", "abc12345");
        hold(u, "Q-1", "Q3", 1000, false);
        // This holding's product type is left out of the list for type 20, so only two rows
        // appear.
        hold(u, "Y-1", "Y", 3000, false);
        ApiServer.Flow out = new ApiServer.Flow();
        out.productType = "Q3";
        out.amount = new BigDecimal(200);
        // A later time than the purchase, so the withdrawal comes first in the list.
        out.time = "2099-01-01 10:00:00";
        u.withdrawals.add(out);
        FundsFlowActivity a = Robolectric.buildActivity(FundsFlowActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        final Fragment f = shown(a);
        waitFor(() -> rows(f) == 2);
        assertEquals("-200.00", price(f, 1));
        assertEquals("+1000.00", price(f, 2));
        // The header total matches hold()'s earned of amount/100: Q-1's 1000 plus 10 is 1010.00.
        assertEquals("1010.00", ((TextView) f.getView().findViewById(R.id.tv_amount)).getText().toString());
    }
}
