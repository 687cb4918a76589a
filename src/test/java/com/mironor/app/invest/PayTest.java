/*
 * Walks one purchase through the payment page against the server. First a refused payment, then a
 * paid one that opens the success page and records the holding. After it, the product's remaining
 * amount and the funds flow change. The other tests cover refusals made before any order: an
 * amount above the card's single limit, and a card already bound to another user. A small-pay user
 * is sent to a web page instead.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.FundsFlowResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.pay.MobileSecurePayer;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.IntoActivityPay;
import com.mironor.app.ui.activity.IntoSuccessActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class PayTest extends InvestCase {

    @Test
    public void unpaidShowsTheFailureAndPaidOpensTheSuccessPageAndRecordsTheHolding() throws Exception {
        ApiServer.User u = buyer();
        // With the risk check done, the payment page goes straight to the bank list instead of
        // stopping for it.
        u.riskDone = true;
        IntoActivityPay a = pay("Q3001", "10000");
        waitFor(() -> AppModule.getBankEngine().getBankList().size() == 2); // the server's list, cached to bank_cache
        assertEquals("※ 单笔限额5万元，每日限额20万元。", text(a, R.id.lv_bank_hint));

        // The payer has not been told to succeed, so the order ends with the "cancelled" failure
        // and no holding is recorded.
        confirm(a);
        assertEquals("支付失败：cancelled", message(a));
        assertTrue(u.holdings.isEmpty());

        // From here on the payer reports success, so the next confirm completes the order.
        MobileSecurePayer.setPaidForTest(true);
        confirm(a);
        Intent ok = started(a, IntoSuccessActivity.class);
        // The success page's order number is the investNo the server gave the new holding.
        assertEquals(u.holdings.get(0).investNo, ((com.mironor.app.model.PayOrderModel) ok.getParcelableExtra("model")).getNo_order());
        assertEquals(0, new BigDecimal(10000).compareTo(u.holdings.get(0).amount));
        // The 10000 bought is taken off the product's remaining amount.
        assertEquals(0, new BigDecimal(4990000).compareTo(server.product("Q3").restAmount));
        // One-element array, so the callback can hand its response back to the test thread.
        FundsFlowResp[] flow = {null};
        AppModule.getWukongClient().getFundsFlow(20, 1, 20, new ResponseCallback<FundsFlowResp>() {
            @Override
            public void onSuccess(FundsFlowResp resp) {
                flow[0] = resp;
            }
        });
        waitFor(() -> flow[0] != null);
        assertEquals("10000.00", flow[0].getData().getModelList().get(0).getAmount());
        // The new flow row carries today's date, so it was written when the order was made.
        assertTrue(flow[0].getData().getModelList().get(0).getManageTime().startsWith(java.time.LocalDate.now().toString()));
    }

    @Test
    public void anAmountOverTheCardsSingleLimitIsRefusedBeforeTheOrder() throws Exception {
        ApiServer.User u = buyer();
        u.riskDone = true;
        // The risk limit is raised so that the card's single limit is what refuses 60000, above
        // the 50000 named in the hint.
        u.riskLimit = new BigDecimal(1000000);
        IntoActivityPay a = pay("Q3001", "60000");
        click(a.findViewById(R.id.bt_ok));
        assertTrue(message(a).startsWith("投资金额超出银行卡快捷支付单笔限额"));
        // Refused on the page itself, so no order reaches the server and nothing is held.
        assertTrue(u.holdings.isEmpty());
    }

    @Test
    public void smallPayOpensItsPageAndACardOfAnotherUserIsRefused() throws Exception {
        ApiServer.User u = buyer();
        u.riskDone = true;
        u.smallPay = true;
        IntoActivityPay a = pay("Y001", "1000");
        // The small-pay option appears only after the user's flags arrive, hence the wait before
        // clicking it.
        waitFor(() -> a.findViewById(R.id.rl_bank_select_yijian).isShown());
        click(a.findViewById(R.id.rl_bank_select_yijian));
        confirm(a);
        Intent web = started(a, BannerWebActivity.class);
        assertTrue(web.getStringExtra("url").contains("/h5/smallpay/"));

        // A second user now holds the same card number, which the server refuses when this user
        // pays by card.
        server.addUser("13900000000", "x").cardNo = u.cardNo;
        click(a.findViewById(R.id.rl_bank_select_lianlian));
        confirm(a);
        assertEquals("此卡已被其它用户使用，如有疑问请联系示例客服", message(a));
    }
}
