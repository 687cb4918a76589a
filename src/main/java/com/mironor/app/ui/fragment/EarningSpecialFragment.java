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
 * 盈利记录列表（wk_productType='T'）
 */
public class EarningSpecialFragment extends EarningBaseFragment<EarningInfo, EarningSpecialFragment.ModelData> {

    WukongClient wukongClient = AppModule.getWukongClient();

    private Header header;
    private boolean headerLoading = false;
    private ModelData modelData;
    private String[] monthUrls;
    private HashMap<String, String> timeEarningMap = new HashMap<>(); //时间--》收益
    private List<EarningInfo> earningList = new ArrayList<>();

    /**
     * Product number for this list. loadData passes the same literal 50 to getEarningDetail, and
     * the header hands it to FundsFlowActivity.start.
     */
    @Override
    protected int getPeriodType() {
        return 50;
    }

    public static EarningSpecialFragment newInstance() {
        return new EarningSpecialFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().reset();
        // Set before the first refreshSummary call so that an unknown total of "0.00" neither calls
        // showEmptyView nor shows the list.
        headerLoading = true; //表头加载中，收益为"0.00"时暂不处理
        // The list stays hidden until refreshSummary sees a total other than "0.00".
        mListView.setVisibility(View.GONE);

        final View headerView = View.inflate(getActivity(), R.layout.header_income_record, null);
        header = new Header();
        ButterKnife.bind(header, headerView);
        mListView.addHeaderView(headerView);

        refreshSummary();

        setup(EarningInfo.class, 1, new EarningAdapter(context), "wk_productType='T'", null);
    }

    /**
     * A total other than "0.00" shows the list and puts the total in the header. A "0.00" total
     * calls showEmptyView, but only once the header request has finished. modelData must be
     * non-null here.
     */
    private void refreshSummary() {
        if ("0.00".equals(modelData.getTotalEarning())) {
            if (!headerLoading) showEmptyView();
        } else {
            hideEmptyView();
            mListView.setVisibility(View.VISIBLE);
            header.mIncomeTv.setText(modelData.getTotalEarning());
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        saveCache(modelData);
    }


    @Override
    protected Class<?> getModelClass() {
        return EarningSpecialFragment.ModelData.class;
    }

    @Override
    protected void setModelData(EarningSpecialFragment.ModelData data) {
        // Null data becomes an empty ModelData, so refreshSummary can still read a total and gets
        // "0.00".
        modelData = data;
        if (modelData == null) {
            modelData = new EarningSpecialFragment.ModelData();
        }

    }

    /**
     * Runs in two phases. While monthUrls is null, the detail request fetches the total and the
     * URLs, then reload reloads from page 1. After that, page indexes 1 and 2 request monthUrls[0] and
     * monthUrls[1], and higher indexes send no request.
     */
    @Override
    protected void loadData(int pageIndex) {
        //拿到总收益和url
        if (monthUrls == null) {
            wukongClient.getEarningDetail(50, pageIndex, getPageSize(), new ListRespCallback<EarningDetailResp>(this, pageIndex) {
                @Override
                public void onSuccess(EarningDetailResp data) {
                    super.onSuccess(data);
                    modelData.setTotalEarning(data.getData().getTotalEarning());//总收益
                    // Cleared before refreshSummary, so a "0.00" total now calls showEmptyView.
                    headerLoading = false;
                    refreshSummary();
                    //拿到对应月份收益url
                    monthUrls = new String[2];
                    monthUrls[0] = data.getData().getOneMonthUrl();
                    monthUrls[1] = data.getData().getThreeMonthUrl();
                    // monthUrls is set just above, so this reload takes the second branch of
                    // loadData.
                    reload(); //再次加载，按url获取数据
                }
            });
        } else if (pageIndex <= monthUrls.length) {
            //根据url,获取数据
            wukongClient.okGet(monthUrls[pageIndex - 1],
                    new ListRespCallback<EarningListResponse>(this, pageIndex) {
                        @Override
                        public List extractList(EarningListResponse data) {
                            return data.getList();
                        }

                        @Override
                        public void onSuccess(EarningListResponse data) {
                            super.onSuccess(data);
                        }

                        // A 404 counts as an empty result and skips the base failure handling.
                        @Override
                        public void onFailure(Throwable ex, int code) {
                            //数据为空
                            if (code == 404) {
                                //don't process
                            } else {
                                super.onFailure(ex, code);
                            }
                        }
                    },
                    new OkResponseConverter<EarningListResponse>() {
                        @Override
                        public EarningListResponse convert(Response response) {
                            EarningListResponse elr = new EarningListResponse();
                            try {
                                String ansStr = response.body().string();
                                ansStr = ansStr.replaceAll("\r", "").replaceAll("\n", "");
                                String[] ansAry = ansStr.split(";");

                                for (String str : ansAry) {
                                    String[] tmpAry = str.split("@");
                                    if (tmpAry.length < 2) {
                                        continue;
                                    }
                                    // A repeated time keeps the last earning read.
                                    timeEarningMap.put(tmpAry[0], tmpAry[1]);
                                }
                                //convert entries into items; a reload rebuilds the list
                                earningList.clear();
                                for (Map.Entry<String, String> entry : timeEarningMap.entrySet()) {
                                    // HashMap order is arbitrary, which is why sortByTime runs
                                    // below.
                                    EarningInfo earningInfo = new EarningInfo();
                                    earningInfo.setEarningTime(entry.getKey());
                                    earningInfo.setProductType("T");
                                    earningInfo.setEarning(entry.getValue());
                                    earningList.add(earningInfo);

                                }
                            } catch (IOException e) {
                                // On a read error the list is returned with whatever it already
                                // holds.
                                e.printStackTrace();
                            }
                            sortByTime(earningList);
                            elr.setList(earningList);
                            return elr;
                        }
                    });
        }
    }

    @Override
    protected boolean shouldShowFooter() {
        return false;
    }


    /** 总收益 */
    static class ModelData {
        private String totalEarning; //总收益
        //1.不返回的话，总收益清0；2.传入null，否则会显示："null"
        public String getTotalEarning() {
            return TextUtils.isEmpty(totalEarning) ? "0.00" : totalEarning;
        }
        /**
         * Stores the value as FormatUtil.formatDecimal returns it. The getter turns null or empty
         * into "0.00".
         */
        public void setTotalEarning(String totalEarning) {
            this.totalEarning = FormatUtil.formatDecimal(totalEarning);
        }
    }

    class Header {
        @BindView(R.id.tv_income)
        TextView mIncomeTv;

        @OnClick(R.id.tv_record)
        @Instrumented
        public void onClick(View view) {
            // Reports the click to the GrowingIO agent first, then opens the funds flow screen
            // with this fragment's number.
            VdsAgent.onClick(this, view);
            FundsFlowActivity.start(context, getPeriodType());
        }
    }
}
