/*
 * Binds UserCouponsAdapter.ViewHolder to its row. The name and description TextViews and the app's
 * own CheckBox widget are found by id into the holder's fields, with an exception if any is
 * missing or of another type. unbind clears them and throws if called a second time.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CheckBox;

public class UserCouponsAdapter$ViewHolder_ViewBinding<T extends UserCouponsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserCouponsAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_des = null;
    target.checkbox = null;

    this.target = null;
  }
}
