package com.mironor.app.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.orm.Model;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.MainActivity;

/**
 * Base for asset list fragments. Subclasses give their product type through getPeriodType(), which
 * also decides where the empty-view button leads.
 */
public abstract class AssetBaseFragment<T extends Model, E> extends BaseListFragment<T, E> {
	WukongClient wukongClient = AppModule.getWukongClient();

	private View emptyView;
	protected EmptyHeader emptyHeader;

	CheckUserInfoLogic userInfoLogic;

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Created here rather than at construction because it needs the hosting activity, which
		// must be a BaseActivity for this cast to succeed.
		userInfoLogic = new CheckUserInfoLogic((BaseActivity) getActivity());

		mListView.setBackgroundColor(Color.WHITE);
	}

	// Shows the empty-asset view (inflated on first use) in place of the list.
	public void showEmptyView() {
		// The empty view is inflated and added to mContainer only once. Later calls just toggle
		// visibility, so emptyHeader stays null until the first call.
		if (emptyView == null) {
			emptyView = View.inflate(context, R.layout.header_asset_empty, null);
			mContainer.addView(emptyView);

			emptyHeader = new EmptyHeader();
			ButterKnife.bind(emptyHeader, emptyView);
		}

		emptyView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.GONE);
	}

	// Hides the empty-asset view and shows the list again.
	public void hideEmptyView() {
		if (emptyView != null) {
			emptyView.setVisibility(View.GONE);
		}
		mListView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		userInfoLogic.onResult(requestCode, resultCode, data);
	}

	public class EmptyHeader {
		@BindView(R.id.tv_content)
		TextView mContentTv;
		@BindView(R.id.bt_into)
		Button mIntoBt;

		@OnClick(R.id.bt_into)
		public void onIntoClick(View view) {
			// Type 50 finishes this activity and opens MainActivity on tab 0. Every other type
			// goes through startWithProductType.
			if (getPeriodType() == 50) {
				// restart the main activity on its first tab
				getActivity().finish();
				Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("tab_index", 0);
				startActivity(intent);
			} else {
				MainActivity.startWithProductType(context, getPeriodType());
			}
		}

	}

	// Product type code of the assets shown by this fragment.
	protected abstract int getPeriodType();

}
