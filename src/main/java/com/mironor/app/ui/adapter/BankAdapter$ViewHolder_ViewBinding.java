/*
 * Binds BankAdapter's ViewHolder fields to the bank icon, name, description and selection views of
 * a row, and each view must exist. unbind nulls those fields and the target. A second unbind call
 * throws IllegalStateException because target is already null.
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

public class BankAdapter$ViewHolder_ViewBinding<T extends BankAdapter.ViewHolder> implements Unbinder {
	protected T target;

	@UiThread
	public BankAdapter$ViewHolder_ViewBinding(T target, View source) {
		this.target = target;

		target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_bank_icon, "field 'iv_icon'", ImageView.class);
		target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_name'", TextView.class);
		target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_bank_des, "field 'tv_des'", TextView.class);
		// cb_select is looked up as a TextView, which matches the holder's field type.
		target.cb_select = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cb_select'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.iv_icon = null;
		target.tv_name = null;
		target.tv_des = null;
		target.cb_select = null;

		// Clearing target is what makes a repeated unbind fail fast.
		this.target = null;
	}
}
