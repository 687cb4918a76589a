/*
 * Attaches DefaultTwoBtDialog's cancel and OK text views and its hint view to the target from the
 * inflated source. Cancel clicks go to onCancel and OK clicks to onRegret through debouncing
 * listeners, and neither handler receives the clicked view. The single local view is reused for
 * both button lookups, and each is also kept in its own field for unbind. unbind nulls the three
 * target fields, removes both listeners and clears target, so a repeated call throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class DefaultTwoBtDialog_ViewBinding<T extends DefaultTwoBtDialog> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the target's field so the listener can still be removed after that field is
   * nulled.
   */
  private View cancelView;

  private View okView;

  @UiThread
  public DefaultTwoBtDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mTvCancel' and method 'onCancel'");
    target.mTvCancel = Utils.castView(view, R.id.bt_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mTvOk' and method 'onRegret'");
    target.mTvOk = Utils.castView(view, R.id.bt_ok, "field 'mTvOk'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegret();
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvOk = null;
    target.tvHint = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
