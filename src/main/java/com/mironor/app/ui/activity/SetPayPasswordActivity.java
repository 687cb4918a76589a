/*
 * Lets the user set a transaction password by typing it twice, checks it locally, then sends it to
 * the server through WukongClient. If the activity was started with a CheckUserInfoLogicResp extra
 * under "checkuserinfologicresp", the user-info check is run again after the server replies.
 * Without that extra, a successful reply simply returns RESULT_OK and finishes the screen.
 */
package com.mironor.app.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.CheckUserInfoLogicResp;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.FormatUtil;

public class SetPayPasswordActivity extends TopBarActivity {

    /**
     * Obtained from AppModule when the activity object is constructed, before any view exists.
     */
    WukongClient client = AppModule.getWukongClient();

    @BindView(R.id.et_password_1)
    EditText mPwd1Et;
    @BindView(R.id.et_password_2)
    EditText mPwd2Et;

    /**
     * Null when the screen is launched without the extra. It decides whether a server reply leads
     * to recheckUserInfo or to finishing.
     */
    private CheckUserInfoLogicResp checkUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle("设置交易密码");
        initBackButton();
        checkUserInfo = getIntent().getParcelableExtra("checkuserinfologicresp");
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        // pwd1 is trimmed before the checks, while pwd2 is read as typed. The equality test
        // therefore needs the second entry without surrounding spaces: "abc123" against "abc123 "
        // fails.
        String pwd1 = mPwd1Et.getText().toString().trim();
        String pwd2;
        if (TextUtils.isEmpty(pwd1)) {
            showMessage("密码不能为空");
            return;
        }

        // The format rule lives in FormatUtil.isValidPassword; the prompt text comes from a string
        // resource.
        if (!FormatUtil.isValidPassword(pwd1)) {
            showMessage(getString(R.string.password_format_prompt));
            return;
        }

        pwd2 = mPwd2Et.getText().toString();
        if (!pwd1.equals(pwd2)) {
            showMessage("两次输入的交易密码不相同，请重新输入");
            return;
        }

        // 发起交易密码设置请求
        client.setPayPassword(pwd1, pwd2, new ProgressRespCallback<BaseResp>(SetPayPasswordActivity.this) {

            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);
                BaseResp.Data data = resp.getData();
                if (data != null) {
                    // Only a result of "2" counts as success. Any other result shows the server's
                    // message. If data is null, nothing happens beyond super.onSuccess.
                    if ("2".equals(data.getResult())) {
                        showLongToast("交易密码设置成功");
                        if (checkUserInfo != null) {
                            recheckUserInfo();
                        } else {
                            setResult(RESULT_OK);
                            activity.finish();
                        }
                    } else {
                        showMessage(resp.getMessage());
                        if (checkUserInfo != null) {
                            recheckUserInfo();
                        }
                    }
                }
            }

        });
    }

    /**
     * Builds a fresh CheckUserInfoLogic seeded with the stored response. riskCheck and scene are
     * set before requestCheck so that the request uses them.
     */
    void recheckUserInfo() {
        CheckUserInfoLogic checkUserInfoLogic = new CheckUserInfoLogic(activity);
        checkUserInfoLogic.applyResp(checkUserInfo);
        checkUserInfoLogic.riskCheck = true;
        checkUserInfoLogic.scene = "1";
        checkUserInfoLogic.requestCheck();
    }
}
