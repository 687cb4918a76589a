/*
 * A two-button dialog with an HTML title and message that an outside tap cannot dismiss.
 * newInstance stores the title, the message and both labels in the arguments, and setupDialog
 * fills the views from them, overriding a label only when it is non-empty. The callback comes from
 * setCallback, which must be called before either button is clicked, because both handlers call it
 * without a null check. Cancel dismisses and then calls onDefaultOk; OK dismisses and then calls
 * onDefaultText with an empty string.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.DefaultDialogCallBack;
import com.mironor.app.widget.HtmlTextView;

public class DefaultVerticalTwoBtDialog extends BaseDialog {

    public static DefaultVerticalTwoBtDialog newInstance(String title, String msg, String okStr, String cancelStr) {
        DefaultVerticalTwoBtDialog frag = new DefaultVerticalTwoBtDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("msg", msg);
        args.putString("okStr", okStr);
        args.putString("cancelStr", cancelStr);
        frag.setArguments(args);

        return frag;
    }

    private DefaultDialogCallBack callback;
    @BindView(R.id.bt_cancel)
    TextView mTvCancel;
    @BindView(R.id.bt_ok)
    TextView mTvOk;
    @BindView(R.id.htv_hint)
    HtmlTextView tvHint;
    @BindView(R.id.htv_title)
    HtmlTextView tvTitle;

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        dialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getArguments();
        tvHint.setText(bundle.getString("msg"));
        tvTitle.setText(bundle.getString("title"));
        String okStr = bundle.getString("okStr");
        String cancelStr = bundle.getString("cancelStr");
        if (!TextUtils.isEmpty(okStr)) {
            mTvOk.setText(okStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            // The label is wrapped in u tags, so "Later" is set as "<u>Later</u>".
            mTvCancel.setText("<u>" + cancelStr + "</u>");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cash_subscribe_regret_v;
    }

    @OnClick(R.id.bt_cancel)
    public void onCancel() {
        dismiss();
        callback.onDefaultOk();
    }

    @OnClick(R.id.bt_ok)
    public void onRegret() {
        dismiss();
        callback.onDefaultText("");
    }


    /**
     * This override only calls the superclass; no callback is taken from the activity here.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    public void setCallback(DefaultDialogCallBack callback) {
        this.callback = callback;
    }
}
