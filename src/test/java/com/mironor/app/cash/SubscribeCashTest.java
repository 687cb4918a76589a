/*
 * Tests the withdrawal booking screen, whose opening request answers in one of three ways: it
 * shows the withdrawal state, it puts up a gate dialog for a missing pay password or identity, or
 * it starts the phone check. open waits for whichever comes first, and next enters an amount and
 * taps on. The tests change fields on the server-side user between opens, so each new screen sees
 * the new state. One test follows the phone check to the card screen, one walks the amount rules
 * and gates, and one cancels an existing booking.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.AuthPhoneActivity;
import com.mironor.app.ui.activity.CashBankCardActivtiy;
import com.mironor.app.ui.activity.SetPayPasswordActivity;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.app.ui.activity.SubscribeCashSuccessActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.time.LocalDate;

/** Booking a withdrawal on SubscribeCashActivity (fundsRedeem v1.2). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeCashTest extends CashCase {

    /**
     * Builds a new screen each call so it reads the current server user; the caller then asserts
     * on whichever outcome it expects.
     */
    private SubscribeCashActivity open() throws Exception {
        SubscribeCashActivity a = Robolectric.buildActivity(SubscribeCashActivity.class).setup().get();
        // fundsRedeem has answered: the state shows, a gate dialog is up or the phone check started
        waitFor(() -> a.findViewById(R.id.rl_cash).getVisibility() == View.VISIBLE
                || shadowOf(a).peekNextStartedActivity() != null || dialog(a) != null && dialog(a).findViewById(R.id.tv_content) != null);
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Every attempt ticks cb_read as well, so a rejection seen afterwards comes from the amount
     * rules.
     */
    private static void next(Activity a, String amount) throws Exception {
        ((EditText) a.findViewById(R.id.et_amount)).setText(amount);
        ((CheckBox) a.findViewById(R.id.cb_read)).setChecked(true);
        click(a.findViewById(R.id.bt_next));
        waitFor(() -> true);
    }

    @Test
    public void phoneCheckThenPickDateAndAmountLeadsToTheCard() throws Exception {
        ApiServer.User u = withdrawer(true);
        // With the phone unchecked, opening starts AuthPhoneActivity instead of showing the
        // withdrawal state.
        u.phoneChecked = false;
        SubscribeCashActivity a = open();
        Intent check = shadowOf(a).getNextStartedActivity();
        assertEquals(AuthPhoneActivity.class.getName(), check.getComponent().getClassName());
        AuthPhoneActivity phone = Robolectric.buildActivity(AuthPhoneActivity.class, check).setup().get();
        // The code the server sent is read back from server.smsCodes and typed in, as the user
        // would.
        waitFor(() -> server.smsCodes.get(u.mobile) != null);
        ((EditText) phone.findViewById(R.id.et_code)).setText(server.smsCodes.get(u.mobile));
        click(phone.findViewById(R.id.bt_next));
        // Hands the phone screen's result back to the booking screen, which only then loads the
        // amount and date.
        shadowOf(a).receiveResult(check, Activity.RESULT_OK, shadowOf(phone).getResultIntent());
        waitFor(() -> a.findViewById(R.id.layout_cash_money).getVisibility() == View.VISIBLE);
        assertEquals("1000.00", text(a, R.id.tv_cash_money));
        waitFor(() -> a.findViewById(R.id.tv_cash_zquan).getVisibility() == View.VISIBLE);

        click(a.findViewById(R.id.layout_cash_date));
        // Confirming the date dialog without changes keeps its default, which the next assertion
        // places five days ahead.
        dialogClick(a, R.id.bt_ok);
        String day = LocalDate.now().plusDays(5).toString();
        assertTrue(text(a, R.id.tv_cash_date).startsWith(day));
        next(a, "500");
        // Confirms the summary dialog; the card screen then receives the amount and chosen date as
        // extras.
        dialogClick(a, R.id.bt_ok);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent card = shadowOf(a).getNextStartedActivity();
        assertEquals(CashBankCardActivtiy.class.getName(), card.getComponent().getClassName());
        assertEquals(500, card.getDoubleExtra("amount", 0), 0);
        assertEquals(day, card.getStringExtra("cash_date"));
    }

    @Test
    public void amountRulesAndGates() throws Exception {
        ApiServer.User u = withdrawer(true);
        SubscribeCashActivity a = open();
        // Available is 1000: 1200 is over it, 50 is under the 100 minimum, and 950 would leave 50,
        // which is below 100, so the whole amount must be taken.
        next(a, "1200");
        assertEquals("输入金额超出可转让退出金额，请重新输入", dialogText(a));
        next(a, "50");
        assertEquals("您的转让退出金额不能小于100元", dialogText(a));
        next(a, "950");
        assertEquals("剩余可转让退出金额不足100元，必须全部取出", dialogText(a));

        // Each gate opens a new screen; the dialog's ok starts the page that fixes the missing
        // item.
        u.payPassword = null;
        SubscribeCashActivity b = open();
        assertEquals("转让退出前需要设置交易密码", dialogText(b));
        dialogClick(b, R.id.bt_ok);
        assertEquals(SetPayPasswordActivity.class.getName(), shadowOf(b).getNextStartedActivity().getComponent().getClassName());
        // The pay password is still null here, yet the identity dialog shows, so identity is
        // checked before the pay password.
        u.realName = null;
        SubscribeCashActivity c = open();
        assertEquals("转让退出前需要身份认证", dialogText(c));
        dialogClick(c, R.id.bt_ok);
        assertEquals(AuthActivity.class.getName(), shadowOf(c).getNextStartedActivity().getComponent().getClassName());

        u.realName = "张三";
        u.payPassword = "pay123";
        // Ten days held is inside the lock period, so the state line shows the 30-day lock
        // message.
        u.holdings.get(0).heldDays = 10;
        assertEquals("30天锁定期", text(open(), R.id.tv_cash_than));
        // With no holdings at all, the screen shows the not-invested message and an available
        // amount of 0.00.
        u.holdings.clear();
        SubscribeCashActivity d = open();
        assertEquals("您暂未投资月账户", text(d, R.id.tv_cash_than));
        assertEquals("0.00", text(d, R.id.tv_cash_money));

        u.phoneChecked = false;
        // The server expects 111111 and the returned code is 222222, so verification fails.
        server.smsCodes.put(u.mobile, "111111");
        SubscribeCashActivity e = open();
        Intent check = shadowOf(e).getNextStartedActivity();
        shadowOf(e).receiveResult(check, Activity.RESULT_OK, new Intent().putExtra("verifycode", "222222"));
        waitFor(() -> shadowOf(e).peekNextStartedActivity() != null);
        Intent again = shadowOf(e).getNextStartedActivity();
        assertEquals(AuthPhoneActivity.class.getName(), again.getComponent().getClassName());
        // The phone check is started again with isError set, so the user retries instead of seeing
        // the state.
        assertTrue(again.getBooleanExtra("isError", false));
    }

    @Test
    public void cancelABookingGivesTheMoneyBack() throws Exception {
        ApiServer.User u = withdrawer(true);
        ApiServer.Redeem booking = new ApiServer.Redeem();
        booking.subCode = "R1";
        booking.amount = new BigDecimal(400);
        booking.payTime = LocalDate.now().plusDays(3).toString();
        booking.lastDay = LocalDate.now().plusDays(1).toString();
        booking.bankName = u.bankName;
        booking.cardNo = u.cardNo;
        u.redeems.add(booking);
        // 600 left in the holding plus the 400 booked gives back the 1000 total after cancelling.
        u.holdings.get(0).amount = new BigDecimal(600);
        SubscribeCashActivity a = open();
        // While a booking is open, the money line shows the booked 400 rather than the available
        // amount.
        assertEquals("400.00", text(a, R.id.tv_cash_money));
        click(a.findViewById(R.id.tv_cash_cancel));
        dialogClick(a, R.id.bt_ok);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeCashSuccessActivity.class.getName(), done.getComponent().getClassName());
        // cash_success false tells the success screen that it reports a cancellation, not a
        // booking.
        assertEquals(false, done.getBooleanExtra("cash_success", true));
        assertTrue(booking.cancelled);
        assertEquals(0, new BigDecimal(1000).compareTo(u.holdings.get(0).amount));
    }
}
