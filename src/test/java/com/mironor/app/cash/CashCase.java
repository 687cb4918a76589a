package com.mironor.app.cash;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.stub.ApiServer;


import java.math.BigDecimal;

/** A logged-in user ready to withdraw from the month account, and the dialogs the screens raise. */
public abstract class CashCase extends StandInCase {

    protected ApiServer.User withdrawer(boolean card) throws Exception {
        ApiServer.User u = loggedIn("13800000001", "abc12345");
        u.realName = "张三";
        u.payPassword = "pay123";
        u.phoneChecked = true;
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = "I1";
        h.productType = "M";
        h.amount = new BigDecimal(1000);
        u.holdings.add(h);
        if (card) {
            u.cardNo = "6222020200112233445";
            u.bankName = "工商银行";
        }
        return u;
    }

    /** The dialog the screen shows last (a DialogFragment of its own or of a fragment). */
    protected static Dialog dialog(FragmentActivity a) throws Exception {
        waitFor(() -> true);
        Dialog last = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                last = ((DialogFragment) f).getDialog();
            }
        }
        return last;
    }

    protected static String dialogText(FragmentActivity a) throws Exception {
        return ((TextView) dialog(a).findViewById(R.id.tv_content)).getText().toString();
    }

    protected static void dialogClick(FragmentActivity a, int id) throws Exception {
        dialog(a).findViewById(id).performClick();
        waitFor(() -> true);
    }
}
