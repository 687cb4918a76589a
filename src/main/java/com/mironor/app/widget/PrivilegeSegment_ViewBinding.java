/*
 * Wires PrivilegeSegment's two buttons by id. Each button gets a debounced click listener that
 * passes the clicked view to onClick, whose id then picks the type. mButtons is filled in
 * rate-then-money order. unbind clears the array and both listeners, and throws if called twice.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class PrivilegeSegment_ViewBinding<T extends PrivilegeSegment> implements Unbinder {
  protected T target;

  private View rateView;

  private View moneyView;

  @UiThread
  public PrivilegeSegment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.as_rate, "method 'onClick'");
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.as_money, "method 'onClick'");
    moneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Index 0 is as_rate and index 1 is as_money, and selectByType relies on this order.
    target.mButtons = Utils.arrayOf(Utils.findRequiredView(source, R.id.as_rate, "field 'mButtons'"), Utils.findRequiredView(source, R.id.as_money, "field 'mButtons'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtons = null;

    rateView.setOnClickListener(null);
    rateView = null;
    moneyView.setOnClickListener(null);
    moneyView = null;

    this.target = null;
  }
}
