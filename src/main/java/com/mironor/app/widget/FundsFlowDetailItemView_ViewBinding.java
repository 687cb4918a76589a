/*
 * Fills the row's three view fields by id from the source view. The lookup throws when a view is
 * missing or has the wrong type. unbind nulls the fields again.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class FundsFlowDetailItemView_ViewBinding<T extends FundsFlowDetailItemView> implements Unbinder {
  protected T target;

  @UiThread
  public FundsFlowDetailItemView_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecordState = Utils.findRequiredViewAsType(source, R.id.recordState, "field 'mRecordState'", RecordStateView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind can run once per binding; the target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDate = null;
    target.mTvTitle = null;
    target.mRecordState = null;

    this.target = null;
  }
}
