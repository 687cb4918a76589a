/*
 * A two-button dialog whose host activity must implement DefaultDialogCallBack; onAttach casts the
 * activity to that type, so any other host fails there with ClassCastException. newInstance packs
 * a message, a content string and both button labels into the arguments. setupDialog shows the
 * message, keeps content for later and overrides a label only when its text is non-empty. The
 * cancel button dismisses and then calls onDefaultOk, while the OK button passes the stored
 * content to onDefaultText and then dismisses.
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

public class DefaultTwoBtDialog extends BaseDialog {


    private DefaultDialogCallBack callback;
    @BindView(R.id.bt_cancel)
    TextView mTvCancel;
    @BindView(R.id.bt_ok)
    TextView mTvOk;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Read from the arguments in setupDialog and handed back unchanged by onRegret.
     */
    private String content;


    public static DefaultTwoBtDialog newInstance(String msg, String content, String okStr, String cancelStr) {
        DefaultTwoBtDialog frag = new DefaultTwoBtDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("content", content);
        args.putString("okStr", okStr);
        args.putString("cancelStr", cancelStr);
        frag.setArguments(args);

        return frag;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        Bundle bundle = getArguments();
        this.content = bundle.getString("content");
        tvHint.setText(bundle.getString("msg"));
        String okStr = bundle.getString("okStr");
        String cancelStr = bundle.getString("cancelStr");
        if (!TextUtils.isEmpty(okStr)) {
            mTvOk.setText(okStr);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            mTvCancel.setText(cancelStr);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cash_subscribe_regret;
    }

    @OnClick(R.id.bt_cancel)
    public void onCancel() {
        dismiss();
        // Here dismissal runs before the callback, the reverse of the order in onRegret.
        callback.onDefaultOk();
    }

    @OnClick(R.id.bt_ok)
    public void onRegret() {
        callback.onDefaultText(content);
        dismiss();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (DefaultDialogCallBack) activity;
    }
}
