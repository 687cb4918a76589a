/*
 * Shows an image code fetched from the server at the path in the "img_url" extra and returns
 * whatever the user types as the "img_code" extra with RESULT_OK. Glide loads the image with disk
 * caching off and the memory cache skipped, so each load asks the server again.
 */
package com.mironor.app.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.net.WukongClient;

/**
 * 图形验证码
 */
public class ImageCodeActivity extends TopBarActivity {

    @BindView(R.id.et_imgcode)
    EditText etImgcode;
    @BindView(R.id.iv_imgcode)
    ImageView ivImgcode;

    WukongClient client = AppModule.getWukongClient();

    /**
     * Kept so that a tap on the image can load the same path again.
     */
    private String imgUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_code;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.img_code_hint);
        initBackButton();

        imgUrl = getIntent().getStringExtra("img_url");
        loadImage(imgUrl);
    }

    private void loadImage(String url) {
        // The extra is a path joined to client.getBaseUrl(); neither cache is used, so a repeat
        // load fetches anew.
        Glide.with(this).load(client.getBaseUrl() + url).diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(ivImgcode);
    }

    @OnClick(R.id.bt_imgcode_next)
    public void onNextClick(View view) {
        // The typed text is returned as is, even when empty; leaving with Back instead gives the
        // caller RESULT_CANCELED.
        setResult(RESULT_OK, new Intent().putExtra("img_code", etImgcode.getText().toString()));
        finish();
    }

    @OnClick(R.id.iv_imgcode)
    public void onImgClick(View view) {
        // Tapping the image loads the same URL again, past the caches.
        loadImage(imgUrl);
    }
}
