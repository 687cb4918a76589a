package com.mironor.app.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mironor.app.R;
import com.mironor.app.model.FundsFlowDetail;
import com.mironor.app.ui.activity.ModifyBankCardActivity;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.FundsFlowDetailView;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 7: a funds-flow entry whose card was wrong → ModifyBankCardActivity → fundsFlowModBankCardInfo. */
@RunWith(RobolectricTestRunner.class)
public class ModifyBankCardTest extends CashCase {

    @Test
    public void wrongCardOnAnEntryIsEditedAndSaved() throws Exception {
        ApiServer.User u = withdrawer(true);
        u.bankName = "中国银行";
        u.bankMobile = "13800000001";
        FundsFlowDetail detail = new FundsFlowDetail();
        detail.setCardId(u.cardNo);
        detail.setBankName(u.bankName);
        detail.setAmount("300.00");
        detail.setApplyTime("2026-12-01");
        detail.setIsErrorTime("2026-12-03");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FundsFlowDetailView entry = (FundsFlowDetailView) LayoutInflater.from(host).inflate(R.layout.view_funds_flow_detail, null);
        host.setContentView(entry);
        entry.setFundsFlowDetail(detail);
        assertEquals(View.GONE, entry.findViewById(R.id.item_success).getVisibility());
        click(entry.findViewById(R.id.tv_modify));

        ModifyBankCardActivity a = Robolectric.buildActivity(ModifyBankCardActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        LinearLayout cards = (LinearLayout) a.findViewById(R.id.ll_bank_card);
        waitFor(() -> cards.getChildCount() == 1);
        click(a.findViewById(R.id.bt_ok));
        assertEquals("信息输入不完整，请检查", dialogText(a));
        dialogClick(a, R.id.bt_ok);

        click(cards.getChildAt(0).findViewById(R.id.cv_bank_province));
        pick(a, R.id.lv_list, "江苏");
        click(cards.getChildAt(0).findViewById(R.id.cv_bank_city));
        pick(a, R.id.lv_list, "苏州");
        ((CellView) cards.getChildAt(0).findViewById(R.id.cv_bank_sub_name)).setRightText("苏州分行");
        click(a.findViewById(R.id.bt_ok));
        waitFor(() -> a.isFinishing());
        assertEquals("江苏", u.bankProvince);
        assertEquals("苏州", u.bankCity);
        assertTrue("苏州分行".equals(u.bankBranch));
    }
}
