/*
 * A general confirm dialog that shows content text with an OK button and an optional cancel
 * button; the newInstance variants put the button labels in the arguments. Results go to an
 * optional DefaultDialogListener: button clicks call onConfirmClick or onCancelClick. When the
 * view is destroyed, onDismissed always fires, and onCancelled fires unless OK was pressed.
 * Touches outside are forwarded to an optional OnOutSideClick listener, and
 * setCancelOnTouchOutside decides whether they also cancel the dialog.
 */
package com.mironor.app.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.WKDialog;

public class DefaultDialog extends BaseDialog {
    @BindView(R.id.bt_cancel)
    Button mBtCancel;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.tv_content)
    HtmlTextView mContentTv;

    /**
     * Only the OK handler clears this, so every other way of closing, such as the cancel button,
     * back or an outside touch, reports onCancelled.
     */
    private boolean notifyCancel = true;
    DefaultDialogListener dialogListener;

    private OnOutSideClick outSideClickListener;

    /**
     * Read in setupWkDialog, so setCancelOnTouchOutside must be called before the dialog is set up
     * to take effect.
     */
    private boolean cancelOnTouchOutside = true;

    public static DefaultDialog newInstance(String content) {

        DefaultDialog dialog = new DefaultDialog();

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        dialog.setArguments(bundle);

        return dialog;
    }

    public static DefaultDialog newInstanceWithOkText(String content,String okStr) {

        DefaultDialog dialog = new DefaultDialog();

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("okStr",okStr);
        dialog.setArguments(bundle);

        return dialog;
    }

    public static DefaultDialog newInstanceWithButtons(String content,String okStr,String cancelStr) {

        DefaultDialog dialog = new DefaultDialog();

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("okStr",okStr);
        bundle.putString("cancelStr",cancelStr);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_default;
    }

    @Override
    protected void setupWkDialog(WKDialog dialog) {
        mContentTv.setText(getArguments().getString("content"));
        String okStr = getArguments().getString("okStr");
        String cancelStr = getArguments().getString("cancelStr");
        // An empty or missing okStr keeps the layout's default OK label.
        if(!TextUtils.isEmpty(okStr)) {
            mBtOk.setText(okStr);
        }

        // The cancel button is shown only when a cancel label was supplied, e.g.
        // newInstance(content) hides it and newInstanceWithButtons(content, ok, "No") shows it.
        mBtCancel.setVisibility(TextUtils.isEmpty(cancelStr)?View.GONE:View.VISIBLE);
        mBtCancel.setText(cancelStr);

        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnTouchOutside(new WKDialog.OnTouchOutside() {
            @Override
            public void onTouchOutside() {
                if(outSideClickListener!=null)
                    outSideClickListener.onOutSideClick();
            }
        });
    }

    public void setOnOutSideClickListener(OnOutSideClick listener){
        this.outSideClickListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialogListener != null) {
            if (notifyCancel) {
                dialogListener.onCancelled(DefaultDialog.this);
            }
            dialogListener.onDismissed(DefaultDialog.this);
        }
    }

    @OnClick(R.id.bt_ok)
    @Instrumented
    public void onClick(View confirmView) {
        VdsAgent.onClick(this, confirmView);
        // Cleared before dismiss so onDestroyView skips onCancelled for a confirmed dialog.
        notifyCancel = false;
        dismiss();
        if (dialogListener != null) {
            dialogListener.onConfirmClick(confirmView);
        }
    }

    @OnClick(R.id.bt_cancel)
    public void onCancleClick(View cancelView) {
        dismiss();
        if (dialogListener != null) {
            dialogListener.onCancelClick(cancelView);
        }
    }

    /**
     * Returns this so it can be chained after a newInstance call.
     */
    public DefaultDialog setDialogListener(DefaultDialogListener listener) {
        this.dialogListener = listener;
        return this;
    }

    public DefaultDialog setCancelOnTouchOutside(boolean cancelOnTouchOutside){
        this.cancelOnTouchOutside = cancelOnTouchOutside;
        return this;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the events
     * they need.
     */
    public static class DefaultDialogListener {
        public void onConfirmClick(View confirmView) {
        }

        public void onCancelClick(View cancelView) {
        }

        public void onCancelled(DefaultDialog DefaultDialog) {
        }

        public void onDismissed(DefaultDialog DefaultDialog) {
        }
    }

    public interface OnOutSideClick{
        void onOutSideClick();
    }
}
