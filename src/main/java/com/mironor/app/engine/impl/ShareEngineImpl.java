/*
 * Shares a web page link to a WeChat chat or timeline and opens the app's page in a market app.
 * The WeChat API is created and registered once in the constructor and reused for every share.
 * Without an image URL the request is sent at once with the launcher icon as thumbnail. With one,
 * Glide downloads the image first and the request is sent from the download callback, so sending
 * is asynchronous and is skipped if the download fails.
 */
package com.mironor.app.engine.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.engine.BaseEngine;
import com.mironor.app.engine.ShareEngine;
import com.mironor.app.ui.dialog.BaseDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.ToastUtil;

import java.io.File;

public class ShareEngineImpl extends BaseEngine implements ShareEngine {
    private IWXAPI wxApi;
    /**
     * The same Context as the base class field; used for resources, toasts, dimension conversion
     * and the package name.
     */
    private Context appContext;

    public ShareEngineImpl(Context context) {
        super(context);
        appContext = context;
        // The true argument is the SDK's signature-check flag.
        wxApi = WXAPIFactory.createWXAPI(appContext, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void openMarket(Activity activity) {
        Uri uri = Uri.parse("market://details?id=" + AppUtil.getAppPackageName(appContext));
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(goToMarket);
        } catch (Exception e) {
            ToastUtil.showLongToast(activity, "没有安装的可用的应用市场");
        }
    }

    // scene: 0 分享到会话，1 分享到朋友圈；有图片地址时先下载缩略图再分享
    private void shareToWeixin(final int scene, final String title,
                               final String description, final String url,final String imageUrl) {
        // If WeChat is not installed, only a toast is shown and nothing is shared.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showLongToast(appContext, "没有安装微信");
        } else {
            // No image URL, so the launcher icon is decoded as the thumbnail and the request is
            // sent right away.
            if (TextUtils.isEmpty(imageUrl)) {
                WXWebpageObject map = new WXWebpageObject();
                map.webpageUrl = url;
                WXMediaMessage msg = new WXMediaMessage(map);
                msg.description = description;
                msg.title = title;

                Bitmap theme_thumb = BitmapFactory.decodeResource(
                        appContext.getResources(), R.drawable.ic_launcher);

                msg.setThumbImage(theme_thumb);

                SendMessageToWX.Req request = new SendMessageToWX.Req();
                // The current time in milliseconds gives each request its own transaction string.
                request.transaction = String
                        .valueOf(System.currentTimeMillis());
                request.message = msg;
                request.scene = scene;

                wxApi.sendReq(request);
            } else {
                // Glide is given the application instance, so the download is not tied to an
                // activity's lifecycle.
                Glide.with(App.getInstance()).load(imageUrl).downloadOnly(new BaseTarget<File>() {
                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // Requested size is 60 dp on each side, converted by DimenUtil.dp2px.
                        cb.onSizeReady(DimenUtil.dp2px(appContext, 60), DimenUtil.dp2px(appContext, 60));
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // Ready, failed and onDestroy() all dismiss the current BaseDialog, whichever path
                        // ends the load.
                        BaseDialog.dismissCurrent();
                        WXWebpageObject map = new WXWebpageObject();
                        map.webpageUrl = url;
                        WXMediaMessage msg = new WXMediaMessage(map);
                        msg.description = description;
                        msg.title = title;
                        // The downloaded image is scaled to the requested 60 dp size before it
                        // becomes the thumbnail.
                        Bitmap image = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        // If the file cannot be decoded, the message is still sent without a
                        // thumbnail.
                        if (image != null) {
                            int thumbSize = DimenUtil.dp2px(appContext, 60);
                            msg.setThumbImage(Bitmap.createScaledBitmap(image, thumbSize, thumbSize, true));
                        }

                        SendMessageToWX.Req request = new SendMessageToWX.Req();
                        request.transaction = String.valueOf(System.currentTimeMillis());
                        request.message = msg;
                        request.scene = scene;
                        wxApi.sendReq(request);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        BaseDialog.dismissCurrent();
                    }

                    @Override
                    public void onDestroy() {
                        super.onDestroy();
                        BaseDialog.dismissCurrent();
                    }
                });
            }

        }
    }

    @Override
    public void shareToFriend(String title, String description, String url,String imageUrl) {
        shareToWeixin(0, title, description, url,imageUrl);
    }

    @Override
    public void shareToTimeline(String title, String description, String url,String imageUrl) {
        shareToWeixin(1, title, description, url,imageUrl);
    }
}
