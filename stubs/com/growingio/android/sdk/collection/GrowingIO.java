// Stand-in for GrowingIO's GrowingIO entry point (analytics SDK, not served); it records nothing.
package com.growingio.android.sdk.collection;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class GrowingIO {
    private static final GrowingIO INSTANCE = new GrowingIO();

    public static GrowingIO getInstance() {
        return INSTANCE;
    }

    public static void trackWebView(WebView webView, WebChromeClient client) {
    }

    public GrowingIO setCS1(String key, String value) {
        return this;
    }
}
