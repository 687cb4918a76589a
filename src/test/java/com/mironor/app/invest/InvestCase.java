/*
 * Base of the buying tests, with helpers that walk the buy flow one screen at a time. intoIntent
 * goes from the product detail to the amount page, payIntent from there to the pay page, and pay
 * builds that page. paid confirms a paid order and returns the success screen. Each helper builds
 * the real screens from the previous intent and polls with waitFor until the next intent or view
 * appears. The dialog, message and started helpers read what a screen shows, and the @After resets
 * the payer flag that paid sets.
 */
package com.mironor.app.invest;

import com.mironor.app.StandInCase;
import com.mironor.app.pay.MobileSecurePayer;
import com.mironor.stub.ApiServer;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import android.content.Intent;

import com.mironor.app.R;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.PayOrderDialog;
import com.mironor.app.ui.activity.IntoActivityPay;
import com.mironor.app.ui.activity.IntoSuccessActivity;

import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.support.v4.app.FragmentActivity;

/** Base of the buying tests: a logged-in user who may buy (real name, card, pay password). */
public abstract class InvestCase extends StandInCase {

    /**
     * Logs in a fixed test user and fills every field the buy check requires, so the check goes
     * straight to the amount page.
     */
    protected ApiServer.User buyer() throws Exception {
        ApiServer.User u = loggedIn("13800000001", "abc12345");
        u.realName = "张三";
        u.idCardNo = "110101199001011234";
        u.cardNo = "6222020000000000001";
        u.bankName = "工商银行";
        u.payPassword = "123456";
        return u;
    }

    /** The screen the product detail's buy button leads to for a user the check lets buy. */
    protected Intent intoIntent(String productCode) throws Exception {
        ProductDetailActivityNew a = Robolectric.buildActivity(ProductDetailActivityNew.class,
                new Intent().putExtra("pCode", productCode)).setup().get();
        // The code line starts with the marker character only after the detail has loaded.
        waitFor(() -> text(a, R.id.tv_product_code).startsWith("第"));
        click(a.findViewById(R.id.ll_into));
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The pay page the amount page leads to for an amount of a product (with no coupon). */
    protected Intent payIntent(String productCode, String amount) throws Exception {
        com.mironor.app.ui.activity.IntoActivity a = Robolectric.buildActivity(com.mironor.app.ui.activity.IntoActivity.class,
                intoIntent(productCode)).setup().get();
        com.mironor.app.widget.CellView price = a.findViewById(R.id.cv_into_price);
        // The hint appears once the page has its limits; typing before that could be lost.
        waitFor(() -> price.getRightEt().getHint() != null);
        price.getRightEt().setText(amount);
        click(a.findViewById(R.id.bt_ok));
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** The pay page for an amount of a product, once it shows the user's cards. */
    protected IntoActivityPay pay(String code, String amount) throws Exception {
        IntoActivityPay a = Robolectric.buildActivity(IntoActivityPay.class, payIntent(code, amount)).setup().get();
        // Waits until the card list is set and the hint shows the per-payment limit, so the cards
        // are ready to pay with.
        waitFor(() -> ((android.widget.ListView) a.findViewById(R.id.lv_bank)).getAdapter() != null && text(a, R.id.lv_bank_hint).contains("单笔限额"));
        return a;
    }

    /** Taps pay and confirms the order dialog. */
    protected static void confirm(IntoActivityPay a) throws Exception {
        click(a.findViewById(R.id.bt_ok));
        // Paying goes through the PayOrderDialog, and its ok is what starts the payment.
        click(dialog(a, PayOrderDialog.class).getDialog().findViewById(R.id.bt_ok));
    }

    /** The success page of a paid buy. */
    protected Intent paid(String code, String amount) throws Exception {
        IntoActivityPay a = pay(code, amount);
        // The flag must be set before confirming, since the payer reads it when paying; the @After
        // puts it back.
        MobileSecurePayer.setPaidForTest(true);
        confirm(a);
        // Earlier started entries, such as outside screens, are passed over until the success
        // screen.
        return started(a, IntoSuccessActivity.class);
    }

    /** The next screen of the given class (null: an outside app's) started from a screen, passing over the ones before it. */
    protected static Intent started(android.app.Activity a, Class<?> screen) throws Exception {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals.
        Intent[] found = {null};
        waitFor(() -> {
            // Drains the started entries in order; ones that don't match are consumed and lost,
            // which is how earlier screens are passed over.
            for (Intent i; found[0] == null && (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                // A null screen matches only an intent without a component, one meant for an
                // outside app.
                found[0] = screen == null ? (i.getComponent() == null ? i : null) : i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The message of the DefaultDialog on a screen. */
    protected static String message(FragmentActivity a) throws Exception {
        DefaultDialog d = dialog(a, DefaultDialog.class);
        String m = text(d.getDialog().getWindow().getDecorView(), R.id.tv_content);
        // Dismissing and running the looper clears the tag, so a later dialog() call can't return
        // this same dialog.
        d.dismiss();
        ShadowLooper.idleMainLooper();
        return m;
    }

    /** The dialog BaseDialog.show added to the screen (it adds each under the tag "dialog"). */
    protected static <T extends Fragment> T dialog(FragmentActivity a, Class<T> type) throws Exception {
        // Only one dialog at a time is held under this tag, so the earlier one must be dismissed
        // before the next lookup.
        waitFor(() -> type.isInstance(a.getSupportFragmentManager().findFragmentByTag("dialog")));
        return type.cast(a.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    /** The text of a view of a screen (an Activity) or of a view tree. */
    protected static String text(Object root, int id) {
        // Works on either an Activity or a View so that dialog decor views can be searched the
        // same way as screens.
        View v = root instanceof android.app.Activity ? ((android.app.Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((android.widget.TextView) v).getText().toString();
    }

    /** A tap; the looper runs after it, as ButterKnife's listeners ignore a second tap until then. */
    protected static void click(View v) {
        v.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @After
    public void unpaid() {
        // Resets after every test, so a paid test never leaves the payer paying for the next one.
        MobileSecurePayer.setPaidForTest(false);
    }
}
