/*
 * Changes either the trade password or the login password on one screen, chosen by an int extra
 * that the two static starters put into the launching Intent. initViews reads that extra into
 * taskType and adjusts title and hints, and the OK click sends it to the matching submit method.
 * Each submit method first runs validateInput, which copies the trimmed field text into the three
 * password fields that the network call then sends. Both requests share responseCallback, which
 * branches on the server's result code and on taskType, and for a wrong trade password opens a
 * dialog whose choices come back through onFindPassword and onRetryPassword.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.ChancePwdCallBack;
import com.mironor.app.ui.dialog.ChanceCashPwdDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends TopBarActivity implements ChancePwdCallBack {

    private static final String TASK_KEY = "task";
    /**
     * validateInput fills these, and the submit methods read them right after, so they hold the
     * values of the latest OK click.
     */
    private String oldPassword, newPassword, confirmPassword;

    // 1: 交易密码, 2: 登录密码
    private int taskType;

    @BindView(R.id.et_code) EditText mPwdEt;
    @BindView(R.id.et_password_1) EditText mPwd1Et;
    @BindView(R.id.et_password_2) EditText mPwd2Et;

    WukongClient wukongClient = AppModule.getWukongClient();
    UserEngine userEngine3 = AppModule.getUserEngine();

    /**
     * 启动交易密码修改
     *
     * @param context 上下文
     */
    public static void startTradePassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(TASK_KEY, 1);
        context.startActivity(intent);
    }

    public static void startLoginPassword(Context context) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        intent.putExtra(TASK_KEY, 2);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        initBackButton();
        // An Intent without the extra falls back to 2, so it is treated as a login password
        // change.
        taskType = getIntent().getIntExtra(TASK_KEY, 2);

        switch (taskType) {
            case 1:
                setTopBarTitle("修改交易密码");
                mPwdEt.setHint("原交易密码");
                mPwd1Et.setHint("请设置交易密码");
                mPwd2Et.setHint("请重复交易密码");
                break;
            // The login case keeps the hints defined in the layout and only changes the title.
            case 2:
                setTopBarTitle("修改登录密码");
                break;
        }
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {

        // Any other taskType value does nothing on OK.
        switch (taskType) {
            case 1:
                submitPayPassword();
                break;
            case 2:
                submitLoginPassword();
                break;
        }
    }

    /**
     * 提交交易密码修改
     */
    private void submitPayPassword() {
        if (validateInput()) {
            wukongClient.changePayPassword(oldPassword, newPassword, confirmPassword, responseCallback);
        }
    }

    /**
     * 提交登录密码後台
     */
    private void submitLoginPassword() {
        if (validateInput()) {
            wukongClient.changeLoginPassword(oldPassword, newPassword, confirmPassword, responseCallback);
        }
    }

    /**
     * 验证输入内容
     *
     * @return 验证通过返回true
     */
    private boolean validateInput() {
        // Trimming means spaces at either end are neither checked nor sent.
        oldPassword = mPwdEt.getText().toString().trim();
        newPassword = mPwd1Et.getText().toString().trim();
        confirmPassword = mPwd2Et.getText().toString().trim();
        // Checks run in order, and the first failure shows its message and returns false. For
        // example, old "abc123" and new "abc123" pass the format checks but stop at the equality
        // check.
        if (TextUtils.isEmpty(oldPassword)) {
            showMessage("原密码不能为空");
        } else if (!FormatUtil.isValidPassword(oldPassword)) {
            showMessage("原密码输入错误");
        } else {
            if (TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
                showMessage("新密码或重复密码不能为空");
            } else if (!FormatUtil.isValidPassword(newPassword)) {
                showMessage("新密码格式不正确，请输入6-16个英文字母、数字组合");
            } else if (oldPassword.equals(newPassword)) {
                showMessage("新密码不能与原密码相同，请重新输入");
            } else if (!newPassword.equals(confirmPassword)) {
                showMessage("两次输入的密码不相同，请重新输入");
            } else if (!FormatUtil.isValidPassword(confirmPassword)) {
                showMessage("新密码格式不正确，请输入6-16个英文字母、数字组合");
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFindPassword() {

        switch (taskType) {
            case 1:

                FindPayPwd1Activity.start(activity);
                break;
            case 2:

                // The login recovery screen gets the phone number of the current account.
                FindLoginPwdActivity.launch(activity, App.getInstance().getAccount().getPhoneNumber());
                break;
        }
    }

    @Override
    public void onRetryPassword() {
        // Only the old password field is cleared, so the new passwords the user typed stay in
        // place for the retry.
        mPwdEt.setText("");
    }

    /**
     * Both submit methods share this callback, so taskType, not the request, decides which success
     * or failure path runs.
     */
    ResponseCallback<BaseResp> responseCallback = new ProgressRespCallback<BaseResp>(this) {
        @Override
        public void onSuccess(BaseResp response) {
            super.onSuccess(response);

            BaseResp.Data d = response.getData();
            // When the response has no data, nothing beyond the parent callback's handling
            // happens.
            if (d != null){
                String result = d.getResult();
                if("2".equals(result)){
                    if (2 == taskType){
                        showLongToast("登录密码修改成功，请重新登录");
                        // The phone number is read before logout and clearLoginState run, and is
                        // then passed to the login screen.
                        String phoneNumber = ConfigUtil.getString("phone_number");
                        userEngine3.logout();
                        App.getInstance().clearLoginState();
                        // MainActivity is started first, and the login screen opens after it.
                        openActivity(MainActivity.class);
                        LoginPasswordActivity.startWithPhone(activity,phoneNumber);
                    }else {
                        showLongToast("交易密码修改成功");
                    }
                    // The screen closes after a successful change of either type.
                    finish();
                }else if("3".equals(result)){
                    showMessage(response.getMessage());
                }else{
                    // Any result other than "2" or "3" is treated as a wrong old password.
                    if (2 == taskType){
                        showMessage("原登录密码错误");
                    }else{
                        // This dialog calls back onFindPassword or onRetryPassword on this activity.
                        ChanceCashPwdDialog.newInstance("您的交易密码不正确，请重新输入").show(getSupportFragmentManager());

                    }
                }
            }

        }
    };


}
