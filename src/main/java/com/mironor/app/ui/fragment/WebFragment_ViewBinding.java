/*
 * Attaches WebFragment's progress view and WebView from a given view tree by id, and unbind()
 * clears both fields. Both views must exist in source.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class WebFragment_ViewBinding<T extends WebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WebFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mLoadView = Utils.findRequiredView(source, R.id.pb_load, "field 'mLoadView'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() call target is null, so any repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoadView = null;
    target.mWebView = null;

    this.target = null;
  }
}
