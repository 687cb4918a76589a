/*
 * Connects DefaultVerticalTwoBtDialog's cancel and OK text views and its two HTML text views, hint
 * and title, to the target. Cancel clicks go to onCancel and OK clicks to onRegret through
 * debouncing listeners. Every lookup is required, so the constructor fails if the layout lacks
 * bt_cancel, bt_ok, htv_hint or htv_title. unbind clears the four target fields, detaches both
 * listeners through the stored button views and nulls target, and a second call throws
 * IllegalStateException.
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
import com.mironor.app.widget.HtmlTextView;

public class DefaultVerticalTwoBtDialog_ViewBinding<T extends DefaultVerticalTwoBtDialog> implements Unbinder {
  protected T target;

  private View cancelView;

  private View okView;

  @UiThread
  public DefaultVerticalTwoBtDialog_ViewBinding(final T target, View source) {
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
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.htv_hint, "field 'tvHint'", HtmlTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.htv_title, "field 'tvTitle'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target doubles as the cleared flag: it is set in the constructor and nulled only at the
    // end of unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCancel = null;
    target.mTvOk = null;
    target.tvHint = null;
    target.tvTitle = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
