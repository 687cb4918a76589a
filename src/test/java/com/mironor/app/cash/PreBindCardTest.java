/*
 * Drives the card-binding screen through three confirm taps: a short card number is rejected by a
 * format dialog, a well-formed number with the payer left unpaid ends in the cancelled-payment
 * dialog, and the same number once the payer pays opens the booking screen. The first two attempts
 * must leave the server-side user without a card and start no screen. Only the last stores the
 * bank and number. The @After puts the payer flag back so a later test never inherits a paid
 * state.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.mironor.app.R;
import com.mironor.app.pay.MobileSecurePayer;
import com.mironor.app.ui.activity.CashPreBindCardActivity;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.app.widget.CellView;
import com.mironor.stub.ApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** bindCard → PayEngine → the payer stand-in → PayBindEvent; unpaid unless the test pays. */
@RunWith(RobolectricTestRunner.class)
public class PreBindCardTest extends CashCase {

    @After
    public void unpaid() {
        MobileSecurePayer.setPaidForTest(false);
    }

    @Test
    public void bindingOpensBookingOnlyWhenPaid() throws Exception {
        ApiServer.User u = withdrawer(false);
        CashPreBindCardActivity a = Robolectric.buildActivity(CashPreBindCardActivity.class).setup().get();
        click(a.findViewById(R.id.cv_select_bank));
        pick(a, R.id.lv_bank, "工商银行");
        ((CellView) a.findViewById(R.id.cv_bank_card)).setRightText("62220202");
        // Eight digits fail the format check, so the error dialog appears before any payment is
        // attempted.
        click(a.findViewById(R.id.bt_ok));
        assertEquals("银行卡号格式错误，请重新输入", dialogText(a));
        dialogClick(a, R.id.bt_ok);

        ((CellView) a.findViewById(R.id.cv_bank_card)).setRightText("6222020200112233445");
        click(a.findViewById(R.id.bt_ok));
        // Confirms the dialog raised by the valid number; the payment outcome dialog only comes
        // after this tap.
        dialogClick(a, R.id.bt_ok);
        assertEquals("支付失败：cancelled", dialogText(a));
        assertNull(shadowOf(a).peekNextStartedActivity());
        // The card is stored only after a paid bind, so a cancelled payment must leave cardNo
        // null.
        assertNull(u.cardNo);
        dialogClick(a, R.id.bt_ok);

        // The same screen and number are reused, so this flag is the only thing that changes the
        // outcome of the third attempt.
        MobileSecurePayer.setPaidForTest(true);
        click(a.findViewById(R.id.bt_ok));
        dialogClick(a, R.id.bt_ok);
        // The booking screen is started only once the bind completes, so the test polls instead of
        // checking at once.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SubscribeCashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("工商银行 6222020200112233445", u.bankName + " " + u.cardNo);
    }
}
