/*
 * Shows the asset list under a header that holds totals and five category tabs. onViewCreated
 * binds the Header, adds it to the list, shows the cached totals and sets up the list with the All
 * tab's selection. loadData fetches pages from wukongClient; the answer for page 1 calls
 * onCursorLoaded, which schedules loadFrom9FBank 180 ms later, and that call marks its rows and
 * adds its totals onto those of the first source. The tab position in mTypeInv is the shared
 * state: getSearchType, buildSelection and both fetches read it. ModelData holds the totals as
 * formatted strings and goes to and from the cache.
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
import com.mironor.app.ui.adapter.AssetYearAdapter;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.IndicatorView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.List;

/**
 * 定期资产
 */
public class AssetYearFragment extends AssetBaseFragment<InvestDetail, AssetYearFragment.ModelData> {


    /**
     * Replaced by an empty ModelData in onCacheLoaded when no cache exists; fillFrom and addFrom
     * update it, and it is saved when the view is destroyed.
     */
    private ModelData modelData;

    /**
     * Inner, not static, so its click handlers can reach the fragment's context, loader manager
     * and selection methods.
     */
    public class Header {
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_hold_asset)
        TextView mTvHoldAsset;
        @BindView(R.id.tv_hold_income)
        TextView mTvHoldIncome;
        @BindView(R.id.tv_money_empty)
        TextView mMoneyEmpty;
        @BindView(R.id.inv_type)
        IndicatorView mTypeInv;
        @BindViews({R.id.tv_all, R.id.tv_year_1, R.id.tv_year_2, R.id.tv_year_3, R.id.tv_year_4})
        TextView[] mCategoryViews;

        @OnClick(R.id.tv_money_record)
        public void onRecordClick(View view) {
            // Passes the same fixed period type that loadData sends to the server.
            FundsFlowActivity.start(context, getPeriodType());
        }
        @OnClick({R.id.tv_all, R.id.tv_year_1, R.id.tv_year_2, R.id.tv_year_3, R.id.tv_year_4})
        public void onCategoryClick(View view) {
            // Counts in step with the array, so the index of the matching view is its tab
            // position; for example, a click on tv_year_2 sets position 2, which getSearchType
            // maps to "Y24".
            int index = 0;
            for (TextView child : mCategoryViews) {
                if (child == view) {
                    // Set the position before buildSelection and restartLoader, because both read the
                    // search type from mTypeInv.
                    mTypeInv.setPosition(index);
                    child.setSelected(true);
                    setSelection(buildSelection());
                    getLoaderManager().restartLoader(0, null,AssetYearFragment.this);
                    reload();
                } else {
                    // Every other tab is deselected, so exactly one tab stays selected after a
                    // click.
                    child.setSelected(false);
                }
                index++;
            }
        }
    }

    private Header header;
    private View headerView;


    private AssetYearAdapter adapter;

    /**
     * Only the All-type handlers clear this flag; in a year tab it keeps its current value.
     */
    private boolean loading = false;
    /**
     * Second data source; it is queried only by loadFrom9FBank.
     */
    Bank9FClient bank9FClient = AppModule.getBank9FClient();

    /**
     * Set only by the page-1 handler and cleared by onCursorLoaded, so one first page schedules at
     * most one bank fetch.
     */
    private boolean firstLoad = false;
    /**
     * Records that the All type came back with no data on page 1, so loadFrom9FBank can show the
     * empty view only if the bank also has nothing.
     */
    private boolean noDataOnFirstPage=false;

    /**
     * A fixed 30, which is also passed to getInvestDetail and FundsFlowActivity.start.
     */
    @Override
    protected int getPeriodType() {
        return 30;
    }

    public static AssetYearFragment newInstance() {
        return new AssetYearFragment();
    }

    /**
     * Builds the local query that matches the search type stored on each row. For example,
     * position 3 gives "wk_productCat='Y' and wk_searchType='Y36'", while the All tab's empty type
     * becomes "-1", the same value extractInvestments writes for all-type rows.
     */
    private String buildSelection() {
        String searchType = getSearchType();
        String s = TextUtils.isEmpty(searchType) ? "-1" : searchType;
        return "wk_productCat='Y' and wk_searchType='" + s + "'";
    }
    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated; the superclass call also saves modelData
        // through saveCacheOnDestroy.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().clearLeftButton();
        EventBus.getDefault().register(this);
        // While loading is true, refreshSummary will not call showEmptyView. A response handler
        // clears it.
        loading = true;

        // Stays hidden until refreshSummary finds non-empty totals.
        mListView.setVisibility(View.GONE);

        headerView = View.inflate(context, R.layout.header_asset_year, null);
        // The header is inflated without a parent and then bound, so its fields are valid from
        // this point on.
        header = new Header();
        ButterKnife.bind(header, headerView);
        mListView.addHeaderView(headerView);
        // The header must be bound before refreshSummary and setupWithSelection, which read its views
        // through getSearchType and the text fields.
        header.mCategoryViews[0].setSelected(true);

        // Uses the totals restored from the cache; the empty view cannot appear yet because
        // loading is true.
        refreshSummary();

        adapter = new AssetYearAdapter(context);

        // The first selection is the All tab's, which matches the tab selected just above.
        setupWithSelection(InvestDetail.class,adapter,buildSelection());

    }

    /**
     * EventBus delivers this on the main thread. It sets the continue status on every stored
     * InvestDetail row whose invest number matches the event, so the list shows the new status on
     * its next load.
     */
    public void onEventMainThread(ContinueStatusEvent event){
        new Update(InvestDetail.class)
                .set("wk_continueStatus=?",event.getContinueStatus())
                .where("wk_investNo=?",event.getInvestNo())
                .execute();
    }

    /**
     * Shows the list and totals only when assets differs from "0.00". Otherwise it calls
     * showEmptyView, but only once no request is pending.
     */
    private void refreshSummary() {
        if (modelData != null && !"0.00".equals(modelData.getAssets())) {
            hideEmptyView();

            mListView.setVisibility(View.VISIBLE);

            header.mTvAmount.setText(modelData.getAssets());
            header.mTvHoldAsset.setText(modelData.getPrincipal());
            header.mTvHoldIncome.setText(modelData.getTotalRestProfit());
        } else if (!loading) {
            showEmptyView();
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        // saveCache ignores null, so the stored entry is kept if modelData is null.
        saveCache(modelData);
    }

    @Override
    protected Class<?> getModelClass() {
        return ModelData.class;
    }

    @Override
    protected void onCacheLoaded(ModelData model) {
        // Runs from BaseCacheFragment.onCreateView, before onViewCreated reads modelData.
        modelData = model;
        if (modelData == null) modelData = new ModelData();
    }

    @Override
    protected void loadData(final int pageIndex) {
        // The first page's answer arms onCursorLoaded so it schedules loadFrom9FBank after that page
        // is stored (bank rows stored before it were wiped by it); later pages would add them again.
        firstLoad = false;
        // The server receives the period type, the current tab code ("" for All), the page and the
        // page size.
        wukongClient.getInvestDetail(getPeriodType(), getSearchType(), pageIndex, getPageSize(), new ListRespCallback(this, pageIndex) {
            @Override
            public List extractList(BaseResponse resp) {
                return extractInvestments((InvestResp) resp);
            }


            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleResponse((InvestResp) baseResponse);
            }

            @Override
            public void onSuccess(Object resp) {
                handleResponse((InvestResp) resp);
            }

            // Returns null for a missing data block or an empty list. Otherwise it tags each row
            // with "-1" or the tab code so that buildSelection finds it locally.
            public List<InvestDetail> extractInvestments(InvestResp resp) {
                InvestResp.Data data = resp.getData();
                if (data == null) return null;
                List<InvestDetail> investList = data.getInvestments();
                if (investList != null && investList.size() > 0) {
                    boolean allType = isAllType();
                    for (InvestDetail item : investList) {
                        item.setSearchType(allType ? "-1" : getSearchType());
                    }
                    return investList;
                }
                return null;
            }

            public void handleResponse(InvestResp resp) {
                // Lets ListRespCallback process the response before the fragment's own
                // bookkeeping.
                super.onSuccess(resp);
                if (pageIndex == 1) {
                    firstLoad = true;
                    onCursorLoaded();
                }
                InvestResp.Data data = resp.getData();
                if (isAllType()) {
                    // An empty first page for All removes the cached totals and sets them to
                    // "0.00", so refreshSummary treats them as empty.
                    if (pageIndex == 1 && data == null) {
                        clearCache();
                        if (modelData != null) {
                            modelData.clear();
                        }
                        noDataOnFirstPage=true;
                    }
                    if (data != null) {
                        // Replaces the totals with those of this page; loadFrom9FBank later adds
                        // the bank's totals on top of them.
                        modelData.fillFrom(data);
                        loading = false;
                        header.mMoneyEmpty.setVisibility(View.GONE);
                        refreshSummary();

                        noDataOnFirstPage=false;
                    }
                } else {
                    if (data == null) {
                        // In a year tab, a missing data block shows the header's no-money text.
                        header.mMoneyEmpty.setVisibility(View.VISIBLE);

                    } else {
                        header.mMoneyEmpty.setVisibility(View.GONE);
                    }
                    noDataOnFirstPage=false;
                }
            }

        });
    }

    private boolean isAllType() {
        // True for position 0 and for any position outside 1 to 4, because getSearchType returns
        // "" in those cases.
        return "".equals(getSearchType());
    }

    private String getSearchType() {
        final int typeIndex = header.mTypeInv.getPosition();
        // Maps tab positions 1 to 4 to their codes; every other position gives "", the All type.
        return typeIndex == 1 ? "Y12" : typeIndex == 2 ? "Y24" : typeIndex == 3 ? "Y36" : typeIndex == 4 ? "Y48" : "";
    }


    @Override
    protected void onCursorLoaded() {
        super.onCursorLoaded();
        // Only the call that the first page's answer makes triggers the second fetch, 180 ms later.
        // firstLoad is cleared at once so later cursor reloads do not refetch.
        if (firstLoad) {
            // A new Handler posts to the looper of the thread that calls this method.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadFrom9FBank();
                }
            }, 180);

            firstLoad = false;
        }
    }

    /**
     * Fetches the same category from the bank client, using "Y" for the All type and the tab code
     * otherwise, for the current user's uuid.
     */
    private void loadFrom9FBank() {

        String searchType = getSearchType();
        String s = getSearchType().equals("") ? "Y" : searchType;
        String accountId = App.getInstance().getAccount().getUser().getUuid();
        // 2 goes in the page-index slot, where loadData passes its pageIndex.
        bank9FClient.getInvestDetail(accountId, s, new ListRespCallback(this, 2) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleResponse((InvestResp) baseResponse);
            }

            @Override
            public void onSuccess(Object resp) {
                handleResponse((InvestResp) resp);
            }

            @Override
            public List extractList(BaseResponse resp) {
                return extractInvestments((InvestResp) resp);
            }

            public List<InvestDetail> extractInvestments(InvestResp resp) {
                InvestResp.Data data = resp.getData();
                if (data == null) return null;
                List<InvestDetail> investList = data.getInvestments();
                if (investList != null && investList.size() > 0) {
                    boolean allType = isAllType();
                    for (InvestDetail item : investList) {
                        item.setSearchType(allType ? "-1" : getSearchType());
                        // "T" marks the row as coming from this source, in addition to the
                        // search-type tag.
                        item.setFrom9FBank("T");
                    }
                    return investList;
                }
                return null;
            }

            public void handleResponse(InvestResp resp) {
                super.onSuccess(resp);
                InvestResp.Data data = resp.getData();
                if (isAllType()) {
                    // Shows the empty view only when both sources returned nothing for the all
                    // type. Otherwise it adds this response onto the current totals instead of
                    // replacing them.
                    if (data == null&&noDataOnFirstPage) {
                        showEmptyView();
                    }else {
                        if (modelData != null && data != null) {
                            // Adds to the current totals rather than replacing them, so the header
                            // shows the sum of both sources.
                            modelData.addFrom(data);
                        }
                        loading = false;
                        header.mMoneyEmpty.setVisibility(View.GONE);
                        hideEmptyView();
                        refreshSummary();
                    }
                } else if (data != null) {
                    header.mMoneyEmpty.setVisibility(View.GONE);
                    hideEmptyView();
                }
            }


        });
    }


    /**
     * Gson serializes this object into the model cache, so its field names form the stored JSON
     * keys.
     */
    static class ModelData {
        //累计资产 本金 私享本金 平台总待息
        private String assets = "0";
        private String principal = "0";
        private String privatePrincipal = "0";
        private String totalRestProfit = "0";

        /**
         * Replaces all four totals with the response's amounts as formatted by FormatUtil.
         */
        public void fillFrom(InvestResp.Data data) {
            assets = FormatUtil.formatDecimal(data.getAssets());
            principal = FormatUtil.formatDecimal(data.getPrincipal());
            privatePrincipal = FormatUtil.formatDecimal(data.getPrivatePrincipal());
            totalRestProfit = FormatUtil.formatDecimal(data.getTotalRestProfit());
        }

        public void addFrom(InvestResp.Data data) {
            // Parses both sides as BigDecimal and formats the sum; for example, "100.00" plus
            // "50.5" gives 150.50. A null or non-numeric amount makes the constructor throw.
            // privatePrincipal is left as it is.
            assets = FormatUtil.formatDecimal(new BigDecimal(assets).add(new BigDecimal(data.getAssets())));
            principal = FormatUtil.formatDecimal(new BigDecimal(principal).add(new BigDecimal(data.getPrincipal())));
            totalRestProfit = FormatUtil.formatDecimal(new BigDecimal(totalRestProfit).add(new BigDecimal(data.getTotalRestProfit())));
        }

        public String getAssets() {
            // A null field reads as "0.00", which refreshSummary treats as empty.
            return assets == null ? "0.00" : assets;
        }

        public String getPrincipal() {
            return principal == null ? "0.00" : principal;
        }

        public String getTotalRestProfit() {
            return totalRestProfit == null ? "0.00" : totalRestProfit;
        }
        /**
         * Uses "0.00", the value refreshSummary treats as empty.
         */
        public void clear(){
            assets = "0.00";
            principal = "0.00";
            privatePrincipal = "0.00";
            totalRestProfit = "0.00";
        }
    }

}
