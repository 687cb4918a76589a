/*
 * Binds PayOrderDialog's tv_price and tv_year_hint views and routes bt_ok and bt_cancel clicks to
 * onOkClick and onCancelClick through debounced listeners. The two button views are kept in fields
 * only so unbind can remove those listeners. After unbind, the dialog's view fields and target are
 * null, and any further unbind throws.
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

public class PayOrderDialog_ViewBinding<T extends PayOrderDialog> implements Unbinder {
  protected T target;

  private View okView;

  private View cancelView;

  @UiThread
  public PayOrderDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if tv_price is missing or not an HtmlTextView, so the layout must keep
    // that widget type for the HTML text set in setupDialog.
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", HtmlTextView.class);
    target.mYearHintTv = Utils.findRequiredViewAsType(source, R.id.tv_year_hint, "field 'mYearHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPriceTv = null;
    target.mYearHintTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
