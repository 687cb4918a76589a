/*
 * Binds ProvinceAdapter.ViewHolder's single tv_name field to the TextView with that id, and unbind
 * clears it. The constructor throws if the view is missing, and a second unbind throws too.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProvinceAdapter$ViewHolder_ViewBinding<T extends ProvinceAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ProvinceAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;

    this.target = null;
  }
}
