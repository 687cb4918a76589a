/*
 * Collects a real name and an ID card number, checks their format locally, asks the user to
 * confirm, then submits them and polls the server until verification settles. onOkClick validates
 * the input and opens the confirm dialog. onConfirm resets the polling state and submits.
 * pollAuthResult schedules checks on the UI thread and calls itself again while the server answers
 * with code 102. Success sets RESULT_OK and closes the activity; code 101, running out of
 * intervals, or any other failure shows a message instead.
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

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.model.resp.CheckAjaxUserInfoResp;
import com.mironor.app.model.resp.CheckIdCardNameResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.AuthConfirmCallback;
import com.mironor.app.ui.dialog.AuthConfirmDialog;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.FormatUtil;

public class AuthActivity extends TopBarActivity implements AuthConfirmCallback {

    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.et_id_card)
    EditText mIdCardEt;
    /**
     * authFlag arrives as is_real_name. When it is true, initViews opens with a toast asking the
     * user to enter their details again.
     */
    public static void start(Context context, boolean authFlag){
        Intent starter = new Intent(context, AuthActivity.class);
        starter.putExtra("is_real_name", authFlag);
        context.startActivity(starter);
    }

    WukongClient client = AppModule.getWukongClient();
    UserEngine userEngine2=AppModule.getUserEngine();


    private String realName;
    private String idCard;

    private boolean isRealName;

    /**
     * Read from is_real_name_result, which start never sets. When true, a successful check skips
     * updating the stored user info.
     */
    private boolean isRealNameResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.auth));
        initBackButton();
        isRealName = getIntent().getBooleanExtra("is_real_name", false);
        isRealNameResult = getIntent().getBooleanExtra("is_real_name_result", false);
        if(isRealName){
            showToast("身份信息有误，请重新输入");
        }
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        // The name is checked before the ID card, so only the first problem found is reported, and
        // the confirm dialog opens only when both pass.
        realName = mNameEt.getText().toString().trim();
        if(TextUtils.isEmpty(realName)){
            showMessage("真实姓名不能为空，请重新输入");
            return;
        } else if(!FormatUtil.isValidName(realName)){
            showMessage("真实姓名信息输入有误，请重新输入");
            return;
        }

        idCard = mIdCardEt.getText().toString().trim();
        if(TextUtils.isEmpty(idCard)){
            showMessage("身份证号不能为空，请重新输入");
            return;
        } else if(!FormatUtil.isValidIdCard(idCard)){
            showMessage("您输入的身份证号码有误，请重新输入");
            return;
        }

        AuthConfirmDialog.newInstance(realName, idCard).show(getSupportFragmentManager());
    }

    /**
     * Reached from the confirm dialog through AuthConfirmCallback, using the realName and idCard
     * that onOkClick saved.
     */
    @Override
    public void onConfirm() {
        // Clearing the list and setting the index to -1 makes the first check run with no delay,
        // and lets the next 102 reply load a fresh interval list.
        intervalTimes = null;
        retryIndex = -1;
        client.authIdCardName(idCard, realName, new ProgressRespCallback<CheckIdCardNameResp>(this) {
            @Override
            public void onSuccess(CheckIdCardNameResp checkIdCardNameResp) {
                super.onSuccess(checkIdCardNameResp);
                // A null data block counts as failure, just as isSuccess false does; either case
                // shows the server message and polling does not start.
                if(checkIdCardNameResp.getData() != null && checkIdCardNameResp.getData().isSuccess()) {
                    showLoadingDialog(true);
                    pollAuthResult();
                } else {
                    showMessage(checkIdCardNameResp.getMessage());
                }
            }
        });
    }

    private String timeOutMessage;
    /**
     * Seconds to wait before each retry, parsed from the first 102 reply; null until that reply
     * arrives.
     */
    private int[] intervalTimes;
    /**
     * Index of the next wait in intervalTimes, raised once each time a check is scheduled.
     */
    private int retryIndex;
    /**
     * When the server sends T, confirming a timeout dialog closes the activity; otherwise the user
     * stays on the form.
     */
    private boolean userCenterFlag;

    // Polls the verification result, waiting between tries as the server's interval list says
    private void pollAuthResult(){
        long time = 0;
        // Trace with intervals 3,5,10: the first call has no list, so it runs the check at once
        // and moves the index to 0. The first 102 reply loads [3,5,10] and calls back in, which
        // waits 3000 ms (index becomes 1), then 5000 ms, then 10000 ms. A fourth 102 finds index 3
        // equal to the length and shows the timeout message. So n intervals allow n+1 checks.
        if(intervalTimes != null && retryIndex >= 0){
            if(retryIndex >= intervalTimes.length) {
                dismissLoadingDialog();
                showMessageDialog(timeOutMessage, new DefaultDialog.DefaultDialogListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        super.onConfirmClick(v);
                        if (userCenterFlag) {
                            finish();
                        }
                    }
                });
                return;
            }
            // Interval entries are in seconds; multiplying by 1000 gives the delay in
            // milliseconds.
            time = intervalTimes[retryIndex] * 1000;
        }

        postToUiDelayed(new Runnable() {
            @Override
            public void run() {
                // 查询是否验证成功ajax
                client.checkAjaxUserInfo(new ToastRespCallback<CheckAjaxUserInfoResp>(activity){
                    @Override
                    public void onSuccess(CheckAjaxUserInfoResp resp) {
                        super.onSuccess(resp);
                        if(resp.isSuccess()) {
                            dismissLoadingDialog();
                            showLongToast("认证成功");
                            // Both branches return RESULT_OK; only the second also stores the
                            // verified name and ID card locally.
                            if(isRealNameResult){
                                setResult(RESULT_OK);
                            } else {
                                userEngine2.updateUserInfo(realName, idCard);
                                setResult(RESULT_OK);
                            }
                            activity.finish();
                        } else {
                            if("102".equals(resp.getCode())) {
                                // The list is parsed only on the first 102 reply of a submission,
                                // and each comma-separated entry must parse as an int. Later
                                // replies keep this list, along with the timeout text and flag
                                // taken from that first reply.
                                if(intervalTimes == null) {
                                    String[] intervals = resp.getData().getIntervalTimes().split(",");
                                    intervalTimes = new int[intervals.length];
                                    for (int i = 0; i < intervals.length; i++) {
                                        intervalTimes[i] = Integer.parseInt(intervals[i]);
                                    }
                                    timeOutMessage = resp.getData().getTimeOutMsg();
                                    userCenterFlag = "T".equals(resp.getData().getUsercenterFlag());
                                }

                                if(intervalTimes != null) {
                                    pollAuthResult();
                                    return;
                                }
                            } else if("101".equals(resp.getCode())) {
                                userCenterFlag = "T".equals(resp.getData().getUsercenterFlag());
                                dismissLoadingDialog();
                                showMessageDialog(resp.getData().getTimeOutMsg(), new DefaultDialog.DefaultDialogListener() {
                                    @Override
                                    public void onConfirmClick(View v) {
                                        super.onConfirmClick(v);
                                        if (userCenterFlag) {
                                            finish();
                                        }
                                    }
                                });
                                return;
                            }
                            // Any other code closes the loading dialog and shows the server
                            // message.
                            dismissLoadingDialog();
                            showMessage(resp.getMessage());
                        }
                    }
                });
            }
        }, time);

        // The increment runs straight after scheduling, before the delayed check replies, so the
        // call made from a 102 reply already sees the next index.
        retryIndex++;
    }
}
