/*
 * Shows web content in a WebActivity and exposes two JavaScript bridges to the page, "appDelegate"
 * and "banner". Through them the page can open app screens, start shares, reload itself or close.
 * The intent flags isHomeAct and isHomeFragment decide whether the banner's "mainPage" action
 * posts a BannerChanceEvent or opens the main tab. Methods marked with JavascriptInterface are
 * called by the WebView on its own background thread, so the share calls hand their work to
 * postToUi. The page also finishes when a WebActivityEvent arrives on onEventMainThread.
 */
package com.mironor.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.engine.ShareEngine;
import com.mironor.app.event.BannerChanceEvent;
import com.mironor.app.event.WebActivityEvent;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.AppUtil;

/**
 * 这个页面主要用于处理Banner的广告，背景是H5。
 */

public class BannerWebActivity extends WebActivity {

    /**
     * Both flags are false until initViews reads them from the intent. Pages started from
     * AppDelegate always get false.
     */
    private boolean isHomeAct = false;
    private boolean isHomeFragment = false;

    ShareEngine shareEngine = AppModule.getShareEngine();
    WukongClient wukongClient = AppModule.getWukongClient();

    public static void start(Context context, String url, boolean isHomeAct, boolean isHomeFragment) {
        Intent i = AppUtil.newActivityIntent(context, BannerWebActivity.class);
        i.putExtra("url", url);
        i.putExtra("isHomeAct", isHomeAct);
        i.putExtra("isHomeFragment", isHomeFragment);
        context.startActivity(i);
    }
    /**
     * Returning false opts this page out of the base class's URL interception.
     */
    @Override
    protected boolean isUrlInterceptEnabled() {
        return false;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void initViews() {
        super.initViews();
        setMenuVisible(false);
        // The second argument is the global name the page's JavaScript uses to reach each bridge
        // object.
        mWebView.addJavascriptInterface(new AppDelegate(), "appDelegate");
        mWebView.addJavascriptInterface(new BannerEvent(), "banner");
        Intent i = getIntent();
        // The flags are read after the bridges are registered. They are used only later, when the
        // page calls click.
        isHomeAct = i.getBooleanExtra("isHomeAct", false);
        isHomeFragment = i.getBooleanExtra("isHomeFragment", false);
    }


    @Override
    protected void onPause() {
        // Removes the loading dialog that the image-share methods show, so it is gone once the
        // user leaves for the share screen.
        super.onPause();
        dismissLoadingDialog();
    }

    /**
     * Opens MainActivity on tab index 1. This is the fallback for empty and unmatched actions.
     */
    void openMainTab() {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("tab_index", 1);
        activity.startActivity(intent);
    }

    public class BannerEvent {
        @JavascriptInterface
        public void click(String action) {
            // The account is read on every click, so the login check always reflects the current
            // state.
            Account account = App.getInstance().getAccount();
            if (TextUtils.isEmpty(action)) {
                openMainTab();
            } else {
                // For "mainPage", a logged-in user with either home flag set posts event 20, and a
                // logged-out user posts 10. With neither flag set, the main tab opens.
                if ("mainPage".equals(action)) {
                    if(account.isLogin()){
                        //登录状态
                        if (isHomeAct) {
                            postEvent(new BannerChanceEvent(20));
                        } else if (isHomeFragment) {
                            postEvent(new BannerChanceEvent(20));
                        } else {
                            openMainTab();
                        }
                    }else {
                        //未登录状态
                        if (isHomeAct) {
                            postEvent(new BannerChanceEvent(10));
                        } else if (isHomeFragment) {
                            postEvent(new BannerChanceEvent(10));
                        } else {
                            openMainTab();
                        }
                    }
                } else if ("login".equals(action)) {
                    // Unlike the logged-out branch below, this action also closes the web page.
                    openActivity(InputPhoneActivity.class);
                    finish();
                } else if ("finish".equals(action)) {
                    finish();
                } else if(!account.isLogin()){
                    openActivity(InputPhoneActivity.class);
                }else if ("Q3".equals(action)) {
                    // "Q3", "Q6" and "Q9" open type 20 with products 22, 24 and 26. "Y" and "M"
                    // open types 30 and 10.
                    MainActivity.startWithProduct(activity, 20, 22);
                } else if ("Q6".equals(action)) {
                    MainActivity.startWithProduct(activity, 20, 24);
                } else if ("Q9".equals(action)) {
                    MainActivity.startWithProduct(activity, 20, 26);
                } else if ("Y".equals(action)) {
                    MainActivity.startWithProductType(activity, 30);
                } else if ("M".equals(action)) {
                    MainActivity.startWithProductType(activity, 10);
                }
            }

        }

        /**
         * Both overloads in this bridge ignore their arguments and only open the main tab, unlike
         * the same-named methods on AppDelegate.
         */
        @JavascriptInterface
        public void startProductHome(int productTypeId, int productId) {
            openMainTab();
        }

        @JavascriptInterface
        public void startProductHome(int productTypeId) {
            openMainTab();
        }

        @JavascriptInterface
        public void login() {
            openActivity(InputPhoneActivity.class);
        }

        @JavascriptInterface
        public void startIntoActivity(int bid, int bstatus, String bkind, String bname) {
            IntoActivity.startForProduct(activity, 0, bid, bstatus, bkind, bname, null);

        }

        @JavascriptInterface
        public void startIntoActivity(String linkUrl, int type, String name, String shareUrl, String shareTitle, String shareDesc) {
            // Only the title (first argument) and description (twelfth argument) are filled; every
            // other SpecialVo field is an empty string.
            SpecialSaleResp.SpecialVo vo = new SpecialSaleResp.SpecialVo(shareTitle, "","","","","","","","","","",shareDesc,"","","","","");
            IntoActivity.startForSpecial(activity, 0, type, shareUrl, linkUrl, name, vo, null);
        }

        @JavascriptInterface
        public void startIntoActivity(String linkUrl, int ids, String name, String shareUrl, String title, String cmsImages, String discount, String newOnlyInterestRate, String apr, String interestRate, String extraInterestRate, String quota, String minAmt, String invest, String leftDate, String desc, String canAmount, String remark, String tag, String label, String extra) {
            // The arguments are passed positionally, so their order must match SpecialVo's
            // constructor exactly.
            SpecialSaleResp.SpecialVo vo = new SpecialSaleResp.SpecialVo(title,cmsImages,discount,newOnlyInterestRate,apr,interestRate,extraInterestRate,quota,minAmt,invest,leftDate,desc,canAmount,remark,tag,label,extra);
            IntoActivity.startForSpecial(activity, 0, ids, shareUrl, linkUrl, name, vo, null);
        }

        @JavascriptInterface
        public void startAuthActivity() {
            AuthActivity.start(activity, true);
        }

        @JavascriptInterface
        public void startIntoSuccessActivity(int bid,int source,String redPacket,String describe){
            IntoSuccessActivity.startFromRecord(activity,bid,source,redPacket,describe);
        }
    }

    public class AppDelegate {
        @JavascriptInterface
        public void reloadPage() {
            // Reloading starts a fresh instance with the current URL and finishes this one. The
            // new instance has both home flags false.
            BannerWebActivity.start(activity, getUrl(), false, false);
            activity.finish();
        }

        @JavascriptInterface
        public void reloadPage(String newUrl) {
            BannerWebActivity.start(activity, newUrl, false, false);
            activity.finish();
        }

        @JavascriptInterface
        public void loadPage(String newUrl) {
            // Unlike reloadPage, this leaves the current page on the back stack.
            BannerWebActivity.start(activity, newUrl, false, false);
        }

        @JavascriptInterface
        public void startProductHome(int productTypeId, int productId) {
            MainActivity.startWithProduct(activity, productTypeId, productId);
        }

        @JavascriptInterface
        public void startProductHome(int productTypeId) {
            MainActivity.startWithProductType(activity, productTypeId);
        }

        @JavascriptInterface
        public void login() {
            openActivity(InputPhoneActivity.class);
        }

        @JavascriptInterface
        public void finish() {
            activity.finish();
        }

        @JavascriptInterface
        public void buy() {
            openMainTab();
        }

        /**
         * Opens MainActivity on whichever tab index the page passes.
         */
        @JavascriptInterface
        public void goTab(int index) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("tab_index", index);
            activity.startActivity(intent);
        }

        @JavascriptInterface
        public void startActivity(String androidClass) {
            //Android layer::startActivity
            try {
                openActivity((Class) Class.forName(androidClass));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void invoke(String method, String param) {

        }

        /**
         * Example: "T" gives 50 and "H" gives 60. An unrecognized letter keeps the default of 20.
         * MainActivity is opened on tab 3 first, so AssetActivity sits above it, and then this
         * page closes.
         */
        @JavascriptInterface
        public void startAssetActivity2(String type) {
            //资产记录的打开
            int productType = 20;
            switch (type) {
                case "Q":
                    productType = 20;
                    break;
                case "M":
                    productType = 10;
                    break;
                case "Y":
                    productType = 30;
                    break;
                case "T":
                    productType = 50;
                    break;
                case "H":
                    productType = 60;
                    break;
            }
            Intent intent = new Intent(activity, MainActivity.class);
            intent.putExtra("tab_index", 3);
            activity.startActivity(intent);
            AssetActivity.start(activity, productType);
            finish();
        }

        @JavascriptInterface
        public void startAssetActivity(String guideName, String guideVoilce, final int productType) {
            // productType is final because the anonymous callback reads it. Result "5" opens
            // AssetActivity and closes the page; any other result shows the server's message; null
            // data does nothing.
            wukongClient.expireHandle(guideName, guideVoilce, (ResponseCallback) new ProgressRespCallback<BaseResp>(activity) {
                        @Override
                        public void onSuccess(BaseResp resp) {
                            super.onSuccess(resp);
                            BaseResp.Data data = resp.getData();
                            if (data != null) {
                                if ("5".equals(data.getResult())) {
                                    AssetActivity.start(BannerWebActivity.this.activity, productType);
                                    BannerWebActivity.this.activity.finish();
                                } else {
                                    BannerWebActivity.this.showMessage(resp.getMessage());
                                }
                            }
                        }
                    }
            );
        }

        @JavascriptInterface
        public int getVersionCode() {
            return 52;
        }

        //弹出分享到朋友的消息
        @JavascriptInterface
        public void shareWx(final String title, final String msgTitle, final String url) {
            // postToUi moves the share onto the UI thread, because bridge methods arrive off the
            // main thread.
            postToUi(new Runnable() {
                @Override
                public void run() {
                    shareEngine.shareToFriend(title, msgTitle, url, "");
                }
            });
        }

        //弹出分享到朋友圈的消息
        @JavascriptInterface
        public void shareWxTimeLine(final String title, final String msgTitle, final String url) {
            postToUi(new Runnable() {
                @Override
                public void run() {
                    shareEngine.shareToTimeline(title, msgTitle, url, "");
                }
            });
        }

        //弹出分享到朋友的消息（带imageurl）
        @JavascriptInterface
        public void shareWx(final String title, final String msgTitle, final String url, final String imgUrl) {
            postToUi(new Runnable() {
                @Override
                public void run() {
                    // The loading dialog shown here is removed in onPause.
                    showLoadingDialog(true);
                    shareEngine.shareToFriend(title, msgTitle, url, imgUrl);
                }
            });
        }

        //弹出分享到朋友圈的消息（带imageurl）
        @JavascriptInterface
        public void shareWxTimeLine(final String title, final String msgTitle, final String url, final String imgUrl) {
            postToUi(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog(true);
                    shareEngine.shareToTimeline(title, msgTitle, url, imgUrl);
                }
            });
        }

    }

    /**
     * EventBus calls this on the main thread for each WebActivityEvent, and it closes the page.
     */
    public void onEventMainThread(WebActivityEvent event) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
