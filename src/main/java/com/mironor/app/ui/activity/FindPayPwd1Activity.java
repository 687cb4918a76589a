/*
 * First step of resetting the trade password: reads an ID card number, checks it locally for
 * emptiness and format, then asks the server through WukongClient.verifyIdCard. Only a response
 * whose data result is "2" opens FindPayPwd2Activity with the number and closes this screen. Any
 * other result shows the server's message, and null data gets no further handling here.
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
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.FormatUtil;

/**
 * 交易密码重置：界面1
 */
public class FindPayPwd1Activity extends TopBarActivity {

    @BindView(R.id.et_id_card)
    EditText mIdCardEt;

    /**
     * Taken from AppModule when the activity object is built, before onCreate runs.
     */
    WukongClient client = AppModule.getWukongClient();

    /**
     * Starts with no extras; FindPayPwd2Activity calls this to restart the flow when the reset
     * answers with result "1".
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPayPwd1Activity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password_1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle("请输入身份证号");
        initBackButton();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View view) {
        // Trimmed so surrounding spaces neither pass the empty check nor reach the format check,
        // the server or the next screen.
        final String idCard = mIdCardEt.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            showMessage("身份证号不能为空，请重新输入");
            return;
        }
        if (!FormatUtil.isValidIdCard(idCard)) {
            showMessage("您的身份证号不正确，请重新输入");
            return;
        }

        // The anonymous callback reads idCard, which is why it is final, and passes this activity
        // to ProgressRespCallback.
        client.verifyIdCard(idCard, new ProgressRespCallback<BaseResp>(this) {
            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);

                BaseResp.Data data = resp.getData();
                if(data != null){
                    if("2".equals(data.getResult())){
                        FindPayPwd2Activity.start(activity, idCard);
                        // Finishing here keeps Back on step two from returning to this screen.
                        finish();
                    }
                    else{
                        showMessage(resp.getMessage());
                    }
                }
            }
        });
    }

}
