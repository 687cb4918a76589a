/*
 * Shows a web page inside a tab fragment and lets that page drive native screens. onViewCreated
 * enables JavaScript and DOM storage, picks the page address from remote config or a built-in
 * template, and builds request headers that carry the login token when an account is logged in.
 * onResume loads that address with those headers on every resume, so the page reloads each time
 * the fragment returns. Load progress and page titles go to the top bar, and links clicked inside
 * the page open in BannerWebActivity. Script objects named appDelegate, banner and
 * appDelegateOnPageFinish let the page log in, share, open products and switch main tabs.
 */
package com.mironor.app.ui.fragment.tab;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.ShareEngine;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.AuthActivity;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.IntoActivity;
import com.mironor.app.ui.activity.IntoSuccessActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.WebActivity;
import com.mironor.app.ui.fragment.BaseFragment;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ConfigUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public class TabWebFragment extends BaseFragment {

  WukongClient wukongClient = AppModule.getWukongClient();
  /**
   * Used by AppDelegate's share methods, which reach it through postRunnable.
   */
  ShareEngine shareEngine = AppModule.getShareEngine();

  @BindView(R.id.pb_load) protected View pb_load;
  @BindView(R.id.webView) protected WebView mWebView;
  @BindView(R.id.ll_container) protected LinearLayout mContainer;
  @BindView(R.id.pb_title) ProgressBar mPbTitle;

  /**
   * Both are filled only in onViewCreated and read in onResume, which the fragment lifecycle runs
   * afterwards.
   */
  private String url;
  private Map<String, String> headers;

  @Override protected int getLayoutResId() {
    return R.layout.activity_web_browser;
  }

  @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getTopBar().setTitle("网页");
    // The second call replaces the first, so the loading text stays until onReceivedTitle or
    // onPageFinished supplies the page's own title.
    getTopBar().setTitle("正在加载...");

    WebSettings mWebViewSettings = mWebView.getSettings();
    mWebViewSettings.setJavaScriptEnabled(true);
    mWebViewSettings.setDomStorageEnabled(true);

    // A non-empty "integral" config value wins; an empty or missing one falls back to the H5 base
    // URL plus a path holding a {token} placeholder.
    String configUrl = ConfigUtil.getStringOrDefault("integral", "");
    if (!TextUtils.isEmpty(configUrl)) {
      url = configUrl;
    } else {
      url = WukongClient.getH5BaseUrl() + "/weixin/app/jf/{token}/integralApp.html";
    }
    Timber.d("Web load url = " + url);

    headers = new HashMap<>();
    headers.put("platform", "android");
    headers.put("WK-Platform", "android");
    headers.put("WK-Channel", AppUtil.getUmengChannel(context));
    Account account = App.getInstance().getAccount();
    // Without a logged-in account only the platform and channel headers are sent, and any {token}
    // in the URL is left as is.
    if (account != null && account.isLogin()) {
      headers.put("WK-Token", account.getToken());
      headers.put("WK-UID", account.getUser().getMobile());
      headers.put("WK-VERSION-CODE", "52");
      // replace swaps every occurrence, e.g. token abc turns .../jf/{token}/integralApp.html into
      // .../jf/abc/integralApp.html.
      url = url.replace("{token}", account.getToken());
    }

    WebChromeClient mWebChromeClient = new WebChromeClient() {

      @Override public void onReceivedTitle(WebView view, String title) {
        getTopBar().setTitle(title);
      }

      // The null check covers the bar field being cleared by the view binding's unbind while the
      // page is still loading.
      @Override public void onProgressChanged(WebView mWebView, int percentage) {
        if (mPbTitle != null) {
          mPbTitle.setVisibility(View.VISIBLE);
          mPbTitle.setProgress(percentage);
          Timber.i("WebView加载进度" + percentage);
          if (percentage == 100) {
            mPbTitle.setVisibility(View.GONE);
          }
        }
        super.onProgressChanged(mWebView, percentage);
      }
    };
    // GrowingIO tracking is attached only on API 14 and above.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      GrowingIO.trackWebView(mWebView, mWebChromeClient);
    }

    WebActivity mActivity = new WebActivity();
    // AppDelegateOnPageFinish is an inner class, so it needs an enclosing WebActivity instance,
    // made here with new.
    WebActivity.AppDelegateOnPageFinish mAppDelegateOnPageFinish = mActivity.new AppDelegateOnPageFinish();
    mWebView.addJavascriptInterface(mAppDelegateOnPageFinish, "appDelegateOnPageFinish");

    WebViewClient mWebViewClient = new WebViewClient() {

      @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
      @Override public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (pb_load != null) {
          pb_load.setVisibility(View.GONE);
        }
        if (mPbTitle != null) {
          mPbTitle.setVisibility(View.GONE);
        }
        getTopBar().setTitle(view.getTitle());

        if (mWebView != null) {
          WebActivity mActivity = new WebActivity();
          WebActivity.AppDelegateOnPageFinish mAppDelegateOnPageFinish =
              mActivity.new AppDelegateOnPageFinish();
          mWebView.addJavascriptInterface(mAppDelegateOnPageFinish, "appDelegateOnPageFinish");
          // The script removes the inline onclick from the #unifyisnow element and binds a click
          // handler that calls appDelegateOnPageFinish.finish(); errors from that call are caught
          // inside the page.
          String script = "$('#unifyisnow').removeAttr('onclick').bind('click', "
              + "function() { "
              + "try{ "
              + "appDelegateOnPageFinish.finish()"
              + "}catch(e){}"
              + "})";
          // evaluateJavascript exists from KitKat; older versions run the same script through a
          // javascript: URL.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.evaluateJavascript(script, null);
          } else {
            mWebView.loadUrl("javascript:" + script);
          }
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Timber.d("WebActivity.shouldOverrideUrlLoading： " + url);
        BannerWebActivity.start(context, url, false, false);
        return true;
      }
    };
    mWebView.setWebViewClient(mWebViewClient);
    // mWebView is declared as WebView, so a non-null view always goes to
    // VdsAgent.setWebChromeClient with the same chrome client.
    if (!(mWebView instanceof WebView)) {
      mWebView.setWebChromeClient(mWebChromeClient);
    } else {
      VdsAgent.setWebChromeClient(mWebView, mWebChromeClient);
    }

    // Page scripts call these as appDelegate.method(...) and banner.method(...).
    mWebView.addJavascriptInterface(new AppDelegate(), "appDelegate");
    mWebView.addJavascriptInterface(new BannerEvent(), "banner");
  }

  /**
   * Methods the page calls through the appDelegate object; WebView runs these on its own
   * background thread, not the UI thread.
   */
  public class AppDelegate {
    @JavascriptInterface
    public void loadPage(String url) {
      BannerWebActivity.start(context, url, false, false);
    }

    @JavascriptInterface public void startProductHome(int mainType, int loanNo) {
      MainActivity.startWithProduct(context, mainType, loanNo);
    }

    @JavascriptInterface
    public void startProductHome(int mainType) {
      MainActivity.startWithProductType(context, mainType);
    }

    @JavascriptInterface
    public void invoke(String request, String params) {
    }

    @JavascriptInterface
    public int getVersionCode() {
      return 52;
    }

    @JavascriptInterface public void login() {
      getActivity().startActivity(new Intent(context, InputPhoneActivity.class));
    }

    @JavascriptInterface
    public void buy() {
      // Opens MainActivity at tab_index 1, the same as openMainTab.
      Intent mIntent = new Intent(context, MainActivity.class);
      mIntent.putExtra("tab_index", 1);
      context.startActivity(mIntent);
    }

    @JavascriptInterface
    public void goTab(int index) {
      Intent mIntent = new Intent(context, MainActivity.class);
      mIntent.putExtra("tab_index", index);
      context.startActivity(mIntent);
    }

    //////////////////////////////微信////////////////////////

    //直接分享到微信好友
    @JavascriptInterface public void shareWx(final String title, final String desc, final String url) {
      // The share call is handed to postRunnable rather than run on the calling script thread.
      postRunnable(new Runnable() {
        @Override
        public void run() {
          shareEngine.shareToFriend(title, desc, url, "");
        }
      });
    }

    //直接分享到微信朋友圈
    @JavascriptInterface public void shareWxTimeLine(final String title, final String desc, final String url) {
      postRunnable(new Runnable() {
        @Override
        public void run() {
          shareEngine.shareToTimeline(title, desc, url, "");
        }
      });
    }

    //直接分享到微信好友
    @JavascriptInterface public void shareWx(final String title, final String desc, final String url, final String logo) {
      postRunnable(new Runnable() {
        @Override
        public void run() {
          shareEngine.shareToFriend(title, desc, url, logo);
        }
      });
    }

    //直接分享到微信朋友圈
    @JavascriptInterface public void shareWxTimeLine(final String title, final String desc, final String url, final String logo) {
      postRunnable(new Runnable() {
        @Override
        public void run() {
          shareEngine.shareToTimeline(title, desc, url, logo);
        }
      });
    }
  }

  /**
   * Methods the page calls through the banner object, mapping banner actions to native screens.
   */
  public class BannerEvent {

    @JavascriptInterface
    public void click(String type) {
      Account mAccount = App.getInstance().getAccount();
      // Order matters: an empty type opens the main tab without checking login, while any other
      // type sends a logged-out user to phone input first. When logged in, "Q6" calls
      // startWithProduct(context, 20, 24), "Y" calls startWithProductType(context, 30), and an
      // unmatched type does nothing.
      if (TextUtils.isEmpty(type)) {
        openMainTab();
      } else if (!mAccount.isLogin()) {
        getActivity().startActivity(new Intent(context, InputPhoneActivity.class));
      } else if ("Q3".equals(type)) {
        MainActivity.startWithProduct(context, 20, 22);
      } else if ("Q6".equals(type)) {
        MainActivity.startWithProduct(context, 20, 24);
      } else if ("Q9".equals(type)) {
        MainActivity.startWithProduct(context, 20, 26);
      } else if ("Y".equals(type)) {
        MainActivity.startWithProductType(context, 30);
      } else if ("M".equals(type)) {
        MainActivity.startWithProductType(context, 10);
      }
    }

    /**
     * These product-home entries and the three-argument startIntoActivity ignore their arguments
     * and only open the main tab at tab_index 1.
     */
    @JavascriptInterface public void startProductHome(int mainType, int loanNo) {
      openMainTab();
    }

    @JavascriptInterface
    public void startProductHome(int mainType) {
      openMainTab();
    }

    @JavascriptInterface public void login() {
      getActivity().startActivity(new Intent(context, InputPhoneActivity.class));
    }

    @JavascriptInterface public void startIntoActivity(int productId, int mainType, String productNo) {
      openMainTab();
    }

    @JavascriptInterface public void startIntoActivity(String productId, int mainType, String productSaleTime, String productNo, String productName,
        String specialIntroduceUrl) {
      // Only the name and intro URL come from the page; every other SpecialVo field is an empty
      // string.
      SpecialSaleResp.SpecialVo special = new SpecialSaleResp.SpecialVo(productName, specialIntroduceUrl, "", "", "", "", "", "", "", "", "",
          "", "", "", "", "", "");
      IntoActivity.startForSpecial(getActivity(), 0, mainType, //
          productNo, productId, productSaleTime, special, null);
    }

    @JavascriptInterface
    public void startIntoActivity(String productId, int mainType, String productSaleTime, String productNo, String productName,
        String specialIntroduceUrl, String
        productGainUnit, String productDuringTime, String productName1, String productDuringTimeUnit1, String productName2, String productDuringTimeUnit2,
        String productName3, String productName4, final String productRate, String knowReturnName, String eventContent, String
        eventAddName, String eventMtime, String productRateType, String productExtra) {
      // Builds SpecialVo from the page's values in the order received, then opens IntoActivity
      // with the same call as the six-argument form.
      SpecialSaleResp.SpecialVo special = new SpecialSaleResp.SpecialVo(productName, specialIntroduceUrl, productGainUnit,
          productDuringTime, productName1, productDuringTimeUnit1, productName2, productDuringTimeUnit2,
          productName3, productName4, productRate, knowReturnName, eventContent,
          eventAddName, eventMtime, productRateType, productExtra);
      IntoActivity.startForSpecial(getActivity(), 0, mainType, productNo, productId, productSaleTime, special, null);
    }

    @JavascriptInterface public void startAuthActivity() {
      AuthActivity.start(context, true);
    }

    @JavascriptInterface public void startIntoSuccessActivity(int mainType, int loadNo, String productSaleTime, String productName) {
      IntoSuccessActivity.startFromRecord(context, mainType, loadNo, productSaleTime, productName);
    }
  }

  @Override public void onResume() {
    super.onResume();

    // Loads with the headers built in onViewCreated, so a login after that is not sent until the
    // view is created again.
    if (mWebView != null) {
      mWebView.loadUrl(url, headers);
    }
  }

  @Override public void onPause() {
    super.onPause();
    hideProgress();
  }

  /**
   * Shared by buy and BannerEvent; tab_index 1 selects the MainActivity tab to open.
   */
  void openMainTab() {
    Intent mIntent = new Intent(context, MainActivity.class);
    mIntent.putExtra("tab_index", 1);
    context.startActivity(mIntent);
  }
}
