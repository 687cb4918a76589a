/*
 * Shows a warning message with an OK button and a feedback link, and reports how it ended to an
 * optional listener. When a listener is set, onDestroyView calls onCancelled unless OK was
 * pressed, then calls onDestroyed. Pressing OK clears the flag that triggers the cancel report,
 * dismisses, and then calls onOkClick.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class WaringDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView mContentTv;

    /**
     * Cleared only by the OK button, so closing the dialog any other way, including through
     * feedback, is reported as a cancel.
     */
    private boolean dismissCallbackEnabled = true;
    private boolean cancelableOnTouchOutside = true;

    /**
     * Package-visible and null unless a caller assigns it; the no-op base class lets callers
     * override only the events they need.
     */
    DefaultDialogListener listener;

    public static WaringDialog newInstance(String content) {
        WaringDialog dialog = new WaringDialog();
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_waring;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        mContentTv.setText(getArguments().getString("content"));
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (listener != null) {
            if (dismissCallbackEnabled) {
                listener.onCancelled(this);
            }
            listener.onDestroyed(this);
        }
    }

    @OnClick(R.id.tv_feedback)
    public void onFeedbackClick(View v) {
        // Shows the feedback dialog on this dialog's fragment manager before dismissing; the flag
        // is left set, so the listener sees a cancel.
        FeedbackDialog.newInstance().show(getFragmentManager());
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Cleared before dismiss so the destroy-time callback skips onCancelled for a close made
        // with OK.
        dismissCallbackEnabled = false;
        dismiss();
        if (listener != null) {
            listener.onOkClick(v);
        }
    }

    public static class DefaultDialogListener {
        public void onCancelled(WaringDialog dialog) {
        }

        public void onDestroyed(WaringDialog dialog) {
        }

        public void onOkClick(View v) {
        }
    }
}
