/*
 * Connects PrivilegeRateAdapter.ViewHolder to its row layout with ButterKnife. The constructor
 * finds six required views in the source view and stores them in the holder's fields, and unbind
 * clears them again.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class PrivilegeRateAdapter$ViewHolder_ViewBinding<T extends PrivilegeRateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PrivilegeRateAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the row layout must contain all six views.
    target.tv_left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tv_left'", TextView.class);
    target.tv_invite_type = Utils.findRequiredViewAsType(source, R.id.tv_invite_type, "field 'tv_invite_type'", TextView.class);
    target.tv_due_date = Utils.findRequiredViewAsType(source, R.id.tv_due_date, "field 'tv_due_date'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_expire = Utils.findRequiredViewAsType(source, R.id.iv_expire, "field 'iv_expire'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_left = null;
    target.tv_invite_type = null;
    target.tv_due_date = null;
    target.tv_date = null;
    target.tv_phone = null;
    target.iv_expire = null;

    this.target = null;
  }
}
