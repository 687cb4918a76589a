/*
 * Second step of phone login: it reads the phone number from the Intent, checks the typed password
 * and calls the login API. A successful login keeps the response data and opens the gesture-lock
 * screen with request code 1000; only when that screen returns RESULT_OK are the phone, password,
 * token and user model saved and the user sent back to the main screen. The login data is written
 * to and read back from the saved instance state, so it survives the activity being recreated
 * while the gesture screen is open.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.model.resp.LoginResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.ViewUtil;

public class LoginPasswordActivity extends TopBarActivity {
    @BindView(R.id.et_password)
    EditText mPassEt;

    private String phoneNumber;
    /**
     * Kept from onNextClick so that onActivityResult can save it after the gesture step.
     */
    private String password;

    UserEngine userEngine4 = AppModule.getUserEngine();
    WukongClient client = AppModule.getWukongClient();
    // 登录后立即设置手势密码，需要用到
    private LoginResp.Data loginData;

    public static void startWithPhone(Context context, String username) {
        Intent intent = new Intent(context, LoginPasswordActivity.class);
        intent.putExtra("phone_number", username);
        context.startActivity(intent);
    }

    // 需要保存登录数据
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("resp_data", loginData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreLoginData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreLoginData(savedInstanceState);
    }

    private void restoreLoginData(Bundle savedInstanceState) {
        // Runs from both onCreate and onRestoreInstanceState; the null check turns the second call
        // into a no-op once the data is restored.
        if (savedInstanceState != null && loginData == null) {
            loginData = savedInstanceState.getParcelable("resp_data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pass;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.please_input_pass);
        initBackButton();
        phoneNumber = getIntent().getStringExtra("phone_number");
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View body) {
        password = mPassEt.getText().toString();
        // Empty input and input that fails FormatUtil.isValidPassword get different messages, and
        // neither reaches the network.
        if (TextUtils.isEmpty(password)) {
            showMessage("登录密码不能为空");
            return;
        }
        if (!FormatUtil.isValidPassword(password)) {
            showMessage("登录密码不正确，请重新输入");
            return;
        }

        client.login(phoneNumber, password, new ProgressRespCallback<LoginResp>(activity) {
            @Override
            public void onSuccess(LoginResp resp) {
                super.onSuccess(resp);
                // The response data is stored even when the login fails; only a successful login
                // opens the gesture screen.
                loginData = resp.getData();
                if (loginData.success()) {//登陆成功
                    MobclickAgent.onEvent(activity, "loginSuccess");
                    MainActivity.showNewerGuide = true;
                    openActivityForResult(SetGestureLockActivity.class, 1000);
                } else {//登陆失败
                    MobclickAgent.onEvent(activity, "loginFail", loginData.getResult());
                    showMessage(resp.getMessage());
                }
            }
        });
    }


    @OnClick(R.id.tv_forgot_password)
    public void onForgotClick(View body) {
        // This activity finishes after launching password recovery, so going back does not return
        // here.
        FindLoginPwdActivity.launch(this, phoneNumber);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //手势密码设置成功回调
        if (resultCode == RESULT_OK && requestCode == 1000) {
            // The password saved here is the one captured on the last Next tap.
            userEngine4.saveLoginInfo(phoneNumber, password, loginData.getToken(), loginData.getUserModel());

            // Below API 11 every activity is finished and MainActivity is opened directly; from
            // API 11 on, ViewUtil.backToMain handles the return.
            if (Build.VERSION.SDK_INT >= 11) {
                ViewUtil.backToMain(activity);
            } else {
                App.getInstance().finishAllActivities();
                openActivity(MainActivity.class);
                finish();
            }
        }
    }
}
