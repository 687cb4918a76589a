/*
 * Shows one web page in a WebView, and subclasses choose the page by overriding getUrl().
 * onViewCreated sets up JavaScript, a chrome client that copies page titles to the top bar, and a
 * client that hides the progress view when a page finishes. That client sends every link off to
 * WebActivity. It then loads getUrl(), or a fixed address if that URL is not valid.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.mironor.app.R;
import com.mironor.app.ui.activity.WebActivity;
import com.mironor.app.util.FormatUtil;

public class WebFragment extends BaseContentFragment implements View.OnClickListener {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pb_load)
    View mLoadView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top bar shows the loading text until onReceivedTitle replaces it with the page's own
        // title.
        getTopBar().setTitle(R.string.loading);
        mWebView.getSettings().setJavaScriptEnabled(true);
        WebChromeClient chromeClient = new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                getTopBar().setTitle(title);
            }
        };
        if (!(mWebView instanceof WebView)) {
            mWebView.setWebChromeClient(chromeClient);
        } else {
            VdsAgent.setWebChromeClient(mWebView, chromeClient);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This code only ever hides the progress view, so it stays hidden after the first
                // page finishes.
                mLoadView.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebActivity.start(context, url);
                return true;
            }
        });
        String url = getUrl();
        // Any URL that FormatUtil.isValidUrl rejects is replaced by the fixed address before
        // loading.
        if (!FormatUtil.isValidUrl(url)) {
            url = "http://www.demo-app.example";
        }
        mWebView.loadUrl(url);
    }

    /**
     * Default page address, used when a subclass does not override this.
     */
    protected String getUrl() {
        return "http://demo-app.example";
    }
}
