/*
 * Looks up CellView's three child views in its inflated layout and assigns them to its fields,
 * throwing if an id is missing or has the wrong type; unbind nulls the fields and throws if the
 * bindings were already cleared.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class CellView_ViewBinding<T extends CellView> implements Unbinder {
	protected T target;

	@UiThread
	public CellView_ViewBinding(T target, View source) {
		this.target = target;

		target.mLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_cell_left, "field 'mLeftTv'", TextView.class);
		target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_cell_right, "field 'mRightTv'", TextView.class);
		target.mRightEt = Utils.findRequiredViewAsType(source, R.id.et_cell_right, "field 'mRightEt'", EditText.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mLeftTv = null;
		target.mRightTv = null;
		target.mRightEt = null;

		this.target = null;
	}
}
