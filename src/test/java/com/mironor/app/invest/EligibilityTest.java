/*
 * Tests the check run before buying, from the product detail's buy button. Depending on the
 * server-side user, it starts the amount page, the identity page or the pay-password page, each
 * for a result. A RESULT_OK from one of those pages makes the detail screen check again and move
 * to the next missing item. The risk dialog and the identity-state answers are driven by calling
 * CheckUserInfoLogic.checkType directly with riskCheck set.
 */
package com.mironor.app.invest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.IntoActivity;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.ui.activity.SetPayPasswordActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.DefaultHtmlDialog;
import com.mironor.app.ui.dialog.DefaultVerticalTwoBtDialog;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EligibilityTest extends InvestCase {

    /**
     * A product code starting with the marker character shows the detail has loaded, so the buy
     * button has what it needs.
     */
    private ProductDetailActivityNew detail(String code) throws Exception {
        ProductDetailActivityNew a = Robolectric.buildActivity(ProductDetailActivityNew.class,
                new Intent().putExtra("pCode", code)).setup().get();
        waitFor(() -> text(a, R.id.tv_product_code).startsWith("第"));
        return a;
    }

    /**
     * Consumes the started-for-result entry, so each call returns the next screen the check
     * opened.
     */
    private static ShadowActivity.IntentForResult next(Activity a) throws Exception {
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        return shadowOf(a).getNextStartedActivityForResult();
    }

    @Test
    public void aUserWhoMayBuyGoesOnToTheAmountPage() throws Exception {
        buyer();
        ProductDetailActivityNew a = detail("Q6001");
        click(a.findViewById(R.id.ll_into));
        Intent into = next(a).intent;
        assertEquals(IntoActivity.class.getName(), into.getComponent().getClassName());
        // The amount page gets type 20 and request code 24, and the product code comes back
        // prefixed with P.
        assertEquals(20, into.getIntExtra("type", 0));
        assertEquals(24, into.getIntExtra("code", 0));
        assertEquals("PQ6001", into.getStringExtra("product_code"));
        // The server user records the product type the check was made for.
        assertEquals("Q6", server.users.get("13800000001").checkedType);
    }

    @Test
    public void missingRealNameThenPayPasswordLeadToTheirPagesAndBackToTheCheck() throws Exception {
        // This user has no real name, card or pay password, so the identity page comes first.
        ApiServer.User u = loggedIn("13800000002", "abc12345");
        ProductDetailActivityNew a = detail("Y001");
        click(a.findViewById(R.id.ll_into));
        ShadowActivity.IntentForResult auth = next(a);
        assertEquals(AuthActivity.class.getName(), auth.intent.getComponent().getClassName());
        assertEquals(320, auth.requestCode);

        // Filling the user on the server and returning RESULT_OK makes the detail screen check
        // again, now finding only the pay password missing.
        u.realName = "李四";
        u.cardNo = "6222020000000000002";
        shadowOf(a).receiveResult(auth.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult pwd = next(a);
        assertEquals(SetPayPasswordActivity.class.getName(), pwd.intent.getComponent().getClassName());
        assertEquals(220, pwd.requestCode);
        // The pay-password page carries the check response so it can continue the check when done.
        assertTrue(pwd.intent.hasExtra("checkuserinfologicresp"));

        u.payPassword = "123456";
        shadowOf(a).receiveResult(pwd.intent, Activity.RESULT_OK, null);
        assertEquals(IntoActivity.class.getName(), next(a).intent.getComponent().getClassName());
    }

    @Test
    public void riskDialogSavesTheRiskOrOpensTheTestAndTheIdentityAnswersShowTheirMessages() throws Exception {
        ApiServer.User u = buyer();
        ProductDetailActivityNew a = detail("Y24001");
        // A new logic on the loaded detail screen; riskCheck makes checkType 30 raise the risk
        // dialog.
        CheckUserInfoLogic logic = new CheckUserInfoLogic(a);
        logic.riskCheck = true;
        logic.checkType(30);
        DefaultVerticalTwoBtDialog risk = dialog(a, DefaultVerticalTwoBtDialog.class);
        assertEquals("恭喜您设置成功", text(risk.getDialog().getWindow().getDecorView(), R.id.htv_title));
        // Cancel opens the risk test page and does not save the risk.
        click(risk.getDialog().findViewById(R.id.bt_cancel));
        assertEquals(BannerWebActivity.class.getName(), next(a).intent.getComponent().getClassName());
        assertTrue(!u.riskDone);

        // The first screen has already started the test page, so a new detail screen and logic are
        // built for the ok path.
        a = detail("Y24001");
        logic = new CheckUserInfoLogic(a);
        logic.riskCheck = true;
        logic.checkType(30);
        click(dialog(a, DefaultVerticalTwoBtDialog.class).getDialog().findViewById(R.id.bt_ok));
        assertEquals(IntoActivity.class.getName(), next(a).intent.getComponent().getClassName());
        // The risk is saved after the amount page opens, so the flag is polled for.
        waitFor(() -> u.riskDone);

        // checking identity: with a go listener the user is asked to wait, without one the buy goes on
        u.authState = "5";
        logic.setGoListener(() -> { });
        logic.checkType(30);
        // Dismissed so the next lookup by the shared tag finds the new dialog rather than this
        // one.
        dialog(a, DefaultDialog.class).dismiss();
        // any other answer shows the server's message
        u.authState = "6";
        u.authMessage = "身份验证失败已超过3次";
        logic.checkType(30);
        DefaultHtmlDialog msg = dialog(a, DefaultHtmlDialog.class);
        // The message text is set after the dialog is found, so the test polls for it.
        waitFor(() -> text(msg.getDialog().getWindow().getDecorView(), R.id.tv_content).contains("超过3次"));
    }
}
