/*
 * Second step of registration for a phone number. It requests an SMS code on entry, runs a
 * 90-second resend countdown, checks the code, the password pair, the invite code and the
 * agreement box, then registers and logs in. The is_act_regist extra picks the server path: it
 * hides the invite field and calls registerSetNewPassword instead of register. After login the
 * gesture lock screen opens with request code 1000, and the login is saved only when it returns
 * RESULT_OK, so loginData and password must last until then. The activity is itself the countdown
 * Runnable and the ImageCodeCallback that retries the SMS request.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.LoginResp;
import com.mironor.app.model.resp.RegisterResp;
import com.mironor.app.model.resp.RegisterSetNewPwdResp;
import com.mironor.app.model.resp.SmsCodeResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.ImageCodeCallback;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.ImageCodeDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.CheckBox;
import com.mironor.app.widget.HtmlTextView;

public class RegisterActivity extends TopBarActivity implements ImageCodeCallback, Runnable{

    /**
     * Number taken from the intent; used for the SMS request and the register call.
     */
    private String phone;

    @BindView(R.id.et_code) EditText mCodeEt;
    @BindView(R.id.et_password_1) EditText mPwd1Et;
    @BindView(R.id.et_password_2) EditText mPwd2Et;
    @BindView(R.id.et_invite_code) EditText mInviteCodeEt;
    @BindView(R.id.tv_resend) TextView mResendTv;
    @BindView(R.id.tv_second) TextView mSecondTv;
    @BindView(R.id.tv_prompt) TextView mPromptTv;
    @BindView(R.id.tv_invite_prompt_title) TextView mInviteTitleTv;
    @BindView(R.id.ll_invite_content) View mInviteContentView;
    @BindView(R.id.cb_agreement) CheckBox mAgreementCb;
    @BindView(R.id.invite_conent1) HtmlTextView mInViteContent1;
    @BindView(R.id.invite_conent2) HtmlTextView mInViteContent2;
    @BindView(R.id.ll_invite_prompt) LinearLayout mInvitePromptLL;
    @BindView(R.id.iv_invite_prompt_line) ImageView mIvInviteLine;

    WukongClient client = AppModule.getWukongClient();
    /**
     * When true, no invite code is asked for and registration goes through registerSetNewPassword.
     */
    private boolean isActRegist = false;

    public static void start(Context context, String phone, boolean
            isActRegist) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("phone_number", phone);
        intent.putExtra("is_act_regist", isActRegist);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // loginData holds the token needed in onActivityResult, so it is saved in case the
        // activity is recreated while the gesture lock screen is open.
        outState.putParcelable("resp_data", loginData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreData(savedInstanceState);
    }

    private void restoreData(Bundle savedInstanceState){
        // Called from both onCreate and onRestoreInstanceState; the null check keeps the first
        // restored value and makes the second call do nothing.
        if(savedInstanceState != null && loginData == null){
            loginData = savedInstanceState.getParcelable("resp_data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.register));
        initBackButton();
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone_number");
        isActRegist = intent.getBooleanExtra("is_act_regist", false);
        mPromptTv.setText(getString(R.string.find_pay_password_prompt, FormatUtil.formatMobile(phone)));
        // The invite field and its prompt are hidden because this path never sends an invite code.
        if (isActRegist) {
            mInviteCodeEt.setVisibility(View.GONE);
            mInvitePromptLL.setVisibility(View.GONE);
        }

        // The hint strings carry font-colour markup for the HtmlTextView widgets.
        mInViteContent1.setText("· 填写&lt;font color='#FF7C8A'&gt;好友邀请码&lt;/font&gt;，和好友一起拿特权");
        mInViteContent2.setText("· 无好友邀请码，填&lt;font color='#FF7C8A'&gt;666666&lt;/font&gt;也能拿特权");
        // Asks for the first SMS code at once with an empty image code; the reply may ask for an
        // image code instead.
        sendSmsCode("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending countdown tick so run is not called after the activity is destroyed.
        removeFromUi(this);
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View view){
        String code = mCodeEt.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showMessage("验证码不能为空");
            return;
        }
        String pwd1 = mPwd1Et.getText().toString();
        if (!FormatUtil.isValidPassword(pwd1)) {
            showMessage("密码格式不正确，请输入6-16个英文字母、数字组合");
            return;
        }
        String pwd2 = mPwd2Et.getText().toString();
        if (!pwd1.equals(pwd2)) {
            showMessage("两次密码不相同，请重新输入");
            return;
        }
        final String inviteCode = mInviteCodeEt.getText().toString();
        // Without an invite code a dialog is shown and nothing is sent.
        if (!isActRegist && TextUtils.isEmpty(inviteCode)) {
            DefaultDialog dialog = DefaultDialog.newInstance(getResources().getString(R.string.regist_invite_hint));
            dialog.setDialogListener(new DefaultDialog.DefaultDialogListener() {
                @Override
                public void onConfirmClick(View view) {
                    // Confirming fills in the fixed code quoted in the second invite hint and
                    // moves the cursor to its end; the user must tap next again to submit.
                    super.onConfirmClick(view);
                    mInviteCodeEt.setText("666666");
                    ViewUtil.moveCursorToEnd(mInviteCodeEt);
                }
            });
            dialog.show(getSupportFragmentManager());
            return;
        }
        // The custom CheckBox reports its checked state through isSelected.
        if (!mAgreementCb.isSelected()) {
            showMessage("请同意用户协议");
            return;
        }
        if(isActRegist){
            client.registerSetNewPassword(phone, code, pwd1, pwd2, new ProgressRespCallback<RegisterSetNewPwdResp>(this) {
                @Override
                public void onSuccess(RegisterSetNewPwdResp response) {
                    super.onSuccess(response);
                    RegisterSetNewPwdResp.Data data = response.getData();
                    if (data != null) {
                        if (data.isSuccess()) {
                            loginAfterRegister(data.getMobile());
                        } else {
                            showMessage(response.getMessage());
                            countdown = 1;
                        }
                    }
                }
            });
        } else {
            // The register call also sends the invite code, which registerSetNewPassword does not.
            client.register(phone, code, pwd1, pwd2, inviteCode, new ProgressRespCallback<RegisterResp>(activity) {
                @Override
                public void onSuccess(RegisterResp response) {
                    super.onSuccess(response);
                    handleRegisterResult(response);
                }
            });
        }
    }

    private void handleRegisterResult(RegisterResp response){
        RegisterResp.Data data = response.getData();
        if (data.isSuccess()) {
            showLongToast("注册成功");
            loginAfterRegister(data.getMobile());
        } else {
            // The failure is logged as an analytics event with the server's result value before
            // the message is shown.
            MobclickAgent.onEvent(activity, "registerFail", data.getResult());
            showMessage(response.getMessage());
        }
    }

    private LoginResp.Data loginData;
    private String password;
    /**
     * Logs in with the mobile number returned by the server and the first password field; two
     * analytics events record the success, the second with the channel name as prefix.
     */
    private void loginAfterRegister(String phone){

        // Kept in a field because onActivityResult needs the plain password for saveLoginInfo.
        password = mPwd1Et.getText().toString();
        MobclickAgent.onEvent(activity, "registerSuccess");
        MobclickAgent.onEvent(activity,AppUtil.getUmengChannel(activity)+"_registerSuccess");
        client.login(phone, password, new ProgressRespCallback<LoginResp>(activity) {
            @Override
            public void onSuccess(LoginResp response) {
                super.onSuccess(response);
                loginData = response.getData();
                if (loginData.success()) {
                    MainActivity.showNewerGuide = true;
                    // Request code 1000 is the one onActivityResult checks before saving the
                    // login.
                    openActivityForResult(SetGestureLockActivity.class, 1000);
                } else {
                    showMessage(response.getMessage());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the gesture lock screen is left without RESULT_OK, nothing is saved and the user
        // stays on this screen.
        if (resultCode == RESULT_OK && requestCode == 1000) {
            userEngine.saveLoginInfo(
                    loginData.getUserModel().getMobile(),
                    password,
                    loginData.getToken(),
                    loginData.getUserModel());
            // From Honeycomb on, ViewUtil.backToMain is used; older versions finish every
            // activity, open MainActivity and finish this one.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
                ViewUtil.backToMain(activity);
            }else {
                App app = App.getInstance();
                app.finishAllActivities();
                openActivity(MainActivity.class);
                finish();
            }
        }
    }

    @OnClick(R.id.tv_invite_prompt_title)
    public void onInviteTitleClick(View view){
        // Toggles the invite detail, its divider line and the arrow icon together, so the three
        // always match.
        if(mInviteContentView.getVisibility() == View.GONE){
            mIvInviteLine.setVisibility(View.VISIBLE);
            mInviteContentView.setVisibility(View.VISIBLE);
            ViewUtil.setDrawableRight(mInviteTitleTv, R.drawable.ic_arrow_top);
        } else {
            mIvInviteLine.setVisibility(View.GONE);
            mInviteContentView.setVisibility(View.GONE);
            ViewUtil.setDrawableRight(mInviteTitleTv, R.drawable.ic_arrow_down);
        }
    }

    @OnClick(R.id.tv_resend)
    public void onResendClick(View view) {
        sendSmsCode("");
    }

    @OnClick(R.id.tv_agreement)
    public void onAgreementClick(View view) {
        WebActivity.start(activity, ConfigUtil.getStringOrDefault("url_agreement", "https://m.finance.example/trust/xy.htm"));
    }

    /**
     * Sends the SMS request and starts the countdown without waiting for the reply: countdown
     * becomes 90, is shown, and run is scheduled one second later. Any failure sets countdown to
     * 1, so the next tick takes it to 0 and brings back the resend link. For example, a failure
     * after 10 seconds ends the remaining 80 at once.
     */
    private void sendSmsCode(String imgCode) {
        client.sendSms(phone, imgCode, "register", new ResponseCallback<SmsCodeResp>() {
            @Override
            public void onSuccess(SmsCodeResp response) {
                if (response != null) {
                    // The outer isSuccess is the request result; the inner data.isSuccess says
                    // whether the code was actually sent.
                    if (response.isSuccess()) {
                        SmsCodeResp.Data data = response.getData();
                        if (!data.isSuccess()) {
                            if (data.isNeedImgCode()) {
                                // The server asked for an image code; the dialog is given the
                                // image path and the phone number.
                                ImageCodeDialog dialog = ImageCodeDialog.newInstance("/generateImageCode.html", phone);
                                dialog.show(getSupportFragmentManager());
                            } else {
                                showToast(response.getMessage());
                            }
                            countdown = 1;
                        }
                    } else {
                        showMessage(response.getMessage());
                        countdown = 1;
                    }
                } else {
                    showMessage("验证码发送失败");
                    countdown = 1;
                }
            }

            @Override
            public void onFailure(Throwable error, int errorCode) {
                showMessage("验证码发送失败");
                countdown = 1;
            }
        });
        mResendTv.setVisibility(View.GONE);
        mSecondTv.setVisibility(View.VISIBLE);
        countdown = 90;
        showCountdown(countdown);
        postToUiDelayed(this, 1000L);
    }

    private int countdown;
    @Override
    public void run() {
        if (!isFinishing()) {
            showCountdown(--countdown);
            if (countdown <= 0) {
                mResendTv.setVisibility(View.VISIBLE);
                mSecondTv.setVisibility(View.GONE);
            } else {
                postToUiDelayed(this, 1000l);
            }
        }
    }

    public void showCountdown(int second) {
        // The second count is turned into a string before it goes into the string resource.
        mSecondTv.setText(getString(R.string.second_reget_check_code, "" + second));
    }

    @Override
    public void onImageCodeInput(String imgCode) {
        sendSmsCode(imgCode);
    }
}
