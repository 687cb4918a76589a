/*
 * Shows asset rows with a continue-status category, a remaining-days label, and a marker that is
 * visible only when getFrom9FBank is "T" in any case. bindDetail tags the category view with the
 * row's InvestDetail. The holder's click handler reads that tag back and either shows a
 * DefaultDialog explaining why the due processing can't be changed, or opens DueProcessActivity.
 * The handler casts the holder's context to BaseActivity to reach its support fragment manager.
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
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.ViewUtil;

public class AssetYearAdapter extends AssetBaseAdapter<AssetYearAdapter.ViewHolder> {

	public AssetYearAdapter(Context context) {
		super(context);
	}

	@Override
	public ViewHolder createViewHolder(ViewGroup parent, Cursor cursor) {
		return new ViewHolder(parent.getContext(), R.layout.list_item_asset);
	}

	@Override
	public void bindDetail(ViewHolder holder, InvestDetail detail) {
		holder.mTvCategory.setTag(detail);
		// Visibility is set on both branches because a reused holder may still show the previous
		// row's state.
		if (detail.getFrom9FBank()
				.equalsIgnoreCase("T")) {
			holder.mTvIs9fbank.setVisibility(View.VISIBLE);
		} else {
			holder.mTvIs9fbank.setVisibility(View.GONE);
		}

		holder.mTvCategory.setText(ContinueStatusStr.getStatusText(detail.getContinueStatus()));
		ViewUtil.applyRestWorkDay(detail.getRestWorkDay(), holder.mTvCategory);
		ViewUtil.showRestDay(detail.getRestDay(), holder.mTvSurplusDay);
	}

	/**
	 * 结束日期和状态
	 */
	class ViewHolder extends AssetBaseAdapter.ViewHolder {
		@BindView(R.id.tv_surplus_day)
		TextView mTvSurplusDay;
		@BindView(R.id.tv_category)
		TextView mTvCategory;
		@BindView(R.id.tv_is9fbank)
		TextView mTvIs9fbank;

		private InvestDetail clickedDetail;

		public ViewHolder(Context context, int resource) {
			super(context, resource);
		}

		@OnClick({R.id.tv_category})
		public void onChangeClick(View view) {
			BaseActivity activity = (BaseActivity) context;
			clickedDetail = (InvestDetail) mTvCategory.getTag();
			if (clickedDetail.getFrom9FBank()
					.equalsIgnoreCase("T")) {
				DefaultDialog.newInstance("请到 “玖富钱包” 修改续投方式")
						.show(activity.getSupportFragmentManager());
				return;
			}

			// When isCanUpdate is true the handler shows a notice and stops, so only details that
			// pass both checks reach DueProcessActivity.
			if (clickedDetail.isCanUpdate()) {
				DefaultDialog.newInstance("您已获得该笔资金的本息续投奖励，7天内不可修改到期处理方式")
						.show(activity.getSupportFragmentManager());
				return;
			}

			DueProcessActivity.launch(context, clickedDetail.getInvestNo(), true);
		}
	}
}
