/*
 * Asks the user to re-enter their account password and compares a digest of the input with the
 * stored account password. On a match it calls the host's ConfirmPasswordCallback and dismisses;
 * otherwise it shows the prompt text with a shake animation and stays open.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.callback.ConfirmPasswordCallback;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.DigestUtil;
import com.mironor.app.util.RootUtil;
import com.mironor.app.util.SecurityUtil;

public class ConfirmPasswordDialog extends BaseDialog {

    private ConfirmPasswordCallback callback;
    @BindView(R.id.et_password)
    EditText mPasswordEt;
    @BindView(R.id.tv_prompt)
    TextView mPromptTv;

    public static ConfirmPasswordDialog newInstance() {
        return new ConfirmPasswordDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_confirm_password;
    }

    @Override
    protected void setupDialog(final Dialog dialog) {
        super.setupDialog(dialog);
        // Forces the soft keyboard visible whenever the password field gains focus.
        mPasswordEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    dialog.getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {

            String input;
            // The digest must be in the same form as the stored account password.
            // SecurityUtil.hashString is used only on a rooted device with the
            // is_new_user_password flag set; every other case uses MD5.
            if (RootUtil.isRooted()) {
                if (ConfigUtil.getBoolean("is_new_user_password")) {
                    input = SecurityUtil.hashString(mPasswordEt.getText().toString());
                } else {
                    input = DigestUtil.md5(mPasswordEt.getText().toString());
                }
            } else {
                input = DigestUtil.md5(mPasswordEt.getText().toString());
            }

            // A mismatch leaves the dialog open so the user can retry, and the prompt stays
            // visible after the first failure.
            if (input.equals(App.getInstance().getAccount().getPassword())) {
                callback.onConfirm();
                dismiss();
            } else {
                mPromptTv.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.Shake).duration(500L).playOn(mPromptTv);
            }
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        // The host activity must implement ConfirmPasswordCallback or this cast throws.
        callback = (ConfirmPasswordCallback) act;
    }
}
