/*
 * Screen for resetting the login password of the phone number it is started with. Opening it sends
 * an SMS code request and starts a 90-second countdown, which the class advances once a second as
 * its own Runnable until a resend link appears. A failed send, or a reply that needs an image
 * code, cuts the countdown short. The code entered in the image-code dialog comes back through
 * onImageCodeInput and repeats the SMS request. onNextClick checks the form locally before
 * submitting; on success it opens the password login screen for the same number and finishes this
 * screen.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.SmsCodeResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.ImageCodeCallback;
import com.mironor.app.ui.dialog.ImageCodeDialog;
import com.mironor.app.util.FormatUtil;

/**
 * 找回登录密码
 */

public class FindLoginPwdActivity extends TopBarActivity implements ImageCodeCallback, Runnable {


    private String phoneNumber;
    /**
     * Seconds left before resend is offered. requestSmsCode sets it to 90, run() decrements it,
     * and the failure paths force it to 1.
     */
    private int countdown;

    @BindView(R.id.et_code)
    EditText mCodeEt;

    @BindView(R.id.et_password_1)
    EditText mPwd1Et;

    @BindView(R.id.et_password_2)
    EditText mPwd2Et;

    @BindView(R.id.tv_resend)
    TextView mResendTv;

    @BindView(R.id.tv_second)
    TextView mSecondTv;

    @BindView(R.id.tv_prompt)
    TextView mPromptTv;

    WukongClient client = AppModule.getWukongClient();

    /**
     * The extra key must match the one initViews() reads; without the extra, getStringExtra
     * returns null and phoneNumber is null.
     */
    public static void launch(Context context, String phoneNum) {
        Intent starter = new Intent(context, FindLoginPwdActivity.class);
        starter.putExtra("phone_number", phoneNum);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_login_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle("找回密码");
        initBackButton();

        phoneNumber = getIntent().getStringExtra("phone_number");

        mPromptTv.setText(getString(R.string.find_pay_password_prompt, FormatUtil.formatMobile(phoneNumber)));

        // The empty string means no image code; a later request from onImageCodeInput passes the
        // user's code instead.
        requestSmsCode("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeFromUi is given the same Runnable that the countdown posts. run() also returns
        // early once isFinishing() is true, so a late tick does not touch the views.
        removeFromUi(this);
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View view) {
        // The checks run in this order: code present, password present, password format valid,
        // repeat matches. The first failure shows a message and returns without any network call.
        String code = mCodeEt.getText().toString();
        if(TextUtils.isEmpty(code)) {
            showMessage("验证码不能为空");
            return;
        }

        String pwd1 = mPwd1Et.getText().toString();
        if(TextUtils.isEmpty(pwd1)) {
            showMessage("密码不能为空");
            return;
        }

        boolean format = FormatUtil.isValidPassword(pwd1);
        if(!format) {
            showMessageRes(R.string.password_format_prompt);
            return;
        }

        String pwd2 = mPwd2Et.getText().toString();
        if(!pwd1.equals(pwd2)) {
            showMessage("重复密码不一致");
            return;
        }

        client.findLoginPassword(code, phoneNumber, pwd1, pwd2, new ProgressRespCallback<BaseResp>(this) {
            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);
                BaseResp.Data data = resp.getData();
                if(data != null) {
                    // Only a result of exactly "4" counts as success; any other result shows the
                    // server's message. Putting the constant first keeps a null result from
                    // throwing.
                    if("4".equals(data.getResult())) {
                        showLongToast("密码找回成功，请登录");
                        LoginPasswordActivity.startWithPhone(activity, phoneNumber);
                        finish();
                    } else {
                        showMessage(resp.getMessage());
                    }
                }
            }
        });
    }

    private void requestSmsCode(String imgCode) {
        client.sendSms(phoneNumber, imgCode, "", new ResponseCallback<SmsCodeResp>() {
            @Override
            public void onSuccess(SmsCodeResp resp) {
                if (resp != null) {
                    if (resp.isSuccess()) {
                        SmsCodeResp.Data data = resp.getData();
                        // A response that succeeds overall can still report a data-level failure.
                        // If that failure needs an image code, the dialog is shown and its answer
                        // returns through onImageCodeInput.
                        if (!data.isSuccess()) {
                            if (data.isNeedImgCode()) {
                                ImageCodeDialog.newInstance("/generateImageCode.html", phoneNumber).show(getSupportFragmentManager());
                            } else {
                                showMessage(resp.getMessage());
                            }
                            // Setting 1 rather than 0 lets the running tick chain finish: the next
                            // run() decrements it to 0 and brings back the resend link.
                            countdown = 1;
                        }
                    } else {
                        showMessage("验证码发送失败");
                        countdown = 1;
                    }
                } else {
                    showMessage("验证码发送失败");
                    countdown = 1;
                }
            }

            @Override
            public void onFailure(Throwable throwable, int statusCode) {
                showMessage("验证码发送失败");
                countdown = 1;
            }
        });

        // The countdown UI is set up right after the request is issued, without waiting for its
        // callback; the callbacks may then shorten it.
        mResendTv.setVisibility(View.GONE);
        mSecondTv.setVisibility(View.VISIBLE);
        countdown = 90;
        showCountdown(countdown);
        postToUiDelayed(this, 1000L);
    }

    @OnClick(R.id.tv_resend)
    public void onResendClick(View view) {
        requestSmsCode("");
    }

    @Override
    public void run() {
        if (isFinishing()) return;
        // Pre-decrement: starting from 90, the first tick shows 89. The 90th tick, about 90 s
        // after the request, shows 0 and reveals the resend link instead of posting again.
        showCountdown(--countdown);
        if (countdown <= 0) {
            mResendTv.setVisibility(View.VISIBLE);
            mSecondTv.setVisibility(View.GONE);
        } else {
            postToUiDelayed(this, 1000L);
        }
    }

    public void showCountdown(int countdown) {
        mSecondTv.setText(getString(R.string.second_reget_check_code, "" + countdown));
    }

    @Override
    public void onImageCodeInput(String code) {
        requestSmsCode(code);
    }
}
