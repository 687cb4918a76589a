package com.mironor.app.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.net.WukongClient;

/**
 * 图形验证码
 */
public class ImageCodeActivity extends TopBarActivity {

    @BindView
    EditText etImgcode;
    @BindView
    ImageView ivImgcode;

    WukongClient client = AppModule.provideWukongClient();

    /**
     * Relative path from the "img_url" extra, joined to the client base URL on every load.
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

        // If the extra is missing this is null, and the concatenation in loadImage then yields the
        // base URL plus "null".
        imgUrl = getIntent().getStringExtra("img_url");
        loadImage(imgUrl);
    }

    private void loadImage(String url) {
        Glide.with(this).load(client.getBaseUrl() + url).into(ivImgcode);
    }

    @OnClick
    public void onNextClick(View view) {
        etImgcode.getText().toString();
        finish();
    }

    @OnClick
    public void onImgClick(View view) {
        // Tapping the image loads the same URL again.
        loadImage(imgUrl);
    }
}
