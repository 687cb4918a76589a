/*
 * Connects the year-asset row holder to its views. After the base binding, it finds the
 * remaining-days, category and tv_is9fbank text views and sends debounced category clicks to
 * onChangeClick. unbind nulls all three fields and removes the one listener.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AssetYearAdapter$ViewHolder_ViewBinding<T extends AssetYearAdapter.ViewHolder> extends AssetBaseAdapter$ViewHolder_ViewBinding<T> {
	private View categoryClickView;

	@UiThread
	public AssetYearAdapter$ViewHolder_ViewBinding(final T target, View source) {
		super(target, source);

		target.mTvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'mTvSurplusDay'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_category, "field 'mTvCategory' and method 'onChangeClick'");
		target.mTvCategory = Utils.castView(view, R.id.tv_category, "field 'mTvCategory'", TextView.class);
		// Held only so unbind can remove the listener from this view.
		categoryClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onChangeClick(v);
			}
		});
		// This view has no listener, so unbind only needs to null its field.
		target.mTvIs9fbank = Utils.findRequiredViewAsType(source, R.id.tv_is9fbank, "field 'mTvIs9fbank'", TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		super.unbind();

		target.mTvSurplusDay = null;
		target.mTvCategory = null;
		target.mTvIs9fbank = null;

		categoryClickView.setOnClickListener(null);
		categoryClickView = null;
	}
}
