/*
 * Shows the year-period earnings list under a header that holds the total earning. loadData works
 * in two phases, keyed on monthUrls. While monthUrls is null, one detail request stores the
 * formatted total, refreshes the header, records two list URLs and calls reload(). After that,
 * page n fetches monthUrls[n-1] and parses its plain-text body into EarningInfo rows.
 * earningByTime builds up across pages, so each parsed page returns every time/earning pair seen
 * so far, sorted by time. modelData comes in through setModelData and is saved by
 * saveCacheOnDestroy, and refreshSummary reads it without a null check.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.squareup.okhttp.Response;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.EarningInfo;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.EarningDetailResp;
import com.mironor.app.model.resp.EarningListResponse;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.net.OkResponseConverter;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.FundsFlowActivity;
import com.mironor.app.ui.adapter.EarningAdapter;
import com.mironor.app.util.FormatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Year-period earnings list. The header shows the total earning. The first load fetches that total
 * plus list URLs, and later loads parse a plain-text list from the URL of their page in monthUrls.
 */
public class EarningYearFragment extends EarningBaseFragment<EarningInfo, EarningYearFragment.ModelData> {
    WukongClient wukongClient = AppModule.getWukongClient();
    private ModelData modelData;
    private Header header;
    /**
     * While true, a "0.00" total keeps the empty view hidden, because that value may only be the
     * default and not a real reply.
     */
    private boolean headerPending = false;
    /**
     * Null until the first detail reply arrives. Once set, loadData fetches lists, and index
     * pageNum-1 holds the URL for that page.
     */
    private String[] monthUrls;
    /**
     * Keyed by the time string, so a time that appears again on a later page or after a reload
     * overwrites its earning instead of adding a row. It is never cleared, so entries survive
     * reload.
     */
    private HashMap<String, String> earningByTime = new HashMap<>();
    /**
     * The same list object is refilled and handed out in every parsed EarningListResponse.
     */
    private List<EarningInfo> earningList = new ArrayList<>();

    @Override
    protected int getPeriodType() {
        // Passed to FundsFlowActivity when the header is clicked. The detail request in loadData
        // hard-codes the same value, 30.
        return 30;
    }

    public static EarningYearFragment newInstance() {
        return new EarningYearFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().init();

        // Set before refreshSummary so that the default "0.00" total does not show the empty view
        // before the server replies.
        headerPending = true;
        // Stays hidden until refreshSummary sees a non-zero total.
        mListView.setVisibility(View.GONE);
        View headerView = View.inflate(getActivity(), R.layout.header_income_record, null);
        header = new Header();
        // The header fields must be bound before refreshSummary writes mIncomeTv.
        ButterKnife.bind(header, headerView);
        mListView.addHeaderView(headerView);

        // Draws the cached total straight away, so setModelData must already have run.
        refreshSummary();
        // The selection uses the same "Y" product type that parseEarningList puts on each row.
        setup(EarningInfo.class, 1, new EarningAdapter(context), "wk_productType='Y'", null);
    }

    /**
     * Compares the already formatted amount with "0.00". For example, an empty amount gives
     * "0.00", which shows the empty view only once headerPending is false. "12.50" hides the empty
     * view, shows the list and writes the text. The zero branch never changes the list or the
     * header text.
     */
    private void refreshSummary() {
        if ("0.00".equals(modelData.getAmount())) {
            if (!headerPending)
                showEmptyView();
        } else {
            hideEmptyView();
            mListView.setVisibility(View.VISIBLE);
            header.mIncomeTv.setText(modelData.getAmount());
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
        // With no cached data, a fresh ModelData makes getAmount return "0.00".
        if (this.modelData == null) this.modelData = new ModelData();
    }

    @Override
    protected void loadData(final int pageNum) {
        // The first request yields the total earning and the URLs of the earning lists
        if (monthUrls == null) {
            wukongClient.getEarningDetail(30, pageNum, getPageSize(), new ListRespCallback<EarningDetailResp>(this, pageNum) {
                @Override
                public void onSuccess(EarningDetailResp response) {
                    super.onSuccess(response);
                    modelData.setAmount(response.getData().getTotalEarning());
                    // Cleared before refreshSummary so that a real zero total now shows the empty
                    // view.
                    headerPending = false;
                    refreshSummary();

                    // Assigned before reload(), so every later loadData call takes the list
                    // branch.
                    monthUrls = new String[2];
                    monthUrls[0] = response.getData().getOneMonthUrl();
                    monthUrls[1] = response.getData().getThreeMonthUrl();
                    reload();
                }
            });
        } else {
            // With two URLs, pages 3 and beyond send no request at all, so paging ends at page 2.
            if (pageNum <= monthUrls.length) {
                // Page 1 loads the one-month URL and page 2 the three-month URL.
                wukongClient.okGet(monthUrls[pageNum - 1], new ListRespCallback(this, pageNum) {
                    @Override
                    public void onSuccess(BaseResponse resp) {
                        handleList((EarningListResponse) resp);
                    }

                    @Override
                    public List extractList(BaseResponse resp) {
                        return extractEarnings((EarningListResponse) resp);
                    }

                    public List extractEarnings(EarningListResponse resp) {
                        return resp.getList();
                    }

                    public void handleList(EarningListResponse resp) {
                        super.onSuccess(resp);
                    }

                    @Override
                    public void onFailure(Throwable t, int code) {
                        // A 404 skips the base failure handling, so a missing list produces no
                        // error.
                        if (code != 404) {
                            super.onFailure(t, code);
                        }
                    }
                }, new OkResponseConverter() {
                    @Override
                    public Object convert(Response response) {
                        return parseEarningList(response);
                    }

                    public EarningListResponse parseEarningList(Response response) {
                        EarningListResponse earningListResponse = new EarningListResponse();
                        String body = null;
                        try {
                            body = response.body().string();
                            // Line breaks are removed before splitting, so "a@1;\nb@2" becomes
                            // "a@1;b@2" and yields the entries a and b.
                            body = body.replaceAll("\r", "").replaceAll("\n", "");
                            // Plain-text body of "time@earning" entries separated by ';'
                            String[] lines = body.split(";");
                            for (String line : lines) {
                                String[] m = line.split("@");
                                // A piece without "@" is skipped. Any parts after the second "@"
                                // are ignored.
                                if (m.length < 2) continue;
                                earningByTime.put(m[0], m[1]);
                            }
                            earningList.clear(); // a reload rebuilds the list
                            // HashMap iteration order is unspecified, which is why sortByTime runs
                            // afterwards.
                            for (Map.Entry<String, String> obj : earningByTime.entrySet()) {

                                EarningInfo earning = new EarningInfo();
                                earning.setEarningTime(obj.getKey());
                                earning.setProductType("Y");
                                earning.setEarning(obj.getValue());
                                earningList.add(earning);
                            }

                        } catch (IOException e) {
                            // If reading the body fails, earningList is never cleared, so the
                            // previous rows are sorted and returned again as the result.
                            e.printStackTrace();
                        }

                        sortByTime(earningList);

                        earningListResponse.setList(earningList);

                        return earningListResponse;
                    }
                });
            }
        }

    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }

    /**
     * Bound by EarningYearFragment$Header_ViewBinding. mIncomeTv must be set before refreshSummary
     * can run.
     */
    class Header {
        @BindView(R.id.tv_income)
        TextView mIncomeTv;

        @OnClick(R.id.tv_record)
        @Instrumented
        public void onClick(View view) {
            // The click is reported to the instrumentation agent before the fund-flow screen opens
            // with period 30.
            VdsAgent.onClick(this, view);
            FundsFlowActivity.start(context, getPeriodType());
        }
    }

    /**
     * Holds the amount already formatted. getAmount falls back to "0.00", which is the value
     * refreshSummary checks for.
     */
    static class ModelData {
        private String amount;

        public String getAmount() {
            if (TextUtils.isEmpty(amount)) {
                return "0.00";
            } else {
                return amount;
            }
        }

        public void setAmount(String amount) {
            this.amount = FormatUtil.formatDecimal(amount);
        }
    }
}
