/*
 * Shows a full-screen action image for 2 s, then opens MainActivity and finishes. Tapping the
 * image does the same thing early. onDestroy removes the pending runnable, so the delayed run
 * cannot fire after the screen has already gone through the tap path.
 */
package com.mironor.app.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;

public class SplashActionActivity extends BaseActivity implements Runnable {

    @BindView(R.id.iv_action)
    ImageView ivAction;

    @Override
    protected void initViews() {
        super.initViews();
        postToUiDelayed(this, 2000L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_action;
    }

    @OnClick(R.id.iv_action)
    public void onAction(View view) {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    public void run() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        removeFromUi(this);
    }
}
