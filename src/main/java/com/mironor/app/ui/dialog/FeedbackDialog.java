/*
 * Collects free-text feedback and sends it through the WukongClient obtained from AppModule. On an
 * OK click the text is read. Empty input shakes the field for 500 ms and leaves the dialog open,
 * while any other input is passed to userOpinion with a null second argument and the dialog
 * closes.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.net.WukongClient;

public class FeedbackDialog extends BaseDialog {

    WukongClient client = AppModule.getWukongClient();

    public static FeedbackDialog newInstance() {
        return new FeedbackDialog();
    }

    @BindView(R.id.et_content)
    EditText mContentEt;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_feedback;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
    }

    @OnClick(R.id.bt_ok)
    @Instrumented
    public void onClick(View v) {
        // Reports the click to VdsAgent before the feedback is handled.
        VdsAgent.onClick(this, v);
        String content = mContentEt.getText().toString();
        if (TextUtils.isEmpty(content)) {
            YoYo.with(Techniques.Shake).duration(500L).playOn(mContentEt);
        } else {
            client.userOpinion(content, null);
            dismiss();
        }
    }

}
