/*
 * Creates a withdrawal directly through the client's confirmCash, gives it an errorTime on the
 * test server, and follows its funds-flow row into ModifyBankCardActivity. Submitting the empty
 * form is refused. Filling in province, city, branch and branch phone and then confirming must
 * finish the screen and store the four fields on the server. A freshly rendered row must then show
 * item_bank_modify.
 */
package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.ConfirmCashResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.ui.activity.FundsFlowActivity;
import com.mironor.app.ui.activity.ModifyBankCardActivity;
import com.mironor.app.widget.CellView;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

/** A withdrawal's funds-flow entry whose card was wrong → 修改 → ModifyBankCardActivity → fundsFlowModBankCardInfo. */
@RunWith(RobolectricTestRunner.class)
public class ModifyBankCardTest extends CashCase {

    @Test
    public void wrongCardOnAnEntryIsEditedAndSaved() throws Exception {
        ApiServer.User u = withdrawer(true);
        u.bankName = "中国银行";
        boolean[] done = {false};
        // The withdrawal is made without any screen. Only onSuccess is overridden, so a failing
        // call never sets done.
        AppModule.getWukongClient().confirmCash("pay123", 300, u.cardNo, u.bankName, u.mobile, null, null, null,
                LocalDate.now().plusDays(5).toString(), new ResponseCallback<ConfirmCashResp>() {
                    @Override
                    public void onSuccess(ConfirmCashResp resp) {
                        done[0] = true;
                    }
                });
        waitFor(() -> done[0]);
        // errorTime is set after the call so it lands on the one recorded withdrawal. The row
        // below is then expected to show tv_modify and to hide item_success.
        u.withdrawals.get(0).errorTime = "2026-12-03";

        FundsFlowActivity flows = Robolectric.buildActivity(FundsFlowActivity.class, new Intent().putExtra("type", 10)).setup().get();
        // The list sits inside the fragment placed in R.id.container, so it is looked up in that
        // fragment's view.
        Fragment f = flows.getSupportFragmentManager().findFragmentById(R.id.container);
        ListView list = (ListView) f.getView().findViewById(R.id.lv_list);
        waitFor(() -> list.getCount() == 4); // header, the withdrawal, the buy, the footer hint
        waitFor(() -> list.getChildAt(1).findViewById(R.id.tv_modify) != null);
        // Child 1 is the withdrawal's row because child 0 is the header. Its amount shows as
        // negative with two decimals.
        View entry = list.getChildAt(1);
        assertEquals("-300.00", ((TextView) entry.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, entry.findViewById(R.id.item_success).getVisibility());
        click(entry.findViewById(R.id.tv_modify));

        ModifyBankCardActivity a = Robolectric.buildActivity(ModifyBankCardActivity.class, shadowOf(flows).getNextStartedActivity()).setup().get();
        LinearLayout cards = (LinearLayout) a.findViewById(R.id.ll_bank_card);
        // The card form becomes a child of ll_bank_card only once loaded, so this wait has to come
        // before any lookup inside it.
        waitFor(() -> cards.getChildCount() == 1);
        click(a.findViewById(R.id.bt_ok));
        assertEquals("信息输入不完整，请检查", dialogText(a));
        dialogClick(a, R.id.bt_ok);

        click(cards.getChildAt(0).findViewById(R.id.cv_bank_province));
        pick(a, R.id.lv_list, "江苏");
        click(cards.getChildAt(0).findViewById(R.id.cv_bank_city));
        pick(a, R.id.lv_list, "苏州");
        ((CellView) cards.getChildAt(0).findViewById(R.id.cv_bank_sub_name)).setRightText("苏州分行");
        ((CellView) cards.getChildAt(0).findViewById(R.id.cv_bank_phone)).setRightText("13900000009");
        click(a.findViewById(R.id.bt_ok));
        waitFor(() -> a.isFinishing());
        assertEquals("江苏 苏州 苏州分行 13900000009", u.bankProvince + " " + u.bankCity + " " + u.bankBranch + " " + u.bankMobile);
        // getView with a null convertView builds a new row from the adapter's current data, so the
        // check sees what the list would draw now.
        View again = list.getAdapter().getView(1, null, list);
        waitFor(() -> again.findViewById(R.id.item_bank_modify) != null);
        assertEquals(View.VISIBLE, again.findViewById(R.id.item_bank_modify).getVisibility());
    }
}
