/*
 * Shows the account's quarter-term investments: a header with totals and four category tabs, above
 * a list of locally stored InvestDetail rows that the base class loads with a selection string.
 * loadData asks wukongClient for a page, and the answer to page 1 schedules one delayed
 * fetchFromBank through onCursorLoaded. Bank rows are tagged the same way, and on the All tab the
 * bank totals are added to the page 1 totals held in ModelData. The selected tab lives in the
 * indicator's position, which getCategoryCode, buildSelection and both requests read, so a tab
 * click changes it before rebuilding the selection and reloading.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.orm.query.Update;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.ContinueStatusEvent;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.net.Bank9FClient;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.ui.activity.FundsFlowActivity;
import com.mironor.app.ui.adapter.AssetQuarterAdapter;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.IndicatorView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

public class AssetQuarterFragment extends AssetBaseFragment<InvestDetail, AssetQuarterFragment.ModelData> {
	private ModelData modelData;
	private Header header;
	private View headerView;
	private AssetQuarterAdapter adapter;
	/**
	 * True from onViewCreated until a response with data on the All tab; while true, updateSummary
	 * never shows the empty view, so a zero total leaves the list hidden without it.
	 */
	private boolean initialized = false;
	Bank9FClient bank9FClient;

	/**
	 * Set once the first page is stored, so that onCursorLoaded schedules exactly one fetchFromBank
	 * (later pages would add the bank rows again, and bank rows stored before the first page were
	 * wiped by it); it is cleared once that fetch is scheduled.
	 */
	private boolean needsLoad = false;

	/**
	 * 是否请求第一页时, 返回结果为0条数据
	 */
	private boolean emptyFirstPage = false;

	public static AssetQuarterFragment newInstance() {
		return new AssetQuarterFragment();
	}

	public AssetQuarterFragment() {
		this.bank9FClient = AppModule.getBank9FClient();
	}

	@Override
	protected int getPeriodType() {
		// The value 20 goes to getInvestDetail as its first argument and to FundsFlowActivity.start,
		// so both calls change together.
		return 20;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getTopBar().hide();
		// Registered here and unregistered in onDestroyView, so ContinueStatusEvent reaches
		// onEventMainThread only while the view exists.
		EventBus.getDefault().register(this);

		initialized = true;
		mListView.setVisibility(View.GONE);
		headerView = View.inflate(context, R.layout.header_asset_quarter, null);
		header = new Header();
		ButterKnife.bind(header, headerView);
		// The header must be bound before updateSummary and buildSelection run, because both read
		// header views.
		mListView.addHeaderView(headerView);

		//初始化选择框
		header.mCategoryViews[0].setSelected(true);

		//显示账户资产总额, 持有本金和持有收益
		updateSummary();

		setupList();
	}

	private void setupList() {
		adapter = new AssetQuarterAdapter(context);
		setupWithSelection(InvestDetail.class, adapter, buildSelection());
	}

	/**
	 * Builds the row filter for the base loader: position 1 gives wk_productCat='Q' and
	 * wk_searchType='Q3', while position 0 gives an empty code and so wk_searchType='-1', matching
	 * the rows tagged on the All tab.
	 */
	private String buildSelection() {
		String category = getCategoryCode();
		return "wk_productCat='Q' and wk_searchType='"
				+ (TextUtils.isEmpty(category) ? "-1" : category) + "'";
	}

	/**
	 * EventBus calls this on the main thread; it writes the event's status into every stored
	 * InvestDetail row with the event's investment number.
	 */
	public void onEventMainThread(ContinueStatusEvent event) {
		new Update(InvestDetail.class).set("wk_continueStatus=?", event.getContinueStatus())
				.where("wk_investNo=?", event.getInvestNo()).execute();
	}

	/**
	 * Compares the text total with the exact string "0.00", so a total such as "0" counts as
	 * non-zero; with a zero total the header keeps its previous values.
	 */
	private void updateSummary() {
		if ("0.00".equals(modelData.getAssets())) {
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
		// Cleared before each request so that only the page 1 answer below can arm the bank fetch.
		needsLoad = false;
		wukongClient.getInvestDetail(getPeriodType(), getCategoryCode(), page,
				getPageSize(), new ListRespCallback(this, page) {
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
						boolean all = isAllCategory();
						for (InvestDetail investDetail : list) {
							// Tags each row with the tab's code, or "-1" on All, so the
							// selection from buildSelection finds it.
							investDetail.setSearchType(all ? "-1" : getCategoryCode());
						}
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
				// The base callback handles the rows first; then page 1 sets needsLoad and calls
				// onCursorLoaded directly, which schedules fetchFromBank.
				super.onSuccess(baseResp);
				if (page == 1) {
					needsLoad = true;
					onCursorLoaded();
				}
				InvestResp.Data data = baseResp.getData();

				if (isAllCategory()) {
					// An empty first page on the All tab drops the cache, zeroes the totals and
					// marks emptyFirstPage, so the bank callback can decide whether to show the
					// empty view.
					if (page == 1 && data == null) {
						clearCache();
						if (modelData != null)
							modelData.clear();
						emptyFirstPage = true;
					}

					if (data != null) {
						// On page 1 this replaces the totals. The bank callback adds its totals to
						// them with accumulate.
						if (page == 1)
							modelData.setFromData(data);
						// Clearing initialized lets later updateSummary calls show the empty view
						// when the total is "0.00".
						initialized = false;
						header.mMoneyEmpty.setVisibility(View.GONE);
						updateSummary();
						emptyFirstPage = false;
					}
				} else {//按type分别计算
					//后台返回无数据时，显示空记录View
					if (data == null) {
						// On a single tab the header totals stay as they are; only the no-records
						// text follows whether the response carried data.
						header.mMoneyEmpty.setVisibility(View.VISIBLE);
					} else {
						header.mMoneyEmpty.setVisibility(View.GONE);
					}
					emptyFirstPage = false;
				}
			}
		});

	}

	/**
	 * 每次loadData之后, 延迟请求一次9F银行的数据
	 */
	@Override
	protected void onCursorLoaded() {
		super.onCursorLoaded();

		if (needsLoad) {
			// Runs 180 ms after the call that page 1's answer makes, at most once per first page.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					fetchFromBank();
				}
			}, 180);
			needsLoad = false;
		}
	}

	/**
	 * Asks bank9FClient for the account's rows in the current tab, sending "Q" in place of the
	 * empty All code, so the Q6 tab sends Q6. Passing 2 as the page keeps these rows from being
	 * handled as a first page, which the needsLoad note says wipes stored rows.
	 */
	private void fetchFromBank() {
		String searchType = getCategoryCode();
		String category = getCategoryCode().equals("") ?
				"Q" : searchType;

		String uuid = App.getInstance().getAccount().getUser().getUuid();

		bank9FClient.getInvestDetail(uuid, category, new ListRespCallback(this, 2) {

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
						boolean all = isAllCategory();
						for (InvestDetail investDetail : list) {
							investDetail.setSearchType(all ? "-1" : getCategoryCode());
							// Bank rows get the same search type as wukong rows, so the selection
							// lists both together, and they also carry a from9FBank flag of "T".
							investDetail.setFrom9FBank("T");
						}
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

				//本地和服务器端第一次返回的数据都为null, 即数据库没有数据
				if (isAllCategory()) {
					// The empty view shows only when page 1 was also empty. Otherwise, on the All
					// tab, bank totals are added to the page 1 totals: 1000.00 assets plus 250.50
					// gives 1250.50 before formatting.
					if (data == null && emptyFirstPage)
						showEmptyView();
					else {
						if (modelData != null && data != null)
							modelData.accumulate(data);
						initialized = false;
						header.mMoneyEmpty.setVisibility(View.GONE);
						hideEmptyView();
						updateSummary();
					}
				} else {//按type分别计算
					// On a single tab, a bank answer with data hides the no-records text but never
					// shows it.
					if (data != null) {
						header.mMoneyEmpty.setVisibility(View.GONE);
						hideEmptyView();
					}
				}
			}
		});
	}

	private boolean isAllCategory() {
		return "".equals(getCategoryCode());
	}

	/**
	 * Maps the indicator position to a tab code: 0 to the empty All code, 1 to Q3, 2 to Q6, and
	 * any other position to Q9.
	 */
	private String getCategoryCode() {
		int position = header.mTypeInv.getPosition();
		return position == 0 ? "" : position == 1 ? "Q3"
				: position == 2 ? "Q6" : "Q9";
	}

	/**
	 * Holds the header totals as formatted strings, starting at "0.00" so updateSummary sees zero
	 * until totals are set.
	 */
	static class ModelData {
		private String assets = "0.00";
		private String principal = "0.00";
		private String totalRestProfit = "0.00";

		public void setFromData(InvestResp.Data data) {
			this.assets = FormatUtil.formatDecimal(data.getAssets());
			this.principal = FormatUtil.formatDecimal(data.getPrincipal());
			this.totalRestProfit = FormatUtil.formatDecimal(data.getTotalRestProfit());
		}

		/**
		 * Adds each bank total to the stored one with BigDecimal, so both strings must parse as
		 * numbers; new BigDecimal throws on null or non-numeric text.
		 */
		public void accumulate(InvestResp.Data data) {
			this.assets = FormatUtil.formatDecimal(new BigDecimal(assets)
					.add(new BigDecimal(data.getAssets())));
			this.principal = FormatUtil.formatDecimal(new BigDecimal(principal)
					.add(new BigDecimal(data.getPrincipal())));
			this.totalRestProfit = FormatUtil.formatDecimal(new BigDecimal(totalRestProfit)
					.add(new BigDecimal(data.getTotalRestProfit())));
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

		public void clear() {
			assets = "0.00";
			principal = "0.00";
			totalRestProfit = "0.00";
		}
	}

	public class Header {
		@BindView(R.id.tv_amount) TextView mTvAmount;
		@BindView(R.id.tv_hold_asset) TextView mTvHoldAsset;
		@BindView(R.id.tv_hold_income) TextView mTvHoldIncome;
		@BindView(R.id.inv_type) IndicatorView mTypeInv;
		@BindView(R.id.tv_money_empty) TextView mMoneyEmpty;
		@BindViews({R.id.tv_all, R.id.tv_quarter_3, R.id.tv_quarter_6, R.id.tv_quarter_9})
		TextView[] mCategoryViews;

		@OnClick(R.id.tv_money_record)
		public void onRecordClick(View view) {
			FundsFlowActivity.start(context, getPeriodType());
		}

		@OnClick({R.id.tv_all, R.id.tv_quarter_3, R.id.tv_quarter_6, R.id.tv_quarter_9})
		public void onCategoryClick(View view) {
			// Walks mCategoryViews with index i. The clicked view's index becomes the indicator
			// position before buildSelection runs, because getCategoryCode reads that position,
			// and every other view is deselected. Restarting loader 0 applies the new selection,
			// then reload is called.
			int i = 0;
			for (TextView textView : mCategoryViews) {
				if (textView == view) {
					mTypeInv.setPosition(i);
					view.setSelected(true);
					setSelection(buildSelection());
					getLoaderManager().restartLoader(0, null, AssetQuarterFragment.this);
					reload();
				} else {
					textView.setSelected(false);
				}
				i++;
			}
		}
	}
}
