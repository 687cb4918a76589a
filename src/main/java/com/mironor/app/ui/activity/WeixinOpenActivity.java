/*
 * A screen with a title and back button whose next button starts the activity from
 * AppUtil.wechatLauncherIntent, showing a toast saying WeChat was not detected if starting it
 * throws.
 */
package com.mironor.app.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.util.AppUtil;

public class WeixinOpenActivity extends TopBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weixin_open;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.my_weixin);
        initBackButton();
    }

    @OnClick(R.id.bt_next)
    public void onNextClick(View v) {
        try {
            // Any exception, such as no activity handling the intent, ends in the toast rather
            // than a crash.
            startActivityForResult(AppUtil.wechatLauncherIntent(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("未检测到微信");
        }
    }
}
