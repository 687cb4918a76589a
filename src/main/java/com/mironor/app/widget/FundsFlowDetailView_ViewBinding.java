/*
 * Fills ten view fields of the detail view by id, throwing when any is missing or has the wrong
 * type. It also gives the modify button a debouncing click listener that calls onMotifyClick. The
 * button is kept in modifyClickView so that unbind can detach the listener. unbind nulls every
 * field and the target.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class FundsFlowDetailView_ViewBinding<T extends FundsFlowDetailView> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View modifyClickView;

  @UiThread
  public FundsFlowDetailView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mBankNameTv = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mBankNameTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", TextView.class);
    target.mApplyItemView = Utils.findRequiredViewAsType(source, R.id.item_apply, "field 'mApplyItemView'", FundsFlowDetailItemView.class);
    target.mAssignItemView = Utils.findRequiredViewAsType(source, R.id.item_assign_change, "field 'mAssignItemView'", FundsFlowDetailItemView.class);
    target.mPayItemView = Utils.findRequiredViewAsType(source, R.id.item_pay, "field 'mPayItemView'", FundsFlowDetailItemView.class);
    target.mBankErrorItemView = Utils.findRequiredViewAsType(source, R.id.item_bank_error, "field 'mBankErrorItemView'", FundsFlowDetailItemView.class);
    target.mBankModifyItemView = Utils.findRequiredViewAsType(source, R.id.item_bank_modify, "field 'mBankModifyItemView'", FundsFlowDetailItemView.class);
    target.mSuccessItemView = Utils.findRequiredViewAsType(source, R.id.item_success, "field 'mSuccessItemView'", FundsFlowDetailItemView.class);
    View view;
    // The view is looked up once and then cast, so the same instance serves as both the field and
    // the listener host.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'mModifyTv' and method 'onMotifyClick'");
    target.mModifyTv = Utils.castView(view, R.id.tv_modify, "field 'mModifyTv'", TextView.class);
    modifyClickView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession, so one tap
    // does not start the editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMotifyClick(clickedView);
      }
    });
    target.mSuccessTv = Utils.findRequiredViewAsType(source, R.id.tv_success_hint, "field 'mSuccessTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBankNameTv = null;
    target.mPriceTv = null;
    target.mApplyItemView = null;
    target.mAssignItemView = null;
    target.mPayItemView = null;
    target.mBankErrorItemView = null;
    target.mBankModifyItemView = null;
    target.mSuccessItemView = null;
    target.mModifyTv = null;
    target.mSuccessTv = null;

    // Removing the listener stops the button from holding a reference to the target after unbind.
    modifyClickView.setOnClickListener(null);
    modifyClickView = null;

    this.target = null;
  }
}
