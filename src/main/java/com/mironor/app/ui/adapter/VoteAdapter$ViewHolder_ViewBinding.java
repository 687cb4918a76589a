/*
 * Fills the five ViewHolder fields from the row view by id. Each lookup throws if the view is
 * missing or of a different type, so a layout that drops one of these ids fails when the holder is
 * created, not later. The binding keeps its target until unbind, which clears every field.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class VoteAdapter$ViewHolder_ViewBinding<T extends VoteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VoteAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvHongbao = Utils.findRequiredViewAsType(source, R.id.tv_hongbao, "field 'mTvHongbao'", TextView.class);
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled only at the end of unbind, so a repeated call is caught here instead of
    // silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvAmount = null;
    target.mTvEndTime = null;
    target.mTvHongbao = null;
    target.mCbSelect = null;

    // This is cleared last so that the check above can detect a repeated call.
    this.target = null;
  }
}
