/*
 * Shows a hint text passed through newInstance and lets the user either start password recovery or
 * try the password again; each button notifies the host activity, which must implement
 * ChancePwdCallBack, and then closes the dialog.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.ChancePwdCallBack;

public class ChanceCashPwdDialog extends BaseDialog {


    private ChancePwdCallBack callback;

    @BindView(R.id.tv_chance_pwd_hint)
    TextView tvChancePwdHint;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chance_cash_pwd;
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // Throws ClassCastException if the host activity does not implement ChancePwdCallBack.
        callback =(ChancePwdCallBack) act;
    }


    @OnClick(R.id.bt_find_pwd)
    public void onFindClick(View view){
        callback.onFindPassword();
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view){
        callback.onRetryPassword();
        dismiss();
    }


    public static ChanceCashPwdDialog newInstance(String s) {

        ChanceCashPwdDialog dialog = new ChanceCashPwdDialog();

        Bundle bundle = new Bundle();
        bundle.putString("content", s);
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // Reads the hint that newInstance stored under "content".
        tvChancePwdHint.setText(getArguments().getString("content"));
    }


}
