/*
 * Shows special-term investments: a header with account totals above a list of locally stored
 * InvestDetail rows in product category T, plus a panel that offers to forward an amount that is
 * due. loadData asks wukongClient for a page of rows and totals, and on page 1 also asks for the
 * forwardable amount, which shows the panel when positive. The forward button opens
 * SpecialForwardDialog, whose callback onSelected sends the forward request and reloads on
 * success. A stored flag keeps a hint over the panel visible until it is dismissed once.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.CaluateSpecialAmountResp;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.FundsFlowActivity;
import com.mironor.app.ui.adapter.AssetSpecialAdapter;
import com.mironor.app.ui.dialog.SpecialForwardDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;

import java.util.List;

public class AssetSpecialFragment extends AssetBaseFragment<InvestDetail, AssetSpecialFragment.ModelData>
		implements SpecialForwardDialog.Callback {
	private ModelData modelData;
	private Header header;
	private View headerView;
	private AssetSpecialAdapter adapter;
	/**
	 * True from onViewCreated until a response with data; while true, refreshSummary never shows
	 * the empty view.
	 */
	private boolean initialized = false;

	//到期可转投的金额
	private String expireSpecialAmount;
	//一键转投的提示
	@BindView(R.id.layout_forward_hint) View mLayoutForwardHint;
	/**
	 * These panel views are bound by AssetSpecialFragment_ViewBinding, not by the Header.
	 */
	@BindView(R.id.layout_forward) View mLayoutForward;
	@BindView(R.id.tv_forward_amount) TextView mTvForward;//转投金额
	@BindView(R.id.bt_forward) Button mBtForward;//按钮

	@Override
	protected int getPeriodType() {
		// The value 50 goes to FundsFlowActivity.start; loadData passes a literal 50 to
		// getInvestDetail, so change both together.
		return 50;
	}

	public static AssetSpecialFragment newInstance() {
		return new AssetSpecialFragment();
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_asset_special;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getTopBar().hide();

		initialized = true;
		mListView.setVisibility(View.GONE);
		headerView = View.inflate(context, R.layout.header_asset_special, null);
		header = new Header();
		ButterKnife.bind(header, headerView);
		mListView.addHeaderView(headerView);

		refreshSummary();
		adapter = new AssetSpecialAdapter(context);
		setupWithSelection(InvestDetail.class, adapter, "wk_productCat='T'");
	}

	/**
	 * A null modelData, which an empty first page sets, counts like a "0.00" total; the empty view
	 * shows only after initialized has been cleared.
	 */
	private void refreshSummary() {
		if (modelData == null || "0.00".equals(modelData.getAssets())) {
			if (!initialized)
				showEmptyView();
		} else {
			hideEmptyView();
			mListView.setVisibility(View.VISIBLE);
			header.mTvAmount.setText(modelData.getAssets());
			header.mTvHoldAsset.setText(modelData.getPrincipal());
			header.mTvHoldIncome.setText(modelData.getTotalRestProfit());
		}
	}

	@Override
	protected void saveCacheOnDestroy() {
		saveCache(modelData);
	}

	@Override
	protected Class<?> getModelClass() {
		return ModelData.class;
	}

	@Override
	protected void setModelData(ModelData modelData) {
		this.modelData = modelData;
		if (this.modelData == null)
			this.modelData = new ModelData();
	}

	@Override
	protected void loadData(final int page) {
		wukongClient.getInvestDetail(50, "",
				page, getPageSize(), new ListRespCallback(this, page) {
					@Override
					public List<InvestDetail> extractList(BaseResponse response) {
						return extractInvestments((InvestResp) response);
					}

					@Nullable
					public List<InvestDetail> extractInvestments(final InvestResp response) {
						InvestResp.Data data = response.getData();
						if (data != null) {
							List<InvestDetail> list = data.getInvestments();
							if (list != null && list.size() > 0) {
								return list;
							}
						}
						return null;
					}

					@Override
					public void onSuccess(Object baseResp) {
						handleResponse((InvestResp) baseResp);
					}

					@Override
					public void onSuccess(BaseResponse baseResp) {
						handleResponse((InvestResp) baseResp);
					}

					public void handleResponse(InvestResp baseResp) {
						super.onSuccess(baseResp);
						InvestResp.Data data = baseResp.getData();
						// An empty first page drops the cache and the totals, leaving modelData
						// null, and shows the empty view at once; later empty pages change
						// nothing.
						if (page == 1 && data == null) {
							clearCache();
							modelData = null;
							showEmptyView();
						} else if (data != null) {
							if (modelData == null)
								modelData = new ModelData();
							modelData.setFromData(data);
							initialized = false;
							refreshSummary();
						}
					}
				});

		// Only page 1 also asks for the forwardable amount, so paging does not fetch it again.
		if (page == 1) {
			wukongClient.getCaluateSpecialAmount(new ResponseCallback<CaluateSpecialAmountResp>() {
				@Override
				public void onSuccess(CaluateSpecialAmountResp resp) {
					super.onSuccess(resp);
					if (resp.getData() != null) {
						expireSpecialAmount = resp.getData().getExpireSpecialAmount();
						// The panel is shown only for a positive amount, so "0.00" parses to 0.0
						// and leaves it as it was; the button text appends the extra yield and a
						// percent sign.
						if (FormatUtil.parseDouble(expireSpecialAmount) > 0.0) {
							mTvForward.setText(expireSpecialAmount);
							mBtForward.setText("一键转投，加息" + resp.getData().getExtraYield() + "%");
							mLayoutForward.setVisibility(View.VISIBLE);
							//只有第一次显示一键转投UI时，显示提示
							if (ConfigUtil.getBooleanOrDefault("special_forward_first", true)) {
								mLayoutForwardHint.setVisibility(View.VISIBLE);
							}
						}
					}

				}
			});
		}
	}

	@Override
	public void onSelected(String productId) {
		// Casts context to BaseActivity for the progress callback, so the fragment must sit in
		// one.
		wukongClient.forwardSpecial(productId, new ProgressRespCallback<BaseResp>((BaseActivity) context) {
			@Override
			public void onSuccess(BaseResp baseResp) {
				super.onSuccess(baseResp);
				String result = baseResp.getData().getResult();
				// Only result "1" counts as success; then the panel is hidden and reload is
				// called.
				if ("1".equals(result)) {
					showToast("转投成功");
					mLayoutForward.setVisibility(View.GONE);
					reload();
				} else {
					showToast("转投失败");
				}
			}
		});
	}

	@OnClick(R.id.bt_forward)
	public void onForwardClick(View view) {
		// Passing null dismisses the hint the same way a tap on it does, storing the flag so it
		// stays hidden.
		onLayoutForwardHintClick(null);
		// Passes this as the dialog callback, so the product picked there arrives in onSelected.
		SpecialForwardDialog.newInstance(expireSpecialAmount, this).show(getFragmentManager());
	}

	@OnClick(R.id.layout_forward_hint)
	public void onLayoutForwardHintClick(View view) {
		// Acts only while the hint is visible, so the flag is written once per shown hint.
		if (mLayoutForwardHint.getVisibility() == View.VISIBLE) {
			mLayoutForwardHint.setVisibility(View.GONE);
			ConfigUtil.putBoolean("special_forward_first", false);
		}
	}

	/**
	 * Fields stay null until setFromData, and the getters turn null into "0.00" for
	 * refreshSummary.
	 */
	static class ModelData {
		private String assets;//账户余额总额
		private String principal;//持有本金
		private String privatePrincipal;//未展示
		private String totalRestProfit;//持有收益

		public void setFromData(InvestResp.Data data) {
			this.assets = FormatUtil.formatDecimal(data.getAssets());
			this.principal = FormatUtil.formatDecimal(data.getPrincipal());
			this.privatePrincipal = FormatUtil.formatDecimal(data.getPrivatePrincipal());
			this.totalRestProfit = FormatUtil.formatDecimal(data.getTotalRestProfit());
		}

		public String getAssets() {
			return assets == null ? "0.00" : assets;
		}

		public String getPrincipal() {
			return principal == null ? "0.00" : principal;
		}

		public String getTotalRestProfit() {
			return totalRestProfit == null ? "0.00" : totalRestProfit;
		}
	}

	public class Header {
		@BindView(R.id.tv_amount) TextView mTvAmount;
		@BindView(R.id.tv_hold_asset) TextView mTvHoldAsset;
		@BindView(R.id.tv_hold_income) TextView mTvHoldIncome;

		@OnClick(R.id.tv_money_record)
		public void onRecordClick(View view) {
			FundsFlowActivity.start(context, getPeriodType());
		}
	}
}
