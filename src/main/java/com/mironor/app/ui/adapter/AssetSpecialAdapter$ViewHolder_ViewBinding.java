/*
 * Connects the special-asset row holder to its views. After the base binding runs, it finds the
 * remaining-days and type text views and sends debounced clicks on the type view to the holder's
 * onChangeClick. unbind clears those fields and removes that listener, so the holder no longer
 * points into the row.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AssetSpecialAdapter$ViewHolder_ViewBinding<T extends AssetSpecialAdapter.ViewHolder> extends AssetBaseAdapter$ViewHolder_ViewBinding<T> {
	private View typeClickView;

	@UiThread
	public AssetSpecialAdapter$ViewHolder_ViewBinding(final T target, View source) {
		super(target, source);

		target.mTvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'mTvSurplusDay'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onChangeClick'");
		target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
		// Kept only so unbind can detach the click listener from this same view.
		typeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onChangeClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		super.unbind();

		target.mTvSurplusDay = null;
		target.mTvType = null;

		typeClickView.setOnClickListener(null);
		typeClickView = null;
	}
}
