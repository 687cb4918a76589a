/*
 * Shows an image verification code fetched from the server and hands the typed code to the host
 * activity, which must implement ImageCodeCallback because onAttach casts it. newInstance stores
 * an image path and a phone number. setupDialog keeps both and loads the image when the path is
 * non-empty, and tapping the image loads it again. The next button accepts only a four-character
 * entry, passes it to onImageCodeInput and dismisses; otherwise a toast appears and the dialog
 * stays open, as it does on outside taps.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.ImageCodeCallback;
import com.mironor.app.util.ToastUtil;

import timber.log.Timber;

public class ImageCodeDialog extends BaseDialog {

    public static ImageCodeDialog newInstance(String url, String phone) {
        ImageCodeDialog frag = new ImageCodeDialog();
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("PHONE", phone);
        frag.setArguments(args);
        return frag;
    }

    WukongClient client = AppModule.getWukongClient();
    @BindView(R.id.et_imgcode)
    EditText etImgcode;
    @BindView(R.id.iv_imgcode)
    ImageView ivImgcode;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_image_code;
    }

    private String url;
    private String phone;

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        dialog.setCanceledOnTouchOutside(false);
        Bundle bundle = getArguments();
        this.url = bundle.getString("URL");
        this.phone = bundle.getString("PHONE");
        if (!TextUtils.isEmpty(url)) {
            loadImage(url);
        }
    }

    private void loadImage(String url) {
        // Path "/captcha" and phone "123" give the base URL plus "/v1/captcha?mobile=123&time="
        // followed by the current millis. The changing time makes each reload request a distinct
        // URL.
        String imgurl = client.getBaseUrl() + "/v1" + url + "?mobile=" + phone + "&time=" + System.currentTimeMillis();
        Timber.d(imgurl);
        Glide.with(context).load(imgurl).into(ivImgcode);
    }

    ImageCodeCallback callback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (ImageCodeCallback) activity;
    }

    @OnClick(R.id.bt_imgcode_next)
    public void onNextClick(View view) {
        String imgcode = etImgcode.getText().toString();
        if (TextUtils.isEmpty(imgcode)) {
            ToastUtil.showLongToast(context, "验证码不能为空");
        } else if (imgcode.length() != 4) {
            ToastUtil.showLongToast(context, "验证码为4位");
        } else {
            callback.onImageCodeInput(imgcode);
            dismiss();
        }
    }

    @OnClick(R.id.iv_imgcode)
    public void onImgClick(View view) {
        loadImage(url);
    }

}
