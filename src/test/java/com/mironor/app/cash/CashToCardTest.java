/*
 * Drives a withdrawal through the pay-password dialog to SubscribeCashSuccessActivity. The first
 * case withdraws 400 of the 1000 holding to the bound card. A wrong pay password shows an error
 * and starts nothing; the right one lowers the holding to 600 and records the payout day, and a
 * fresh booking screen then shows the pending 400. The second case withdraws everything to a new
 * card, whose branch must be filled from the province and city dialogs before the pay password is
 * asked.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.ui.activity.CashBankCardActivtiy;
import com.mironor.app.ui.activity.CashBindCardActivity;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.app.ui.activity.SubscribeCashSuccessActivity;
import com.mironor.app.widget.CellView;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;

/** InputPayPwdDialog → confirmCash v1.2 → SubscribeCashSuccessActivity, to the bound or a new card. */
@RunWith(RobolectricTestRunner.class)
public class CashToCardTest extends CashCase {

    /**
     * The payout day is an ISO date five days ahead, and the test expects that exact string on the
     * recorded redeem.
     */
    private final String day = LocalDate.now().plusDays(5).toString();

    @Test
    public void withdrawToTheBoundCardLowersTheMonthAccount() throws Exception {
        ApiServer.User u = withdrawer(true);
        SubscribeCashActivity booking = Robolectric.buildActivity(SubscribeCashActivity.class).setup().get();
        waitFor(() -> true);
        UserBankCard card = new UserBankCard();
        card.setBankCardNo(u.cardNo);
        card.setBankCardName(u.bankName);
        ArrayList<UserBankCard> cards = new ArrayList<>();
        cards.add(card);
        // The booking screen is passed as the caller, so the started intent can be taken from its
        // shadow. The card list holds only the bound card.
        CashBankCardActivtiy.start(booking, 10, 400, day, "d", cards);
        CashBankCardActivtiy a = Robolectric.buildActivity(CashBankCardActivtiy.class,
                shadowOf(booking).getNextStartedActivity()).setup().get();
        assertEquals("工商银行", ((TextView) a.findViewById(R.id.bank_card_name)).getText().toString());

        click(a.findViewById(R.id.bt_ok));
        payPassword(a, "wrong1");
        assertEquals("交易密码错误，请重新输入", dialogText(a));
        // A null from peek means the wrong password started nothing. peek also leaves the queue
        // untouched for the later getNextStartedActivity.
        assertNull(shadowOf(a).peekNextStartedActivity());

        click(a.findViewById(R.id.bt_ok));
        payPassword(a, "pay123");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent done = shadowOf(a).getNextStartedActivity();
        assertEquals(SubscribeCashSuccessActivity.class.getName(), done.getComponent().getClassName());
        // compareTo is used instead of equals because BigDecimal equals also compares scale, so
        // 600 and 600.00 would differ.
        assertEquals(0, new BigDecimal(600).compareTo(u.holdings.get(0).amount));
        assertEquals(day, u.redeems.get(0).payTime);

        ActivityController<SubscribeCashSuccessActivity> success = Robolectric.buildActivity(SubscribeCashSuccessActivity.class, done).setup();
        // The label reads as the bank name, two spaces, three asterisks and the last four digits
        // of the bound card number.
        assertEquals("工商银行  ***3445", ((TextView) success.get().findViewById(R.id.tv_cash_bank)).getText().toString());
        // Completing the withdrawal also finishes the booking screen that started the card step.
        assertTrue(booking.isFinishing());
        SubscribeCashActivity again = Robolectric.buildActivity(SubscribeCashActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.tv_cash_cancel).getVisibility() == View.VISIBLE);
        assertEquals("400.00", ((TextView) again.findViewById(R.id.tv_cash_money)).getText().toString());
    }

    @Test
    public void withdrawToANewCardFillsItsBranchFromTheDialogs() throws Exception {
        ApiServer.User u = withdrawer(false);
        CashBindCardActivity a = Robolectric.buildActivity(CashBindCardActivity.class,
                new Intent().putExtra("account_type", 10).putExtra("amount", 1000d).putExtra("cash_date", day)).setup().get();
        click(a.findViewById(R.id.cv_select_bank));
        pick(a, R.id.lv_bank, "中国银行");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bank_sub).getVisibility());
        assertTrue(((TextView) a.findViewById(R.id.tv_bank_phone)).getText().toString().contains("95566"));
        ((CellView) a.findViewById(R.id.cv_bank_card)).setRightText("6216610200012345678");
        click(a.findViewById(R.id.bt_ok));
        // The chosen bank needs its branch filled. With only a card number entered, confirming
        // asks for the province first.
        assertEquals("请选择支行省份", dialogText(a));
        dialogClick(a, R.id.bt_ok);

        click(a.findViewById(R.id.cv_bank_city));
        click(a.findViewById(R.id.cv_bank_province));
        pick(a, R.id.lv_list, "广东");
        click(a.findViewById(R.id.cv_bank_city));
        pick(a, R.id.lv_list, "深圳");
        ((CellView) a.findViewById(R.id.cv_bank_sub_name)).setRightText("深圳分行营业部");
        click(a.findViewById(R.id.bt_ok));
        payPassword(a, "pay123");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SubscribeCashSuccessActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("中国银行", u.bankName);
        assertEquals("深圳", u.bankCity);
        assertEquals("深圳分行营业部", u.bankBranch);
        // The whole 1000 was withdrawn, so a signum of 0 shows the holding is empty whatever its
        // scale.
        assertEquals(0, u.holdings.get(0).amount.signum());
    }
}
