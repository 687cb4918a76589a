/*
 * Checks where the withdraw button on the main screen's fourth tab leads. The destination depends
 * on whether the server-side user has a bound card. Without a card it leads to binding; after the
 * card and bank are set on the user, the same path leads to the booking screen.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;

import com.mironor.app.R;
import com.mironor.app.ui.activity.CashPreBindCardActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 我的 → 提现 goes to booking with a bound card, to binding one without. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawEntryTest extends CashCase {

    /**
     * Builds a new MainActivity each call so the second run reads the updated user; tab index 3 is
     * the fourth tab.
     */
    private Intent withdrawFromMineTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(3);
        waitFor(() -> main.findViewById(R.id.bt_withdrawal) != null);
        click(main.findViewById(R.id.bt_withdrawal));
        // The destination is decided after the user data comes back, so the started screen is
        // polled for.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void withdrawOpensBookingWithCardElseBinding() throws Exception {
        ApiServer.User u = withdrawer(false);
        assertEquals(CashPreBindCardActivity.class.getName(), withdrawFromMineTab().getComponent().getClassName());
        u.cardNo = "6222020200112233445";
        u.bankName = "工商银行";
        assertEquals(SubscribeCashActivity.class.getName(), withdrawFromMineTab().getComponent().getClassName());
    }
}
