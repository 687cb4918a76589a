/*
 * Binds CashWheelDialog's wheel field and routes the cancel and OK buttons to onCancelClick and
 * onOkClick through debouncing listeners. The clicked view is discarded, since those handlers take
 * no argument. The two buttons are held here only so unbind can detach their listeners. unbind
 * clears the field, both listeners and target, and throws if called a second time.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.wheel.WheelView;

public class CashWheelDialog_ViewBinding<T extends CashWheelDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public CashWheelDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup: a layout without cash_wheel fails here at bind time rather than later in
    // setupDialog.
    target.cashWheel = Utils.findRequiredViewAsType(source, R.id.cash_wheel, "field 'cashWheel'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashWheel = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
