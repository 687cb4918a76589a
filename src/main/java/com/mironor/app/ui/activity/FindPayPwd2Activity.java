/*
 * Second step of the trade password reset: setup reads the account's phone number and the ID card
 * from step one, shows a prompt with the formatted number and sends an SMS code at once.
 * sendSmsCode starts a 90-second countdown that run() advances once a second through
 * postToUiDelayed; failed sends set countdown to 1 so the next tick ends it and brings back the
 * resend link. When the server demands an image code, a dialog asks for it and onImageCodeInput
 * resends with it. onNextClick validates the code and both passwords, then calls findPayPassword
 * and branches on the result.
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

import com.mironor.app.App;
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
 * Runnable makes the activity itself the countdown tick, and ImageCodeCallback lets a typed image
 * code come back through onImageCodeInput.
 */
public class FindPayPwd2Activity extends TopBarActivity implements ImageCodeCallback, Runnable {

    /**
     * Read from the logged-in account in initViews; the prompt and every SMS request use it.
     */
    private String phoneNumber;

    /**
     * Seconds left before resending is offered: 90 after each send, 1 after a failed send so the
     * next tick reaches 0.
     */
    private int countdown;

    /**
     * The "idCard" extra from FindPayPwd1Activity.start, sent with the reset; getStringExtra gives
     * null if the extra is absent.
     */
    private String idCard;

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


    public static void start(Context context, String idCard) {
        Intent intent = new Intent(context, FindPayPwd2Activity.class);
        intent.putExtra("idCard", idCard);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.find_out_pass);
        initBackButton();

        phoneNumber = App.getInstance().getAccount().getPhoneNumber();
        idCard = getIntent().getStringExtra("idCard");

        mPromptTv.setText(getString(R.string.find_pay_password_prompt, FormatUtil.formatMobile(phoneNumber)));

        // The first code goes out with an empty image code as soon as the screen opens, which also
        // starts the countdown.
        sendSmsCode("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hands this Runnable, the tick posted by sendSmsCode and run, to removeFromUi when the
        // screen is destroyed.
        removeFromUi(this);
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View view) {

        // Unlike the ID card on step one, the code and passwords are not trimmed, so spaces count
        // as characters.
        String code = mCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showMessage("验证码不能为空");
            return;
        }
        String pwd1 = mPwd1Et.getText().toString();
        if (TextUtils.isEmpty(pwd1)) {
            showMessage("密码不能为空");
            return;
        }
        // Only the first password is format-checked; the second must equal it, so it meets the
        // same rule.
        if (!FormatUtil.isValidPassword(pwd1)) {
            showMessage(getString(R.string.password_format_prompt));
            return;
        }
        String pwd2 = mPwd2Et.getText().toString();
        if (TextUtils.isEmpty(pwd2)) {
            showMessage("重复密码不能为空");
            return;
        }
        if (!pwd1.equals(pwd2)) {
            showMessage("两次密码输入不一致，请重新输入");
            return;
        }

        client.findPayPassword(idCard, code, pwd1, pwd2, new ProgressRespCallback<BaseResp>(this) {
            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);

                BaseResp.Data data = resp.getData();
                if(data != null){
                    // Result "2" shows success, asks App to finish ChangePasswordActivity too and
                    // closes this screen; "1" toasts the message and restarts at step one; any
                    // other result shows the message and stays here.
                    if("2".equals(data.getResult())){
                        showSuccessMessage("交易密码重置成功");
                        App.getInstance().finishActivity(ChangePasswordActivity.class);
                        finish();
                    }
                    else if("1".equals(data.getResult())){
                        showToast(resp.getMessage());
                        FindPayPwd1Activity.start(activity);
                        finish();
                    }
                    else{
                        showMessage(resp.getMessage());
                    }
                }
            }
        });

    }

    private void sendSmsCode(String imageCode) {
        // The request is asynchronous: the countdown below starts right away, and a failing answer
        // later cuts it to 1.
        client.sendSms(phoneNumber, imageCode, "", new ResponseCallback<SmsCodeResp>() {
            @Override
            public void onSuccess(SmsCodeResp resp) {

                if (resp != null) {
                    if (resp.isSuccess()) {
                        SmsCodeResp.Data data = resp.getData();
                        if (data.isSuccess()) {
                            // 成功
                        } else {
                            // 失败
                            if (data.isNeedImgCode()) {
                                // The server wants an image code first; the dialog gets the image
                                // path and the phone number.
                                ImageCodeDialog.newInstance("/generateImageCode.html", phoneNumber).show(getSupportFragmentManager());
                            } else {
                                showMessage(resp.getMessage());
                            }
                            // With countdown at 1, the next tick takes it to 0, hides the seconds
                            // and shows the resend link instead of waiting out 90 seconds.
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

        // Replaces the resend link with the seconds text and starts at 90; ticks then show 89, 88
        // and so on.
        mResendTv.setVisibility(View.GONE);
        mSecondTv.setVisibility(View.VISIBLE);
        countdown = 90;
        showCountdown(countdown);
        postToUiDelayed(this, 1000);
    }

    @OnClick(R.id.tv_resend)
    public void onResendClick(View view) {
        sendSmsCode("");
    }

    @Override
    public void run() {
        // Once the activity is finishing, no further tick is posted, which ends the chain.
        if (!isFinishing()) {
            countdown--;
            showCountdown(countdown);
            // Starting from 90, the ninetieth tick reaches 0, restores the resend link and posts
            // nothing more.
            if (countdown <= 0) {
                mResendTv.setVisibility(View.VISIBLE);
                mSecondTv.setVisibility(View.GONE);
            } else {
                postToUiDelayed(this, 1000);
            }
        }
    }

    public void showCountdown(int currentSecond) {
        // The number is joined to "" so the format resource receives it as a string.
        mSecondTv.setText(getString(R.string.second_reget_check_code, "" + currentSecond));
    }

    @Override
    public void onImageCodeInput(String inputImageCode) {
        // Resending with the typed image code also restarts the countdown at 90.
        sendSmsCode(inputImageCode);
    }
}
