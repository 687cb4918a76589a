/*
 * Checks the product detail page. It covers the code, remaining amount and buy button built from
 * the server's product, and the rows that open web pages. It also covers the safeguard help and
 * the interest calculator, which adds the user's privilege rate to the base rate. The second test
 * covers a logged-out visitor, who sees no remaining amount, and a sold-out product that cannot be
 * bought.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.ui.activity.ProductWebDetailActivity;
import com.mironor.app.ui.dialog.CalculatorDialog;
import com.mironor.app.ui.dialog.SafeguardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest extends InvestCase {

    /**
     * The code text starts with "第" only once the server's product has been filled in, so the wait
     * marks a loaded page.
     */
    private ProductDetailActivityNew open(String code) throws Exception {
        Intent i = new Intent().putExtra("pCode", code);
        ProductDetailActivityNew a = Robolectric.buildActivity(ProductDetailActivityNew.class, i).setup().get();
        waitFor(() -> ((TextView) a.findViewById(R.id.tv_product_code)).getText().toString().startsWith("第"));
        return a;
    }

    @Test
    public void detailShowsTheProductAndItsRowsAndTheCalculatorGivesTheInterest() throws Exception {
        java.util.Map<String, Object> privilege = new java.util.HashMap<>();
        privilege.put("profit", "0.5");
        // An active privilege of 0.5 is added to the product's rate in the calculator below.
        buyer().privilegeProfits.add(privilege); // the user's active privilege rate
        // Set before opening, since the page reads the remaining amount once, on load.
        server.product("Q3").restAmount = new java.math.BigDecimal(80000);
        ProductDetailActivityNew a = open("Q3001");
        assertEquals("第PQ3001期", text(a, R.id.tv_product_code));
        assertEquals("剩余80000.00元", text(a, R.id.tv_amount_rest));
        assertEquals("马上投资", text(a, R.id.tv_into));

        click(a.findViewById(R.id.rl_zquan));
        assertEquals(BannerWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a.findViewById(R.id.rl_detail));
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductWebDetailActivity.class.getName(), web.getComponent().getClassName());
        // The detail web page receives the product's number as an int extra.
        assertEquals(22, web.getIntExtra("code", 0));

        // the "保障方式*" row shows without its "*" and its help opens the safeguard list
        View help = null;
        // Scans every row of the info list for the safeguard title. The row list is built from
        // server data, so its position is not fixed.
        for (int i = 0; i < ((android.view.ViewGroup) a.findViewById(R.id.ll_list)).getChildCount(); i++) {
            View row = ((android.view.ViewGroup) a.findViewById(R.id.ll_list)).getChildAt(i);
            if (text(row, R.id.tv_info_title).equals("保障方式")) {
                help = row.findViewById(R.id.iv_question);
            }
        }
        assertEquals(View.VISIBLE, help.getVisibility());
        click(help);
        // Dismissed so that the calculator dialog opened next is the one found on screen.
        dialog(a, SafeguardDialog.class).dismiss();

        click(a.findViewById(R.id.iv_calculator));
        CalculatorDialog calc = dialog(a, CalculatorDialog.class);
        // The dialog's root view is used to look up its fields, which live in the dialog's own
        // window, not the activity's.
        View c = calc.getDialog().findViewById(R.id.tv_rate).getRootView();
        // 7.0% is the product's base rate, shown before the privilege is added. Waiting here lets
        // the calculator finish loading before the inputs are set.
        waitFor(() -> text(c, R.id.tv_rate).equals("7.0%"));
        ((EditText) c.findViewById(R.id.et_money)).setText("10000");
        ((EditText) c.findViewById(R.id.et_day)).setText("90");
        click(c.findViewById(R.id.bt_compute));
        // 10000 at 7.5% is 750 a year, and 90/365 of that is 184.9315, shown rounded to two
        // places.
        assertEquals("184.93", text(c, R.id.tv_number)); // 10000 * (7.0 + 0.5)% * 90 / 365
    }

    @Test
    public void loggedOutSeesJoinWithoutRemainingAndSoldOutCannotBeBought() throws Exception {
        // No buyer is logged in here, so the button reads join and the remaining amount is hidden.
        ProductDetailActivityNew a = open("Y24001");
        assertEquals("马上加入", text(a, R.id.tv_into));
        assertEquals(View.GONE, a.findViewById(R.id.tv_amount_rest).getVisibility());

        buyer();
        // A zero remainder with a next opening time makes the button read sold out and the
        // remaining text show the opening time.
        server.product("M").restAmount = java.math.BigDecimal.ZERO;
        server.product("M").nextOpenDate = "2027-01-01";
        server.product("M").nextOpenTime = "10:00";
        ProductDetailActivityNew m = open("M001");
        assertEquals("已抢光", text(m, R.id.tv_into));
        assertTrue(!m.findViewById(R.id.ll_into).isEnabled());
        assertEquals("2027-01-01 10:00 开放", text(m, R.id.tv_amount_rest));
    }
}
