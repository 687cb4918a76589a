/*
 * Serves as the base list fragment for fund-flow records. onViewCreated adds a header with the
 * total, creates the adapter and calls setupWithSelection filtered by the period's product-type
 * code. loadData requests one page of fund flows for getPeriodType(), hands the rows to
 * ListRespCallback through extractList, and then updates the header total from the same response.
 * The total lives in modelData, which is restored through setModelData and saved on destroy.
 */
package com.mironor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.FundsFlow;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.FundsFlowResp;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.FundsFlowAdapter2;
import com.mironor.app.util.FormatUtil;

import java.util.List;

/**
 * Base for the month, quarter, year and special lists. getPeriodType supplies the period code
 * used both for the request and for the cached-row selection.
 */
public abstract class FundsFlowBaseFragment extends BaseListFragment<FundsFlow, FundsFlowBaseFragment.ModelData> {
    WukongClient wukongClient = AppModule.getWukongClient();
    @BindView(R.id.lv_list)
    ListView mListView;
    private FundsFlowAdapter2 fundsFlowAdapter;
    /**
     * Never null after setModelData, which swaps a null cache for a fresh instance.
     */
    private ModelData modelData;
    private Header header;

    @Override
    protected void loadData(int pageNum) {
        // extractList gives the base callback its rows. onSuccess runs the base success handling
        // first and then refreshes the total.
        wukongClient.getFundsFlow(getPeriodType(), pageNum, getPageSize(), new ListRespCallback(this, pageNum) {
            @Override
            public void onSuccess(BaseResponse resp) {
                handleResponse((FundsFlowResp) resp);
            }

            @Override
            public List extractList(BaseResponse resp) {
                return toModelList((FundsFlowResp) resp);
            }

            public List toModelList(FundsFlowResp resp) {
                return resp.getData().getModelList();
            }

            public void handleResponse(FundsFlowResp resp) {
                super.onSuccess(resp);
                FundsFlowResp.Data data = resp.getData();
                // A response without data keeps the old total but still redraws it.
                if (data != null) {
                    modelData.setAmount(data.getTotlaAssets());
                }
                showAmount();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().init();
        View headerView = View.inflate(context, R.layout.header_record, null);
        header = new Header();
        ButterKnife.bind(header, headerView);
        mListView.addHeaderView(headerView);

        // Shows the cached total before any request, so modelData must already be set here.
        showAmount();
        fundsFlowAdapter = new FundsFlowAdapter2(context);
        // Only cached rows whose wk_productType matches this period's code are selected, for
        // example the code that periodTypeCode gives for 10 on the month list.
        setupWithSelection(FundsFlow.class, fundsFlowAdapter, "wk_productType='" + wukongClient.periodTypeCode(getPeriodType()) + "'");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows whenever the fragment comes back into view.
        fundsFlowAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void showAmount() {
        // getAmount returns the stored, already formatted value or "0.00", which goes through
        // formatDecimal again for display.
        header.mAmountTv.setText(FormatUtil.formatDecimal(modelData.getAmount()));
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
        if (this.modelData == null) this.modelData = new ModelData();
    }

    /**
     * Subclasses return 10 for month, 20 for quarter, 30 for year and 50 for special.
     */
    protected abstract int getPeriodType();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    class Header {
        @BindView(R.id.tv_amount)
        TextView mAmountTv;

    }

    /**
     * getAmount falls back to "0.00" while no amount has been stored.
     */
    static class ModelData {
        String amount;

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
