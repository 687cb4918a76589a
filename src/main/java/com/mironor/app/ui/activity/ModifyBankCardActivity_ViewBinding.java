/*
 * Assigns the bank card layout field by id and attaches a debounced listener to the OK button that
 * calls onOkClick with the clicked view. unbind nulls the field and removes the listener, and it
 * throws if called a second time.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ModifyBankCardActivity_ViewBinding<T extends ModifyBankCardActivity> implements Unbinder {
  protected T target;

  private View viewOk;

  @UiThread
  public ModifyBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBankCardLayout = Utils.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'mBankCardLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    // Held only so unbind can remove the listener, because the activity has no field for this
    // button.
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankCardLayout = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
