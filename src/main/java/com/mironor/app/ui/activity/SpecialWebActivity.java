/*
 * Web screen for a special-sale product, which adds a buy button below WebActivity's page. The
 * button state comes from the static specialVo, which must be set before the activity starts and
 * is cleared in onDestroy. A tap runs checkSpecial for logged-in users and opens
 * InputPhoneActivity for everyone else. A delivered WebActivityEvent finishes the screen.
 */
package com.mironor.app.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.event.WebActivityEvent;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.util.ToastUtil;

public class SpecialWebActivity extends WebActivity {

    @BindView(R.id.bt_buy)
    Button mBtBuy;

    /**
     * Static, so it is shared across instances and set from outside before launch. Nulling it on
     * destroy means a later launch without a new value shows the network toast.
     */
    static SpecialSaleResp.SpecialVo specialVo;

    private CheckUserInfoLogic checkUserInfoLogic;

    @Override
    protected boolean isUrlInterceptEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_special;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    protected void initViews() {
        super.initViews();
        checkUserInfoLogic = new CheckUserInfoLogic(activity);
        if (specialVo != null) {
            if (specialVo.isShow()) {
                mBtBuy.setEnabled(true);
                mBtBuy.setText("马上投资");
            } else {
                mBtBuy.setEnabled(false);
                mBtBuy.setText("已抢光");
            }
        }else {
            ToastUtil.showErrorToast(activity,"网络连接不稳定，请检查");
        }
        // 未登录时，显示入口按钮 马上加入
        if (!account.isLogin()) {
            mBtBuy.setEnabled(true);
            mBtBuy.setText("马上加入");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        specialVo = null;
    }
    @OnClick(R.id.bt_buy)
    public void onBuyClick(View view) {
        if (specialVo != null) {
            if (account.isLogin()) {
                // Passes the product name, product code, package code and the whole specialVo to
                // checkSpecial.
                checkUserInfoLogic.checkSpecial(50, specialVo.getProductName(), specialVo.getProductCode(), specialVo.getProductPackageCode(), specialVo);
            } else {
                activity.openActivity(InputPhoneActivity.class);
            }
        }else {
            ToastUtil.showErrorToast(activity,"网络连接不稳定，请检查");
        }
    }
    /**
     * Closes this screen whenever a WebActivityEvent is delivered to this handler.
     */
    public void onEventMainThread(WebActivityEvent event) {
        finish();
    }
}
