/*
 * Butter Knife binding for FundsFlowAdapter's row holder. The constructor finds the date and price
 * TextViews in the row view by id and writes them into the holder, and unbind nulls them again.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class FundsFlowAdapter$ViewHolder_ViewBinding<T extends FundsFlowAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FundsFlowAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDate = null;
    target.mTvPrice = null;

    this.target = null;
  }
}
