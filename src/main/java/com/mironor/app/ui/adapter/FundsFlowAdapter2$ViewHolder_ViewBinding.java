/*
 * Butter Knife binding for FundsFlowAdapter2's row holder. It fills the date and price TextViews
 * and the detail layout from the row view by id, and unbind nulls all three and drops the target,
 * so a second unbind throws.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.FundsFlowDetailLayout;

public class FundsFlowAdapter2$ViewHolder_ViewBinding<T extends FundsFlowAdapter2.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundsFlowAdapter2$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Optional lookup: if the row layout has no detailLayout view, the field is left null instead
    // of throwing.
    target.mDetailLayout = Utils.findOptionalViewAsType(source, R.id.detailLayout, "field 'mDetailLayout'", FundsFlowDetailLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDate = null;
    target.mTvPrice = null;
    target.mDetailLayout = null;

    this.target = null;
  }
}
