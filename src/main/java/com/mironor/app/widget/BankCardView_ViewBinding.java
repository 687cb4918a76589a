/*
 * Binds BankCardView's five CellView fields to views found in the inflated layout and routes
 * province and city row clicks to onProvinceClick and onCityClick. The constructor throws if a
 * required id is missing or is not a CellView. unbind reverses this: it nulls the fields and
 * removes both click listeners, and it may be called only once.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class BankCardView_ViewBinding<T extends BankCardView> implements Unbinder {
	protected T target;

	/**
	 * Kept so unbind can detach its listener.
	 */
	private View provinceView;

	private View cityView;

	@UiThread
	public BankCardView_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.mCvBankName = Utils.findRequiredViewAsType(source, R.id.cv_bank_name, "field 'mCvBankName'", CellView.class);
		target.mCvBankPhone = Utils.findRequiredViewAsType(source, R.id.cv_bank_phone, "field 'mCvBankPhone'", CellView.class);
		view = Utils.findRequiredView(source, R.id.cv_bank_province, "field 'mCvBankProvince' and method 'onProvinceClick'");
		target.mCvBankProvince = Utils.castView(view, R.id.cv_bank_province, "field 'mCvBankProvince'", CellView.class);
		provinceView = view;
		// Clicks pass through ButterKnife's debouncing listener before reaching the target.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onProvinceClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.cv_bank_city, "field 'mCvBankCity' and method 'onCityClick'");
		target.mCvBankCity = Utils.castView(view, R.id.cv_bank_city, "field 'mCvBankCity'", CellView.class);
		cityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onCityClick(clicked);
			}
		});
		target.mCvBankSubName = Utils.findRequiredViewAsType(source, R.id.cv_bank_sub_name, "field 'mCvBankSubName'", CellView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A second unbind throws, because the first one cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mCvBankName = null;
		target.mCvBankPhone = null;
		target.mCvBankProvince = null;
		target.mCvBankCity = null;
		target.mCvBankSubName = null;

		provinceView.setOnClickListener(null);
		provinceView = null;
		cityView.setOnClickListener(null);
		cityView = null;

		this.target = null;
	}
}
