/*
 * Asks for an SMS verification code and returns it to the caller as the activity result. initViews
 * picks one of three modes from the extras: a dialog that outside touches cannot close and whose
 * confirm or cancel closes the screen, an error message, or an immediate code request. A
 * successful request starts a one-second countdown driven by this activity's own run method, which
 * swaps the seconds label back to the resend link at zero. Leaving by back or by the nav button
 * posts CashFinishEvent; submitting a code does not.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.CashFinishEvent;
import com.mironor.app.model.resp.SendViliCodeResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.dialog.DefaultDialog;

public class AuthPhoneActivity extends TopBarActivity implements Runnable {

    @BindView(R.id.tv_prompt)
    TextView mPromptTv;
    @BindView(R.id.et_code)
    EditText mCodeEt;
    @BindView(R.id.tv_second)
    TextView mSecondTv;
    @BindView(R.id.tv_resend)
    TextView mResendTv;

    WukongClient client = AppModule.getWukongClient();


    /**
     * Seconds left before resend is allowed, set from the server's sec value and lowered by one on
     * each tick.
     */
    private int countdown;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_phone;
    }

    /**
     * isThan selects the dialog mode, which shows message in a dialog that closes this screen on
     * confirm or on cancel.
     */
    public static void start(Context context, boolean isThan, String message){
        Intent starter = new Intent(context, AuthPhoneActivity.class);
        starter.putExtra("isThan", isThan);
        starter.putExtra("message", message);
        context.startActivity(starter);
    }

    /**
     * isError shows message once and does not request a code.
     */
    public static void startWithError(Context context, boolean isError, String message){
        Intent starter = new Intent(context, AuthPhoneActivity.class);
        starter.putExtra("isError", isError);
        starter.putExtra("message", message);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeFromUi(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.auth_phone);
        getTopBar().setLeftButton(R.drawable.slt_ic_nav_back, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finishWithCashEvent();
            }
        });

        Intent intent = getIntent();
        boolean isThan = intent.getBooleanExtra("isThan", false);
        boolean isError = intent.getBooleanExtra("isError", false);
        String message = intent.getStringExtra("message");
        App.getInstance().getAccount().getPhoneNumber();

        if(isThan){
            DefaultDialog defaultDialog = DefaultDialog.newInstance(message);
            defaultDialog.setCancelOnTouchOutside(false);
            defaultDialog.setDialogListener(new DefaultDialog.DefaultDialogListener() {
                @Override
                public void onConfirmClick(View v) {
                    super.onConfirmClick(v);
                    finishWithCashEvent();
                }

                @Override
                public void onCancelled(DefaultDialog dlg) {
                    super.onCancelled(dlg);
                    finishWithCashEvent();
                }
            });
            defaultDialog.show(getSupportFragmentManager());
        } else if(isError){
            showMessage(message);
        } else {
            sendSmsCode();
        }
    }

    private void sendSmsCode() {
        client.sendViliCode(new ProgressRespCallback<SendViliCodeResp>(activity) {
            @Override
            public void onSuccess(SendViliCodeResp sendViliCodeResp) {
                super.onSuccess(sendViliCodeResp);
                SendViliCodeResp.Data data = sendViliCodeResp.getData();
                // A reply without data changes nothing. A failure shows the server message and
                // sets countdown to 1 without posting a tick.
                if(data != null) {
                    if(data.isSuccess()) {
                        // Example with sec 60: the label shows 60 now, then 59 after one second,
                        // and so on until it shows 0 after sixty seconds and the resend link comes
                        // back.
                        countdown = data.getSec();
                        mResendTv.setVisibility(View.GONE);
                        mSecondTv.setVisibility(View.VISIBLE);
                        showCountdown(countdown);
                        postToUiDelayed(AuthPhoneActivity.this, 1000);
                    } else {
                        showMessage(sendViliCodeResp.getMessage());
                        countdown = 1;
                    }
                }

            }
        });
    }

    @OnClick(R.id.tv_resend)
    public void onResendClick(View v){
        sendSmsCode();
    }

    @OnClick(R.id.bt_next)
    public void onOKClick(View v) {
        String code = mCodeEt.getText().toString().trim();
        if(TextUtils.isEmpty(code)){
            showMessage("验证码不能为空");
            return;
        }
        Intent i = new Intent();
        i.putExtra("verifycode", code);
        setResult(RESULT_OK, i);
        activity.finish();
    }

    /**
     * Back and the nav button both go through finishWithCashEvent, so CashFinishEvent announces
     * that the flow ended without a code.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishWithCashEvent();
    }

    private void finishWithCashEvent() {
        postEvent(new CashFinishEvent());
        finish();
    }

    @Override
    public void run() {
        if(!isFinishing()){
            countdown--;
            showCountdown(countdown);
            if (countdown <= 0) {
                mResendTv.setVisibility(View.VISIBLE);
                mSecondTv.setVisibility(View.GONE);
            } else {
                postToUiDelayed(this, 1000);
            }
        }
    }

    /**
     * The count is passed as a string into the second_reget_check_code format resource.
     */
    public void showCountdown(int countdown) {
        mSecondTv.setText(getString(R.string.second_reget_check_code, countdown + ""));
    }
}
