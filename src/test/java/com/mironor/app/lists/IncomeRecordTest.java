/*
 * Checks the income records screen opened without a type. It shows the month earnings fragment,
 * with the daily earnings of the matching holdings listed newest first and summed in the header. A
 * user with no earnings gets an empty list and no error toast.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.IncomeRecordActivity;
import com.mironor.app.ui.fragment.EarningMonthFragment;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class IncomeRecordTest extends ListsCase {

    @Test
    public void incomeRecordsWithoutATypeShowTheMonthEarningsFromThePlainTextList() throws Exception {
        ApiServer.User u = loggedIn("13800000003", "abc12345");
        // Two days of earnings on this holding, 20 and 30.
        ApiServer.Holding h = hold(u, "M-1", "M", 5000, false);
        h.daily.put("2026-12-13", new BigDecimal("20"));
        h.daily.put("2026-12-14", new BigDecimal("30"));
        // Earnings of a holding the month list does not include, so they add neither a row nor to
        // the total.
        hold(u, "Q-1", "Q3", 1000, false).daily.put("2026-12-14", new BigDecimal("9"));
        IncomeRecordActivity a = Robolectric.buildActivity(IncomeRecordActivity.class).setup().get();
        final Fragment f = shown(a);
        assertEquals(EarningMonthFragment.class, f.getClass());
        // Two rows, one per day of the M holding.
        waitFor(() -> rows(f) == 2);
        // 20 + 30 = 50.00, with the other holding's 9 left out.
        assertEquals("50.00", ((TextView) f.getView().findViewById(R.id.tv_income)).getText().toString());
        // newest first
        TextView price = (TextView) list(f).getAdapter().getView(1, null, list(f)).findViewById(R.id.tv_price);
        // Position 1 is the first row after the header, so the later day's 30 comes first. The
        // sign is stripped before comparing.
        assertEquals("30.00", price.getText().toString().replace("+", ""));
    }

    @Test
    public void noEarningsYetIsAnEmptyListNotAnError() throws Exception {
        ApiServer.User u = loggedIn("13800000004", "abc12345");
        hold(u, "M-1", "M", 5000, false);
        final Fragment f = shown(Robolectric.buildActivity(IncomeRecordActivity.class).setup().get());
        // Nothing will change to wait for, so a fixed second of real time passes while the looper
        // is idled.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(0, rows(f));
        // An empty answer must not be shown as a failure.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
