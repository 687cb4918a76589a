/*
 * Binds TabWebFragment's four view fields to views from the inflated layout and clears them again.
 * The constructor looks up each view by id in source, and the Utils.findRequired... calls fail
 * when a view is missing or, for the typed lookups, of the wrong class.
 */
package com.mironor.app.ui.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class TabWebFragment_ViewBinding<T extends TabWebFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TabWebFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pb_load = Utils.findRequiredView(source, R.id.pb_load, "field 'pb_load'");
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", LinearLayout.class);
    target.mPbTitle = Utils.findRequiredViewAsType(source, R.id.pb_title, "field 'mPbTitle'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target after clearing the fields, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pb_load = null;
    target.mWebView = null;
    target.mContainer = null;
    target.mPbTitle = null;

    this.target = null;
  }
}
