/*
 * Takes a phone number, checks its format locally, then asks wukongClient.verifyMobile whether the
 * number is known. Based on the reply, it opens the password login screen or the registration
 * screen. The companion binder fills mPhoneEt and mBtNext and routes clicks and checkbox changes
 * to the handler methods here. The agreement checkbox controls whether the next button can be
 * pressed at all.
 */
package com.mironor.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.VerifyMobileResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;

public class InputPhoneActivity extends TopBarActivity {

    /**
     * Obtained once per activity instance, when the object is constructed.
     */
    WukongClient wukongClient = AppModule.getWukongClient();

    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.bt_next)
    Button mBtNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input_phone;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.please_input_phone));
        initBackButton();
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View view) {
        String phone = mPhoneEt.getText().toString();
        // A badly formed number never reaches the network; the user sees a re-input message
        // instead.
        if (FormatUtil.isPhoneNumber(phone)) {
            wukongClient.verifyMobile(phone, new ProgressRespCallback<VerifyMobileResp>(activity) {
                @Override
                public void onSuccess(VerifyMobileResp data) {
                    handleVerifyResult(data);
                }

                // Routes the response through the same handling.
                @Override
                public void handleResponse(VerifyMobileResp response) {
                    handleVerifyResult(response);
                }

                // The flags are tested in order, so the first true one wins: exist beats noExist,
                // which beats isActRegist. The boolean passed to RegisterActivity.start is false
                // for a plain unknown number and true for the isActRegist case. Any reply that
                // sets none of the flags shows the data-exception message.
                public void handleVerifyResult(VerifyMobileResp data) {
                    if (data.getData().exist()) {
                        // InputPhoneActivity.this is needed because a plain this inside the
                        // anonymous callback refers to the callback.
                        LoginPasswordActivity.startWithPhone(InputPhoneActivity.this.activity, phone);
                    } else if (data.getData().noExist()) {
                        RegisterActivity.start(InputPhoneActivity.this.activity, phone, false);
                    } else if (data.getData().isActRegist()) {
                        RegisterActivity.start(InputPhoneActivity.this.activity, phone, true);
                    } else {
                        InputPhoneActivity.this.showMessageRes(R.string.data_exception);
                    }
                }
            });
        } else {
            showMessageRes(R.string.you_input_number_fail_please_reinput);
        }
    }

    @OnClick(R.id.tv_user_agreement)
    public void onAgreementClick(View view) {
        // The address is read from the config key url_agreement, with the literal used as the
        // default.
        WebActivity.start(activity, ConfigUtil.getStringOrDefault(
                "url_agreement", "https://m.lender.example/trust/xy.htm"));
    }

    // The next button is only enabled while the agreement box is checked.
    @OnCheckedChanged(R.id.cb_read)
    public void onReadCheck(CompoundButton button, boolean isCheck) {
        mBtNext.setEnabled(isCheck);
    }

}
