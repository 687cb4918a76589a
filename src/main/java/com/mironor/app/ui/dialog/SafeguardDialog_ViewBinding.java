/*
 * Binds SafeguardDialog's ll_safeguard container and tv_ok text view, and routes taps on tv_ok to
 * onOKClick through a debounced listener. tv_ok is found once and used both for the mTvOk field
 * and as the click source, and it is kept in okView so unbind can detach the listener. unbind
 * nulls both fields and target, and throws if called again.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class SafeguardDialog_ViewBinding<T extends SafeguardDialog> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public SafeguardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLlSafeguard = Utils.findRequiredViewAsType(source, R.id.ll_safeguard, "field 'mLlSafeguard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOKClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onOKClick takes no arguments, so the clicked view is not passed on.
        target.onOKClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSafeguard = null;
    target.mTvOk = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
