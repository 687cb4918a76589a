/*
 * Binds UserBankAdapter.ViewHolder to its row. The two TextViews and the parent container are
 * looked up by id into the holder's fields, and unbind sets them back to null and allows only one
 * call.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class UserBankAdapter$ViewHolder_ViewBinding<T extends UserBankAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserBankAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNo = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'mTvBankNo'", TextView.class);
    // mParent is taken as a plain View with no type check, since the adapter only toggles its
    // selected state.
    target.mParent = Utils.findRequiredView(source, R.id.parent, "field 'mParent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBankName = null;
    target.mTvBankNo = null;
    target.mParent = null;

    this.target = null;
  }
}
