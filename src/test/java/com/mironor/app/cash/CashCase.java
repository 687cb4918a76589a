/*
 * Base for the cash tests. withdrawer seeds the test server with a logged-in user who has a real
 * name, a pay password, a checked phone and one holding of 1000, with a bound card when asked. The
 * static helpers drive dialogs raised as support DialogFragments: dialog finds the last shown one,
 * pick taps a list row by its displayed text, and dialogText waits for a message dialog's content.
 * firstTab resets the static tab index after every test.
 */
package com.mironor.app.cash;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.model.BankList;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.stub.ApiServer;


import com.mironor.app.ui.activity.MainActivity;

import org.junit.After;

import java.math.BigDecimal;

/** A logged-in user ready to withdraw from the month account, and the dialogs the screens raise. */
public abstract class CashCase extends StandInCase {

    /** Switching to the Mine tab leaves MainActivity's static tab index there. */
    @After
    public void firstTab() {
        // Without this reset, the next test's MainActivity would open on whatever tab this test
        // left selected.
        MainActivity.currentTabIndex = 0;
    }

    protected ApiServer.User withdrawer(boolean card) throws Exception {
        ApiServer.User u = loggedIn("13800000001", "abc12345");
        u.realName = "张三";
        u.payPassword = "pay123";
        u.phoneChecked = true;
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = "I1";
        // Withdrawals draw this holding down. The tests expect 1000 to become 600 after
        // withdrawing 400, and zero after withdrawing all of it.
        h.productType = "M";
        h.amount = new BigDecimal(1000);
        u.holdings.add(h);
        if (card) {
            u.cardNo = "6222020200112233445";
            u.bankName = "工商银行";
        }
        return u;
    }

    /** A tap, then the main looper runs (ButterKnife lets the next tap through only after that). */
    protected static void click(View v) throws Exception {
        v.performClick();
        waitFor(() -> true);
    }

    /** The dialog the screen shows last (a DialogFragment of its own or of a fragment). */
    protected static Dialog dialog(FragmentActivity a) throws Exception {
        // Runs the looper first, so a dialog shown by a just-posted step is attached before the
        // fragments are scanned.
        waitFor(() -> true);
        Dialog last = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each fragment with a live dialog replaces the previous one, so the last match in the
            // fragment list wins. The method returns null when no fragment shows a dialog.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                last = ((DialogFragment) f).getDialog();
            }
        }
        return last;
    }

    /** Taps the row of the shown dialog's list whose item reads as the given name. */
    protected static void pick(FragmentActivity a, int listId, String name) throws Exception {
        ListView lv = (ListView) dialog(a).findViewById(listId);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            // Rows may hold a BankList, a ProvinceInfo or a plain value such as a city name, so
            // the compared text is the bank name, the province, or String.valueOf. An unmatched
            // name ends in an AssertionError.
            String it = item instanceof BankList ? ((BankList) item).getBankName()
                    : item instanceof ProvinceInfo ? ((ProvinceInfo) item).getProvince() : String.valueOf(item);
            if (it.equals(name)) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Types the pay password into InputPayPwdDialog and confirms it. */
    protected static void payPassword(FragmentActivity a, String pwd) throws Exception {
        ((EditText) dialog(a).findViewById(R.id.et_password)).setText(pwd);
        dialogClick(a, R.id.bt_ok);
    }

    /** The text of the message dialog the screen shows once the server has answered. */
    protected static String dialogText(FragmentActivity a) throws Exception {
        waitFor(() -> dialog(a) != null && dialog(a).findViewById(R.id.tv_content) != null);
        return ((TextView) dialog(a).findViewById(R.id.tv_content)).getText().toString();
    }

    protected static void dialogClick(FragmentActivity a, int id) throws Exception {
        click(dialog(a).findViewById(id));
    }
}
