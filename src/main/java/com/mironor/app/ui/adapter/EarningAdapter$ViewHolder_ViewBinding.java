/*
 * Binds EarningAdapter.ViewHolder's date and amount text views from an item layout and clears them
 * again on unbind, which throws if it is called a second time.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class EarningAdapter$ViewHolder_ViewBinding<T extends EarningAdapter.ViewHolder> implements Unbinder {

  protected T target;

  @UiThread
  public EarningAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    // Each lookup throws an exception naming the field when the id is missing or the view is not a
    // TextView.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field \'mTvDate\'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field \'mTvPrice\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDate = null;
    target.mTvPrice = null;

    this.target = null;
  }
}
