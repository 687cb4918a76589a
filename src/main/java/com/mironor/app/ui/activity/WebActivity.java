/*
 * Loads the URL from the "url" extra into a WebView under the top bar, sending platform and
 * channel headers, plus token and user headers when the user is logged in and the page is trusted.
 * The WebViewClient keeps the start URL in this screen and opens other links in a new WebActivity,
 * which stays trusted only if the link has the same host. The "trusted" extra, which defaults to
 * true, also controls whether the AppDelegateOnPageFinish bridge is exposed, letting pages close
 * the screen, switch tabs or open AssetActivity. The bridge sets closeOnFinish, and the next
 * intercepted link reads it.
 */
package com.mironor.app.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ViewUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class WebActivity extends TopBarActivity {

    /**
     * The caller's Context is used both to build the intent and to start it.
     */
    public static void start(Context activity, String url) {
        Intent intent = AppUtil.newActivityIntent(activity, WebActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    /**
     * Set by the bridge's finish; the next intercepted navigation resets it and finishes the
     * screen instead of opening a link.
     */
    private boolean closeOnFinish = false;
    @BindView(R.id.ll_container)
    protected LinearLayout mContainer;
    @BindView(R.id.webView)
    protected WebView mWebView;
    @BindView(R.id.pb_load)
    protected View pb_load;
    @BindView(R.id.pb_title)
    ProgressBar mPbTitle;

    /**
     * When this returns false, links other than the two fixed pages load inside this WebView
     * instead of a new screen; subclasses can override it.
     */
    protected boolean isUrlInterceptEnabled() {
        return true;
    }

    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initViews() {
        super.initViews();

        // The back button steps through the WebView's history first and finishes the screen only
        // when there is nothing left to go back to.
        getTopBar().setLeftButton(R.drawable.slt_ic_nav_back, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
        setTopBarTitle("正在加载...");

        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        // For a trusted logged-in user, the "{token}" placeholder is replaced below, so
        // ".../user/{token}/x" with token "abc" loads ".../user/abc/x".
        String url = getUrl();
        Timber.d("Web load url = " + url);
        Map<String, String> headers = new HashMap<>();
        headers.put("platform", "android");
        headers.put("WK-Platform", "android");
        headers.put("WK-Channel", AppUtil.getUmengChannel(activity));
        Account account = App.getInstance().getAccount();
        // Credentials go out only when an account exists, is logged in, and the trusted extra is
        // not false.
        if (account != null && account.isLogin() && isTrusted()) {
            headers.put("WK-Token", account.getToken());
            headers.put("WK-UID", account.getUser().getMobile());
            headers.put("WK-VERSION-CODE", "52");
            url = url.replace("{token}", account.getToken());
        }

        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTopBarTitle(title);
            }

            // The title bar's progress is shown on every update and hidden once the value reaches
            // 100.
            public void onProgressChanged(WebView view, int newProgress) {
                if (mPbTitle != null) {
                    mPbTitle.setVisibility(View.VISIBLE);//显示
                    mPbTitle.setProgress(newProgress);
                    Timber.i("WebView加载进度" + newProgress);
                    if (newProgress == 100) {
                        mPbTitle.setVisibility(View.GONE);//不显示
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        };

        // The WebView and its chrome client are handed to the analytics SDK for tracking, from
        // ICE_CREAM_SANDWICH on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            GrowingIO.trackWebView(mWebView, webChromeClient);
        }

        // The bridge is registered before the first load so the initial page can call it;
        // onPageFinished registers it again under the same name.
        if (isTrusted()) {
            mWebView.addJavascriptInterface(new AppDelegateOnPageFinish(),
                    "appDelegateOnPageFinish");
        }

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest (WebView view, String url) {
                Log.i("WebLog", "WebActivity.shouldInterceptRequest.url： "+url);
                if (url.contains("weixin/app/jf/") && url.contains("integralApp.html")){
                    finish();
                }
                return super.shouldInterceptRequest(view,url);
             }

            // Both progress indicators are hidden and the top bar takes the page's own title once
            // loading completes.
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (null != pb_load) {
                    pb_load.setVisibility(View.GONE);
                }
                if (null != mPbTitle) {
                    mPbTitle.setVisibility(View.GONE);
                }
                setTopBarTitle(view.getTitle());

                if (mWebView != null) {
                    if (isTrusted()) {
                        mWebView.addJavascriptInterface(new AppDelegateOnPageFinish(), "appDelegateOnPageFinish");
                    }
                    // The script removes the inline onclick from the element with id unifyisnow
                    // and binds a click handler that calls the bridge's finish. It relies on the
                    // page providing $, and the try/catch stops an error when the bridge is
                    // absent, as on untrusted pages.
                    final String javaScript = "$('#unifyisnow').removeAttr('onclick').bind('click', function() { try{ appDelegateOnPageFinish.finish()}catch(e){}})";
                    // evaluateJavascript exists only from KITKAT on; older versions run the same
                    // script through a javascript: URL.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        mWebView.evaluateJavascript(javaScript, null);
                    } else {
                        mWebView.loadUrl("javascript:" + javaScript);
                    }
                }
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Timber.d("WebActivity.shouldOverrideUrlLoading： " + url);
                // Returning false lets the WebView itself load the start URL, so navigating back
                // to it stays in this screen.
                if (url != null && url.equals(getUrl())) {
                    return false;
                }
                // The two fixed URLs fall through to return true, so they load neither here nor in
                // a new screen.
                if (!"https://app.example/v1/user/{token}/rulePage.html".equals(url) && !"https://m.example/trust/xy.htm".equals(url)) {
                    // With interception off, the link loads in this WebView by returning false. If
                    // closeOnFinish is set, the flag is reset and the screen finishes, which
                    // consumes this navigation.
                    if (!isUrlInterceptEnabled() || closeOnFinish) {
                        if (closeOnFinish) {
                            closeOnFinish = false;
                            activity.finish();
                            return true;
                        }
                        return false;
                    }
                    // 其他链接交给新的WebActivity打开
                    Intent intent = AppUtil.newActivityIntent(activity, WebActivity.class);
                    intent.putExtra("url", url);
                    // A child screen is trusted only if this one is trusted and both URLs have the
                    // same host, ignoring case. For example, a page started on a.com opening b.com
                    // gives an untrusted child, which gets no token headers and no bridge.
                    intent.putExtra("trusted", isTrusted() && isSameHost(getUrl(), url));
                    activity.startActivity(intent);
                }
                return true;
            }
        });

        if (mWebView instanceof WebView) {
            VdsAgent.setWebChromeClient((WebView) mWebView, webChromeClient);
        } else {
            mWebView.setWebChromeClient(webChromeClient);
        }
        // The custom headers are passed only with this initial load call.
        mWebView.loadUrl(url, headers);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_browser;
    }

    protected String getUrl() {
        return getIntent().getStringExtra("url");
    }

    /**
     * A missing extra counts as trusted, so screens opened through start are trusted; only links
     * opened from inside can receive false.
     */
    private boolean isTrusted() {
        return getIntent().getBooleanExtra("trusted", true);
    }

    /**
     * Returns false when either URL is null or when the first one has no host.
     */
    private static boolean isSameHost(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String host = Uri.parse(a).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(b).getHost());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key also walks WebView history before the default handling closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These methods are callable from page script as appDelegateOnPageFinish, and only on screens
     * where isTrusted held when the bridge was added.
     */
    public class AppDelegateOnPageFinish {

        /**
         * Set by startAssetActivity and read later in its asynchronous callback; it starts at 20.
         */
        int assetType = 20;

        @JavascriptInterface
        public void finish() {
            // Switches the main screen to tab 0 and finishes this screen, then sets closeOnFinish
            // for the next intercepted navigation.
            ViewUtil.jumpToTab(activity, 0);
            activity.finish();
            closeOnFinish = true;
        }

        /**
         * 打开MainActivity并切换到指定的tab
         *
         * @param tab_index
         */
        @JavascriptInterface
        public void goTab(int tab_index) {
            Intent i = new Intent(activity, MainActivity.class);
            i.putExtra("tab_index", tab_index);
            activity.startActivity(i);
        }

        /*
            根据periodCode确定资产类型，校验通过后进入资产页面
         */
        @JavascriptInterface
        public void startAssetActivity(String key, String value, String periodCode) {

            // The match is trimmed and case-insensitive: "M" gives 10, any Y code gives 30, and
            // the Q codes as well as unknown values reach 20 through default. For example, " y24 "
            // becomes "Y24" and gives 30; a null periodCode throws.
            switch (periodCode.toUpperCase().trim()){
                case "M":
                    assetType = 10;
                    break;
                case "Q":
                case "Q3":
                case "Q6":
                case "Q9":
                default:
                    assetType = 20;
                    break;
                case "Y":
                case "Y12":
                case "Y24":
                case "Y36":
                case "Y48":
                    assetType = 30;
                    break;
            }


            // The server checks key and value. Only a result of "5" opens AssetActivity with the
            // chosen type and finishes this screen; any other result shows the server's message,
            // and null data does nothing.
            new WukongClient().expireHandle(key, value, new ResponseCallback<BaseResp>() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    super.onSuccess(baseResp);
                    BaseResp.Data data = baseResp.getData();
                    if (data != null) {
                        String result = data.getResult();
                        if ("5".equals(result)) {
                            AssetActivity.start(activity, assetType);
                            activity.finish();
                        } else {
                            showMessage(baseResp.getMessage());
                        }
                    }
                }
            });
        }

        /*
            根据type确定资产类型并进入资产页面
         */
        @JavascriptInterface
        public void startAssetActivity2(String type) {
            // Unlike startAssetActivity, the match here is exact-case and there is no server check
            // or finish. "Q" and unknown types keep 20, so "H" gives 60 but "h" gives 20.
            int assetType = 20;
            switch (type) {
                case "Q":
                    break;
                case "Y":
                    assetType = 30;
                    break;
                case "M":
                    assetType = 10;
                    break;
                case "H":
                    assetType = 60;
                    break;
                case "T":
                    assetType = 50;
                    break;
            }
            AssetActivity.start(activity, assetType);
        }
    }

}
