/*
 * Binds the protocol footer's TextView into a LoanInfoActivity.FootView and sends its clicks to
 * zqClick through a debouncing listener. unbind nulls the field, detaches the listener and clears
 * target, so calling it a second time throws IllegalStateException.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class LoanInfoActivity$FootView_ViewBinding<T extends LoanInfoActivity.FootView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View viewTvZqLook;

  @UiThread
  public LoanInfoActivity$FootView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_zq_look, "field 'mTvZqLook' and method 'zqClick'");
    target.mTvZqLook = Utils.castView(view, R.id.tv_zq_look, "field 'mTvZqLook'", TextView.class);
    viewTvZqLook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zqClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvZqLook = null;

    viewTvZqLook.setOnClickListener(null);
    viewTvZqLook = null;

    this.target = null;
  }
}
