package com.mironor.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.mironor.app.R;
import com.mironor.app.ui.activity.MoreActivity;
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

    @Test
    public void feedbackFromTheWarningIsSentAndAnEmptyOneIsNot() throws Exception {
        ApiServer.User u = loggedIn("13800000005", "abc12345");
        FragmentManager fm = Robolectric.buildActivity(MoreActivity.class).setup().get().getSupportFragmentManager();
        WaringDialog warning = WaringDialog.newInstance("赎回失败");
        warning.show(fm);
        ShadowLooper.idleMainLooper();
        warning.getDialog().findViewById(R.id.tv_feedback).performClick();
        ShadowLooper.idleMainLooper();
        FeedbackDialog feedback = (FeedbackDialog) fm.getFragments().stream()
                .filter(f -> f instanceof FeedbackDialog).findFirst().get();
        feedback.getDialog().findViewById(R.id.bt_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(feedback.getDialog().isShowing());
        ((EditText) feedback.getDialog().findViewById(R.id.et_content)).setText("希望增加产品");
        feedback.getDialog().findViewById(R.id.bt_ok).performClick();
        waitFor(() -> !u.opinions.isEmpty());
        assertEquals("[希望增加产品]", u.opinions.toString());
        assertTrue(feedback.getDialog() == null || !feedback.getDialog().isShowing());
    }
}
