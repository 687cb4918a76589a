/*
 * Shows invest details with a remaining-days label and a continue-status label, and tapping the
 * status label opens DueProcessActivity for that investment. bindDetail stores the InvestDetail as
 * the status view's tag, and the holder's click handler reads that tag back. The tag must
 * therefore be set before any click can be handled.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.constant.ContinueStatusStr;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.app.util.ViewUtil;

public class AssetSpecialAdapter extends AssetBaseAdapter<AssetSpecialAdapter.ViewHolder> {

	public AssetSpecialAdapter(Context context) {
		super(context);
	}

	@Override
	public ViewHolder createViewHolder(ViewGroup parent, Cursor cursor) {
		return new ViewHolder(parent.getContext(), R.layout.list_item_asset_special);
	}

	@Override
	public void bindDetail(ViewHolder holder, InvestDetail detail) {
		ViewUtil.showRestDay(detail.getRestDay(), holder.mTvSurplusDay);
		// The tag carries this row's detail to onChangeClick, because one holder is reused for
		// different rows.
		holder.mTvType.setTag(detail);
		holder.mTvType.setText(ContinueStatusStr.getStatusText(detail.getContinueStatus()));
		ViewUtil.applyRestWorkDay(detail.getRestWorkDay(), holder.mTvType);
	}

	/**
	 * 结束日期和状态
	 */
	class ViewHolder extends AssetBaseAdapter.ViewHolder {
		@BindView(R.id.tv_surplus_day)
		TextView mTvSurplusDay;
		@BindView(R.id.tv_type)
		TextView mTvType;

		private InvestDetail clickedDetail;

		public ViewHolder(Context context, int resource) {
			super(context, resource);
		}

		@OnClick({R.id.tv_type})
		public void onChangeClick(View view) {
			// Reads the detail bound most recently, so the click acts on the row now on screen.
			clickedDetail = (InvestDetail) mTvType.getTag();
			DueProcessActivity.launch(context, clickedDetail.getInvestNo(), true);
		}
	}
}
