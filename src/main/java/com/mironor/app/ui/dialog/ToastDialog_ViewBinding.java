/*
 * Binds ToastDialog's only view, the content text, from the root view and clears it again in
 * unbind. The lookup throws if tv_content is absent or not a TextView, and unbind may run only
 * once.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ToastDialog_ViewBinding<T extends ToastDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ToastDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;

    this.target = null;
  }
}
