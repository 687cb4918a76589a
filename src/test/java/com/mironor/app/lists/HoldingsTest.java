/*
 * Checks the assets screen. For type 20 it shows the user's holdings with rates, privilege and
 * income, and opens the loan list and the due-process screen from a row. Bus events then change a
 * row's type or reload the page. For type 10 with nothing of that kind, the page offers to buy,
 * and the title popup switches to the year fragment.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.event.ContinueStatusEvent;
import com.mironor.app.event.IntoSuccessEvent;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.app.ui.activity.LoanInfoActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.fragment.AssetYearFragment;
import com.mironor.stub.ApiServer;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HoldingsTest extends ListsCase {

    /**
     * Reads a text field of one row view.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void quarterHoldingsShowWukongAndBank9FRowsWithTotals() throws Exception {
        ApiServer.User u = loggedIn("13800000001", "abc12345");
        hold(u, "Q-1", "Q3", 1000, false);
        hold(u, "Q-2", "Q6", 2000, false);
        // Held through Bank9F, so this row arrives by the delayed bank fetch, not with page 1.
        hold(u, "B-1", "Q6", 500, true);
        u.privilegeProfits.add(privilege("profit", "0.5", "1"));
        AssetActivity a = Robolectric.buildActivity(AssetActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        final Fragment f = shown(a);
        // The Bank9F row is counted too, so this waits past the delayed fetch.
        waitFor(() -> rows(f) == 3);
        TextView amount = (TextView) f.getView().findViewById(R.id.tv_amount);
        // Amounts 1000 + 2000 + 500 plus hold()'s earned 10 + 20 + 5 make 3535.00.
        waitFor(() -> "3535.00".equals(amount.getText().toString()));

        View row = list(f).getChildAt(1);
        // rates: the product's base, the user's privilege and their sum; the earnings as income
        assertEquals("当前预期年化7.00% 特权0.50% 7.50% 10.00", text(row, R.id.tv_current_rate) + " "
                + text(row, R.id.tv_privilege) + " " + text(row, R.id.tv_rate) + " " + text(row, R.id.tv_income));
        // Each click is followed by a main-loop turn, so that ButterKnife lets the next click
        // through.
        row.findViewById(R.id.iv_biao).performClick();
        assertEquals(LoanInfoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click per main-loop turn
        row.findViewById(R.id.tv_type).performClick();
        assertEquals(DueProcessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The event names Q-1, and only that row's type text changes, read back through the
        // adapter at position 1.
        EventBus.getDefault().post(new ContinueStatusEvent("Q-1", "bx"));
        waitFor(() -> "本息续投".equals(((TextView) list(f).getAdapter().getView(1, null, list(f))
                .findViewById(R.id.tv_type)).getText().toString()));
        // A finished purchase makes the screen replace its fragment, so the new page reloads the
        // same three rows.
        EventBus.getDefault().post(new IntoSuccessEvent());
        waitFor(() -> shown(a) != f && rows(shown(a)) == 3);

        // a kind held nowhere, Bank9F included, keeps its empty hint once both answers are in
        // (the new page's own bank answer lands first: its rows came from the stored ones)
        View q = shown(a).getView();
        settle();
        // Switches to a kind no holding has, so after both answers arrive the empty hint must
        // still show.
        q.findViewById(R.id.tv_quarter_9).performClick();
        settle();
        assertEquals(View.VISIBLE, q.findViewById(R.id.tv_money_empty).getVisibility());
    }

    /** Runs the delayed bank fetch and lets a second pass for the answers. */
    private static void settle() throws Exception {
        // Moves the main looper's clock a second on, so the bank fetch posted with a delay runs
        // now.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Then a second of real time passes while waitFor keeps idling the looper, so the answers
        // of that fetch are handled.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void anEmptyAccountOffersToBuyAndTheTitlePopupSwitchesToYear() throws Exception {
        ApiServer.User u = loggedIn("13800000009", "abc12345");
        // Neither holding is shown for type 10, so the page is empty and shows its buy button.
        hold(u, "Y-1", "Y", 3000, false);
        hold(u, "B-2", "Y24", 800, true);
        AssetActivity a = Robolectric.buildActivity(AssetActivity.class,
                new Intent().putExtra("type", 10)).setup().get();
        final Fragment m = shown(a);
        waitFor(() -> m.getView().findViewById(R.id.bt_into) != null
                && m.getView().findViewById(R.id.bt_into).isShown());
        m.getView().findViewById(R.id.bt_into).performClick();
        Intent buy = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), buy.getComponent().getClassName());
        // The buy button sends the screen's own type on to the main screen.
        assertEquals(10, buy.getIntExtra("product_type", 0));
        ShadowLooper.idleMainLooper();

        a.getTopBar().getTitleTextView().performClick();
        // The popup is not part of the activity's views, so it is found through the application's
        // shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_year).performClick();
        // The year page lists two rows from these holdings.
        waitFor(() -> shown(a) instanceof AssetYearFragment && rows(shown(a)) == 2);
    }
}
