/*
 * Startup screen that shows an ad banner for 2.5 s and then opens WelcomeActivity on a first
 * start, or MainActivity otherwise. The banner is shown first from the cached "show_banner" object
 * and then refreshed from the server. Every response with a non-empty picture URL is cached again,
 * so the next launch shows the latest one. Tapping a banner that has a jump URL runs the routing
 * at once and hands the URL to MainActivity through static fields.
 */
package com.mironor.app.ui.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.resp.StartPicPesp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.ViewUtil;

public class SplashActivity extends BaseActivity implements Runnable {

    WukongClient client = AppModule.getWukongClient();

    private boolean isFirstStart;
    /**
     * Set only by clickSplash. It tells run() to pass jumpUrl on to MainActivity.
     */
    private boolean jumpClicked = false;

    @BindView(R.id.iv_splash_banner)
    ImageView mIvSplashBanner;//启动页
    private String jumpUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        super.initViews();

        MobclickAgent.onResume(this);

        // 优先显示缓存中的广告
        StartPicPesp s = ConfigUtil.getObject("show_banner", StartPicPesp.class);
        showStartPic(s);

        // 同时下载最新广告
        loadStartPic();

        // run() treats false as a first start and then writes true, so the welcome path is taken
        // once.
        isFirstStart = ConfigUtil.getBoolean("is_first_start");
        postToUiDelayed(this, 2500L);
    }

    @Override
    public void run() {
        // run can be reached from both the delay and a tap. Removing the pending callback stops
        // the delayed copy from running a second time after a tap.
        removeFromUi(this);
        MainActivity.showNewerGuide = true;

        // 用户首次启动显示欢迎页
        if (!isFirstStart) {
            ConfigUtil.putBoolean("is_first_start", true);

            openActivity(WelcomeActivity.class);
            if (jumpClicked && !TextUtils.isEmpty(jumpUrl)) {
                MainActivity.pendingBannerOpen = true;
                MainActivity.pendingBannerUrl = jumpUrl;
            }
            finish();
            return;
        }

        // Set only on the non-first-start path; the welcome path opens WelcomeActivity without it.
        MainActivity.needLockCheck = true;
        if (jumpClicked && !TextUtils.isEmpty(jumpUrl)) {
            MainActivity.pendingBannerOpen = true;
            MainActivity.pendingBannerUrl = jumpUrl;
        }
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removing the callback before super.onDestroy keeps run() from opening another screen
        // after this one is destroyed.
        removeFromUi(this);
        ViewUtil.releaseImage(mIvSplashBanner);

        super.onDestroy();
    }

    private void loadStartPic() {
        client.getStartPic(new ResponseCallback<StartPicPesp>() {
            @Override
            public void onSuccess(StartPicPesp resp) {
                super.onSuccess(resp);
                // This reply may arrive after run() has already left the screen. showStartPic
                // still caches it for the next launch.
                showStartPic(resp);
            }
        });
    }

    @OnClick(R.id.iv_splash_banner)
    void clickSplash() {
        // Taps are ignored until a jump URL is known, either from the cache or from the server.
        if (!TextUtils.isEmpty(jumpUrl)) {
            jumpClicked = true;
            postToUi(this);
        }
    }

    public void showStartPic(StartPicPesp resp) {
        if (resp != null) {
            StartPicPesp.Data startPic = resp.getData();
            if (startPic != null) {
                if (!TextUtils.isEmpty(startPic.getPicUrl())) {
                    // 缓存广告数据
                    ConfigUtil.putObject("show_banner", resp);

                    Glide.with(activity)
                         .load(startPic.getPicUrl())
                         .into(mIvSplashBanner);

                    // jumpUrl is only overwritten with a non-empty value, so a later response
                    // without a jump URL keeps the earlier one.
                    if (!TextUtils.isEmpty(startPic.getJumpUrl())) {
                        jumpUrl = startPic.getJumpUrl();
                    }
                }
            }
        }
    }
}
