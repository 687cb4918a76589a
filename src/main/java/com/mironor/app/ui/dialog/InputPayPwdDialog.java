/*
 * Shows a cash amount, passed in at creation, inside an HTML message and collects a trade password
 * that it hands to the host activity through InputPayPwdCallback. newInstance stores the amount in
 * the arguments under "cash_money", and setupDialog reads it back from there. onAttach casts the
 * activity to the callback, so the host activity must implement InputPayPwdCallback. The OK
 * handler checks the input with FormatUtil.isValidPassword, then either forwards it or replaces
 * this dialog with a DefaultDialog message. The forgot link opens FindPayPwd1Activity.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.activity.FindPayPwd1Activity;
import com.mironor.app.ui.callback.InputPayPwdCallback;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.HtmlTextView;

public class InputPayPwdDialog extends BaseDialog {

    @BindView(R.id.et_password)
    EditText mPasswordEt;

    @BindView(R.id.tv_prompt)
    TextView mPromptTv;

    @BindView(R.id.tv_content)
    HtmlTextView mContentTv;

    private InputPayPwdCallback callback;

    /**
     * The amount goes into the arguments Bundle rather than a field because fragment arguments are
     * restored when the framework recreates the dialog.
     */
    public static InputPayPwdDialog newInstance(String cashMoney) {
        InputPayPwdDialog dialog = new InputPayPwdDialog();

        Bundle bundle = new Bundle();
        bundle.putString("cash_money", cashMoney);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pay_pwd;
    }

    @Override
    protected void setupDialog(final Dialog dialog) {
        super.setupDialog(dialog);
        String cashMoney = getArguments().getString("cash_money");
       // The amount is joined into markup that HtmlTextView renders, wrapped in a font tag; for
       // cashMoney "100.00" the colored span holds exactly "100.00".
       mContentTv.setText("转让退出金额为&lt;font color='#FF7C8A'&gt;"+cashMoney+"&lt;/font&gt;元");
        // When the field gains focus, the dialog window asks for the soft keyboard to stay
        // visible; losing focus changes nothing.
        mPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        String password = mPasswordEt.getText().toString();

        // An empty field closes this dialog and shows a DefaultDialog prompt in its place; the
        // callback is not called.
        if (TextUtils.isEmpty(password)) {
            dismiss();
            DefaultDialog.newInstance("密码没有输入，请输入交易密码").show(getFragmentManager());
            return;
        }

        // Only a password that passes FormatUtil.isValidPassword reaches the callback, and the
        // callback runs before dismiss.
        if (FormatUtil.isValidPassword(password)) {
            callback.onPayPwdInput(password);
            dismiss();
        } else {
            // A password that fails the format check also never reaches the callback.
            dismiss();
            DefaultDialog.newInstance("交易密码错误，请重新输入").show(getFragmentManager());
        }
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_forgot_password)
    public void onForgotClick(View view) {
        FindPayPwd1Activity.start(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the host activity does not implement
        // InputPayPwdCallback; onOkClick relies on this field having been set here.
        callback = (InputPayPwdCallback) activity;
    }
}
