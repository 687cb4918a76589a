/*
 * Exercises the purchase amount page for product Q3. The tests seed the user's coupons and risk
 * state on ApiServer, store the product figures the page reads from ConfigUtil, type an amount,
 * and check the income, the pay money, the validation messages and the intent handed to the pay
 * page. Income and pay money follow the typed amount and the selected coupon. The limits are
 * checked when the confirm button is tapped, before the pay page is started.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mironor.app.R;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.IntoActivity;
import com.mironor.app.ui.activity.IntoActivityPay;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.widget.CellView;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntoTest extends InvestCase {

    /**
     * The server user for the running test, assigned by each test before the page is built.
     */
    private ApiServer.User u;

    /** The amount page for Q3, with the product figures the home tab keeps in the config. */
    private IntoActivity into() throws Exception {
        ProductToDataResp.ProductToData q3 = new ProductToDataResp.ProductToData();
        q3.setBaseYield("7.0");
        q3.setTimeLong("90");
        q3.setClosurePeriod("90天");
        q3.setRestAmount("15000");
        // The remaining 15000 stored here is a second limit on the amount, separate from the
        // remainder the server holds for the product.
        ConfigUtil.putObject("product_to_data_q3", q3);
        Intent i = intoIntent("Q3001");
        IntoActivity a = Robolectric.buildActivity(IntoActivity.class, i).setup().get();
        // Returns only after the amount field has been given a hint, so amounts typed by the
        // caller reach a page past that point of its setup.
        waitFor(() -> ((CellView) a.findViewById(R.id.cv_into_price)).getRightEt().getHint() != null);
        return a;
    }

    /**
     * Setting the text alone updates income and pay money; no button press is needed before
     * reading them.
     */
    private static void amount(IntoActivity a, String money) {
        ((CellView) a.findViewById(R.id.cv_into_price)).getRightEt().setText(money);
    }

    /**
     * In the first test, the "JX" coupon adds its amount to the yield, while the blank-type one
     * takes its amount off the pay money.
     */
    private static void coupon(ApiServer.User u, String code, String type, double amount, int condition) {
        ApiServer.Coupon c = new ApiServer.Coupon();
        c.code = code;
        c.name = "券" + code;
        c.type = type;
        c.amount = amount;
        c.conditionAmount = condition;
        u.coupons.add(c);
    }

    @Test
    public void amountAndCouponGiveIncomeAndPayMoneyAndGoOnToPay() throws Exception {
        u = buyer();
        coupon(u, "C1", "JX", 1.0, 0);
        coupon(u, "C2", "", 1.5, 1000);
        u.riskDone = true;
        IntoActivity a = into();
        assertEquals("7.0%", text(a, R.id.tv_rate));
        // The coupon row appears once the user's coupons arrive, and C1 is already applied by the
        // time an amount is typed.
        waitFor(() -> a.findViewById(R.id.layout_coupons).getVisibility() == View.VISIBLE);
        amount(a, "10000");
        assertEquals("197.26", text(a, R.id.tv_income_number)); // 10000 * (7.0 + 1.0)% * 90 / 365
        assertEquals("10000.00", text(a, R.id.tv_pay_money_number));

        click(a.findViewById(R.id.layout_coupons));
        ListView list = a.findViewById(R.id.lv_coupons);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Picking position 1, coupon C2, swaps the rate bonus for the deduction. Income falls to
        // 10000 * 7.0% * 90 / 365 = 172.60 and pay money to 10000 - 1.5 = 9998.50.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("172.60", text(a, R.id.tv_income_number));
        assertEquals("9998.50", text(a, R.id.tv_pay_money_number));

        click(a.findViewById(R.id.bt_ok));
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(IntoActivityPay.class.getName(), pay.getComponent().getClassName());
        // MONEY keeps the typed amount, while SHOW_PAY_MONEY carries the amount after the coupon
        // deduction.
        assertEquals("10000.00", pay.getStringExtra("MONEY"));
        assertEquals("C2", pay.getStringExtra("COUPONS_CODE"));
        assertEquals(9998.5, pay.getDoubleExtra("SHOW_PAY_MONEY", 0), 0.001);
        assertEquals(22, pay.getIntExtra("code", 0));
    }

    @Test
    public void withoutTheProductFiguresThePayMoneyStillFollowsTheAmount() throws Exception {
        u = buyer();
        u.riskDone = true;
        // into() is skipped here, so no product figures are put in ConfigUtil before the page is
        // built.
        IntoActivity a = Robolectric.buildActivity(IntoActivity.class, intoIntent("Q3001")).setup().get();
        amount(a, "10000");
        assertEquals("10000.00", text(a, R.id.tv_pay_money_number));
    }

    @Test
    public void tooSmallTooLargeAndAboveTheRiskLimitGetTheirMessages() throws Exception {
        u = buyer();
        u.riskDone = true;
        // The server keeps 20000 of Q3 while into() stores 15000. 60000 exceeds both yet gets the
        // risk dialog, and 30000 exceeds 15000 yet gets the 20000 message. So the risk limit is
        // checked first, then the server's remainder, then the stored one.
        server.product("Q3").restAmount = new java.math.BigDecimal(20000);
        IntoActivity a = into();
        amount(a, "50");
        click(a.findViewById(R.id.bt_ok));
        assertEquals("投资金额不足100.00元", message(a));

        amount(a, "30000");
        click(a.findViewById(R.id.bt_ok));
        // within the user's risk limit (50000), above what is left of the product
        assertEquals("投资金额不能超出20000.00元", message(a));

        // within what the server lets buy, above what the home tab last saw left
        amount(a, "18000");
        click(a.findViewById(R.id.bt_ok));
        assertEquals("投资金额不能超出15000.00元", message(a));

        amount(a, "60000");
        click(a.findViewById(R.id.bt_ok));
        DefaultDialog risk = dialog(a, DefaultDialog.class);
        assertEquals("您的风险承受能力可投金额为50000.00元，请重新测评", text(risk.getDialog().getWindow().getDecorView(), R.id.tv_content));
        // Confirming the risk dialog leads out to a web page rather than back to the amount field.
        click(risk.getDialog().findViewById(R.id.bt_ok));
        assertEquals(BannerWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
