/*
 * A confirmation dialog on the pay-order layout. OK notifies the host Activity through
 * BindCardDialogCallback and then dismisses; Cancel only dismisses.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.BindCardDialogCallback;
import com.mironor.app.widget.HtmlTextView;

public class BindCardDialog extends BaseDialog {
    private BindCardDialogCallback callback;

    @BindView(R.id.tv_price)
    HtmlTextView mPriceTv;
    @BindView(R.id.tv_year_hint)
    TextView mYearHintTv;

    public static BindCardDialog newInstance() {
        return new BindCardDialog();
    }

    @Override
    protected int getLayoutId() {
        // Because it reuses this layout, the layout must contain tv_price, tv_year_hint, bt_ok and
        // bt_cancel.
        return R.layout.dialog_pay_order;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        mPriceTv.setText("" + "" + "" + "");
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        // The host is notified before the dialog is dismissed.
        callback.onConfirm();
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host Activity must implement BindCardDialogCallback, or this cast throws
        // ClassCastException.
        callback = (BindCardDialogCallback) activity;
    }
}
