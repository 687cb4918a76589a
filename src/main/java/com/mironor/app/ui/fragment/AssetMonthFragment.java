/*
 * Shows the monthly investment assets: a summary header above a list of InvestDetail rows, with
 * tabs for all, self and privilege investments. The list reads the local store with a selection on
 * product category 'M' and the current search type. Meanwhile loadData fetches pages from the
 * server and tags each row with the search type that selection filters on. On the all tab only, it
 * also updates the cached summary in modelData. refreshSummary then either fills the header or
 * shows the base class empty view. The tab position held by the header's indicator is the single
 * state from which both the selection and the request parameters are derived.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.ui.activity.FundsFlowActivity;
import com.mironor.app.ui.adapter.AssetMonthAdapter;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.IndicatorView;

import java.util.List;

public class AssetMonthFragment extends AssetBaseFragment<InvestDetail, AssetMonthFragment.ModelData> {

    private View headerView;
    private Header header;
    private ModelData modelData;
    /**
     * True from view creation until the first all-tab response arrives, so a missing or zero
     * summary shows no empty view while that load is pending.
     */
    private boolean headerLoading = false;

    @Override
    protected int getPeriodType() {
        return 10;
    }

    public static AssetMonthFragment newInstance() {
        return new AssetMonthFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTopBar().hide();
        headerLoading = true;
        // The list stays hidden until refreshSummary finds a non-zero asset total.
        mListView.setVisibility(View.GONE);
        headerView = View.inflate(context, R.layout.header_asset_month, null);
        header = new Header();
        // The header must be bound before refreshSummary and setupList run, since both read header
        // fields; buildSelection reads mTypeInv.
        ButterKnife.bind(header, headerView);
        mListView.addHeaderView(headerView);
        // Marks the all tab, index 0, as selected at start.
        header.mCategoryViews[0].setSelected(true);
        // While headerLoading is true, a null or zero summary leaves the empty view hidden;
        // otherwise the summary already present is shown.
        refreshSummary();

        setupList();
    }

    private void setupList() {
        setupWithSelection(InvestDetail.class, new AssetMonthAdapter(context), buildSelection());
    }

    // Selection for the locally stored monthly investments of the current category.
    private String buildSelection() {
        String searchType = getSearchType();
        if (TextUtils.isEmpty(searchType)) searchType = "-1";
        // Example: with the self tab selected, this yields wk_productCat='M' and
        // wk_searchType='1'. The quoted value is always one of the three fixed strings from
        // getSearchType.
        return "wk_productCat='M' and wk_searchType='" + searchType + "'";
    }

    private void refreshSummary() {
        // A formatted asset total of exactly "0.00" counts as empty, the same as having no
        // summary. The ModelData getters return "0.00" for any field never set.
        if (modelData == null || "0.00".equals(modelData.getAssets())) {
            if (!headerLoading) {
                showEmptyView();
            }
        } else {
            hideEmptyView();
            mListView.setVisibility(View.VISIBLE);
            header.mTvAmount.setText(modelData.getAssets());
            header.mTvHoldAsset.setText(modelData.getPrincipal());
            header.mTvHoldIncome.setText(modelData.getTotalRestProfit());
            header.mTvHoldPrivilege.setText(modelData.getPrivatePrincipal());
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        // Hands the current summary to the base cache. It can be null after an empty first page on
        // the all tab.
        saveCache(modelData);
    }

    @Override
    protected Class<?> getModelClass() {
        return ModelData.class;
    }

    @Override
    protected void onCacheLoaded(ModelData o) {
        // A missing cache becomes an empty ModelData, so a later all-tab response has an object to
        // update; its getters read "0.00" until then.
        modelData = o;
        if (modelData == null) {
            modelData = new ModelData();
        }
    }

    @Override
    protected void loadData(int page) {
        // getPeriodType() sends 10 as the asset type. getProductType narrows the request to "M1" or
        // "M0" per tab, and sends an empty string for all.
        wukongClient.getInvestDetail(getPeriodType(), getProductType(), page, getPageSize(),
                new ListRespCallback(this, page) {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleResponse((InvestResp) response);
                    }

                    @Override
                    public List extractList(BaseResponse response) {
                        return extractInvestments((InvestResp) response);
                    }

                    @Nullable
                    List extractInvestments(InvestResp response) {
                        InvestResp.Data data = response.getData();
                        if (data != null) {
                            List<InvestDetail> investments = data.getInvestments();
                            if (investments != null && !investments.isEmpty()) {
                                boolean allType = isAllType();
                                for (InvestDetail investDetail : investments) {
                                    // Tags each row with the current tab's search type so that
                                    // tab's local selection matches it; on the privilege tab every
                                    // row gets "0", on the all tab "-1".
                                    investDetail.setSearchType(allType ? "-1" : getSearchType());
                                }
                                return investments;
                            }
                        }
                        return null;
                    }

                    void handleResponse(InvestResp response) {
                        // The base callback's success handling runs first, before the summary
                        // logic below.
                        super.onSuccess(response);

                        InvestResp.Data data = response.getData();
                        boolean allType = isAllType();
                        if (allType) {
                            // Only a first page with no data clears the cache and the summary;
                            // later pages without data leave the existing summary alone.
                            if (page == 1) {
                                if (data == null) {
                                    clearCache();
                                    modelData = null;
                                    showEmptyView();
                                }
                            }
                            // After an empty first page, modelData is null here, so nothing is
                            // updated and refreshSummary, now with headerLoading false, shows the
                            // empty view.
                            if (modelData != null && data != null) {
                                modelData.update(data);
                            }
                            // From here on, refreshSummary may show the empty view.
                            headerLoading = false;
                            header.mMoneyEmpty.setVisibility(View.GONE);
                            refreshSummary();

                        } else {
                            // On the self and privilege tabs the summary is not touched; only the
                            // empty-money label reflects whether this response carried data.
                            if (data == null) {
                                header.mMoneyEmpty.setVisibility(View.VISIBLE);
                            } else {
                                header.mMoneyEmpty.setVisibility(View.GONE);
                            }
                        }
                    }
                }
        );
    }

    private boolean isAllType() {
        // Only indicator position 0 maps to "-1".
        return "-1".equals(getSearchType());
    }

    // Category tab position -> search type ("-1" all, "1" self, "0" privilege).
    private String getSearchType() {
        // Example: position 1 returns "1"; position 2, or any other value besides 0 and 1, returns
        // "0".
        int position = header.mTypeInv.getPosition();
        if (position == 0) {
            return "-1";
        } else {
            return position != 1 ? "0" : "1";
        }
    }

    private String getProductType() {
        // Follows the same position mapping as getSearchType: 0 gives "", 1 gives "M1" and
        // anything else gives "M0".
        int position = header.mTypeInv.getPosition();
        if (position == 0) {
            return "";
        } else {
            return position == 1 ? "M1" : "M0";
        }
    }

    public class Header {
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_hold_asset)
        TextView mTvHoldAsset;
        @BindView(R.id.tv_hold_privilege)
        TextView mTvHoldPrivilege;
        @BindView(R.id.tv_hold_income)
        TextView mTvHoldIncome;
        @BindView(R.id.inv_type)
        IndicatorView mTypeInv;
        @BindView(R.id.tv_money_empty)
        TextView mMoneyEmpty;
        @BindViews({R.id.tv_all, R.id.tv_self, R.id.tv_privilege})
        TextView[] mCategoryViews;

        @OnClick(R.id.tv_money_record)
        public void onRecordClick(View view) {
            // Opens the funds-flow screen with period type 10.
            FundsFlowActivity.start(context, getPeriodType());
        }

        @OnClick({R.id.tv_all, R.id.tv_self, R.id.tv_privilege})
        public void onCategoryClick(View view) {
            // i counts the category views in array order, so the indicator position set below
            // matches the tab that getSearchType and getProductType will read.
            int i = 0;
            for (TextView categoryView : mCategoryViews) {
                if (categoryView == view) {
                    mTypeInv.setPosition(i);
                    categoryView.setSelected(true);

                    // Switching tabs re-queries the local store with the new selection and
                    // restarts loader 0, then calls reload.
                    setSelection(buildSelection());
                    getLoaderManager().restartLoader(0, null, AssetMonthFragment.this);
                    reload();
                } else {
                    categoryView.setSelected(false);
                }
                i++;
            }
        }

    }

    static class ModelData {
        private String assets;
        private String totalRestProfit;
        private String privatePrincipal;
        private String principal;

        public void update(InvestResp.Data data) {
            // Each update overwrites all four values with formatted strings taken from the
            // response data.
            this.assets = FormatUtil.formatDecimal(data.getAssets());
            this.principal = FormatUtil.formatDecimal(data.getPrincipal());
            this.privatePrincipal = FormatUtil.formatDecimal(data.getPrivatePrincipal());
            this.totalRestProfit = FormatUtil.formatDecimal(data.getTotalRestProfit());
        }

        public String getAssets() {
            // A summary that was never updated reads "0.00", which refreshSummary treats as empty.
            return assets == null ? "0.00" : assets;
        }

        public String getPrincipal() {
            return principal == null ? "0.00" : principal;
        }

        public String getPrivatePrincipal() {
            return privatePrincipal == null ? "0.00" : privatePrincipal;
        }

        public String getTotalRestProfit() {
            return totalRestProfit == null ? "0.00" : totalRestProfit;
        }

    }
}
