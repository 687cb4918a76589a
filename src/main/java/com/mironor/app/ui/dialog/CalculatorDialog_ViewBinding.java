/*
 * Wires a CalculatorDialog's view fields and click handlers to the views in its inflated layout,
 * and undoes that wiring on unbind. The constructor looks up each required view by id and stores
 * it in the target's field. For clickable views it also installs a debouncing listener that
 * forwards to the target's handler. The three clickable views are kept here as well, so unbind can
 * detach their listeners. unbind may run only once, because it clears target and a second call
 * then throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class CalculatorDialog_ViewBinding<T extends CalculatorDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the close button's listener; the target's own field is nulled
   * separately.
   */
  private View viewDialogClose;

  private View viewInvestByThis;

  private View viewCompute;

  @UiThread
  public CalculatorDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both, so
    // the error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.iv_dialog_close, "field 'mDialogClose' and method 'onIvDialogCloseClick'");
    target.mDialogClose = Utils.castView(view, R.id.iv_dialog_close, "field 'mDialogClose'", ImageView.class);
    viewDialogClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvDialogCloseClick(v);
      }
    });
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
    target.mRatePrivilegeTv = Utils.findRequiredViewAsType(source, R.id.tv_rate_privilege, "field 'mRatePrivilegeTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyEt'", EditText.class);
    target.mDayEt = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'mDayEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_invest_by_this, "field 'mTvInvestByThis' and method 'onTvInvestByThisClick'");
    target.mTvInvestByThis = Utils.castView(view, R.id.tv_invest_by_this, "field 'mTvInvestByThis'", TextView.class);
    viewInvestByThis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvInvestByThisClick(v);
      }
    });
    // The compute button has no field on the target, so this is the only reference kept for
    // detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.bt_compute, "method 'onComputeClick'");
    viewCompute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onComputeClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end, so a later unbind fails here
    // instead of touching view references that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNumberTv = null;
    target.mDialogClose = null;
    target.mRateTv = null;
    target.mRatePrivilegeTv = null;
    target.mMoneyEt = null;
    target.mDayEt = null;
    target.mTvInvestByThis = null;

    viewDialogClose.setOnClickListener(null);
    viewDialogClose = null;
    viewInvestByThis.setOnClickListener(null);
    viewInvestByThis = null;
    viewCompute.setOnClickListener(null);
    viewCompute = null;

    this.target = null;
  }
}
