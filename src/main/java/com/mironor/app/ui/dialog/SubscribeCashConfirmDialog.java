/*
 * Asks the user to confirm a designated arrival date, shows a value derived from it, and reports
 * confirmation to the hosting activity. newInstance stores the date text in the arguments under
 * "content". onAttach takes the activity as the callback. setupDialog fills both text views, and
 * the OK button calls onConfirm before dismissing.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.SubscribeCashConfirmCallBack;
import com.mironor.app.util.TimeUtil;
import com.mironor.app.widget.HtmlTextView;

public class SubscribeCashConfirmDialog extends BaseDialog {
    @BindView(R.id.tv_hint_content)
    TextView mTvContent;
    @BindView(R.id.tv_hint_content2)
    HtmlTextView mTvContent2;

    private SubscribeCashConfirmCallBack callback;

    public static SubscribeCashConfirmDialog newInstance(String content) {
        SubscribeCashConfirmDialog dialog = new SubscribeCashConfirmDialog();
        Bundle arguments = new Bundle();
        arguments.putString("content", content);
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        String value = getArguments().getString("content");
        mTvContent.setText("本次指定到账日：" + value);
        // The second line is markup for HtmlTextView; it wraps the result of TimeUtil.getNextMonth
        // on the same argument in a colored font tag.
        mTvContent2.setText("下次可指定到账月份：&lt;font color='#FF7C8A'&gt;" + TimeUtil.getNextMonth(value) + "&lt;/font&gt;");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cash_subscribe_confirm;
    }

    @OnClick(R.id.bt_cancel)
    public void onCancel() {
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    public void onRegret() {
        callback.onConfirm();
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException unless the activity implements
        // SubscribeCashConfirmCallBack; onRegret relies on this field being set here.
        callback = (SubscribeCashConfirmCallBack) activity;
    }
}
