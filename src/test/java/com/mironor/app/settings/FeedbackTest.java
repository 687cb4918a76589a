/*
 * Uses the server's redeem failure text to make SubscribeCashActivity show WaringDialog with that
 * text. The warning's tv_feedback opens FeedbackDialog. An OK with empty content leaves the dialog
 * open and sends nothing. Once text is entered, OK delivers it to the server user's opinions and
 * the dialog closes.
 */
package com.mironor.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.app.ui.dialog.FeedbackDialog;
import com.mironor.app.ui.dialog.WaringDialog;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends SettingsCase {

    /**
     * Returns the first fragment in the manager that is an instance of type, or null. The cast
     * lets callers use it as a dialog.
     */
    private static DialogFragment shown(FragmentManager fm, Class<?> type) {
        return (DialogFragment) fm.getFragments().stream().filter(type::isInstance).findFirst().orElse(null);
    }

    @Test
    public void feedbackFromAFailedWithdrawalIsSentAndAnEmptyOneIsNot() throws Exception {
        ApiServer.User u = loggedIn("13800000005", "abc12345");
        server.redeemFailure = "转让退出失败";
        FragmentManager fm = Robolectric.buildActivity(SubscribeCashActivity.class).setup().get().getSupportFragmentManager();
        // The warning appears only after the failed request answers, so it is polled for.
        waitFor(() -> shown(fm, WaringDialog.class) != null);
        WaringDialog warning = (WaringDialog) shown(fm, WaringDialog.class);
        assertEquals("转让退出失败", ((TextView) warning.getDialog().findViewById(R.id.tv_content)).getText().toString());
        warning.getDialog().findViewById(R.id.tv_feedback).performClick();
        ShadowLooper.idleMainLooper();
        FeedbackDialog feedback = (FeedbackDialog) shown(fm, FeedbackDialog.class);
        feedback.getDialog().findViewById(R.id.bt_ok).performClick();
        ShadowLooper.idleMainLooper();
        // The dialog is still showing, and u.opinions is still empty here. That is why the later
        // wait can rely on the first entry being the typed text.
        assertTrue(feedback.getDialog().isShowing());
        ((EditText) feedback.getDialog().findViewById(R.id.et_content)).setText("希望增加产品");
        feedback.getDialog().findViewById(R.id.bt_ok).performClick();
        waitFor(() -> !u.opinions.isEmpty());
        // The list's toString shows that exactly one opinion arrived, with the text unchanged.
        assertEquals("[希望增加产品]", u.opinions.toString());
        // After dismissal the dialog may be gone or only hidden; either is accepted.
        assertTrue(feedback.getDialog() == null || !feedback.getDialog().isShowing());
    }
}
