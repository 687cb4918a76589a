/*
 * Shows a paged list of privilege profit entries under a header that displays the current rate. It
 * uses the same layout pattern as the money screen. A separately inflated header is bound to an
 * inner Header object and added to the list. loadData fetches pages, and its callback extracts the
 * list and then updates modelData and the header. modelData is restored through setModelData and
 * saved to the cache when the fragment is destroyed.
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

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.PrivilegeProfit;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.PrivilegeProfitDetailResp;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.PrivilegeRuleActivity;
import com.mironor.app.ui.adapter.PrivilegeRateAdapter;

import java.util.List;

public class PrivilegeRateFragment extends BaseListFragment<PrivilegeProfit, PrivilegeRateFragment.ModelData> {

    private Header header;
    WukongClient client = AppModule.getWukongClient();
    private ModelData modelData;

    public static PrivilegeRateFragment newInstance() {
        return new PrivilegeRateFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Hidden because PrivilegeFragment, the embedding screen, provides the title bar.
        getTopBar().hide();

        View headerView = View.inflate(getActivity(), R.layout.header_privilege, null);
        header = new Header();
        ButterKnife.bind(header, headerView);
        header.mTitleTv.setText("获得特权预期年化收益率");
        // Unlike the money screen, the prompt stays visible here.
        header.mPromptTv.setText("特权预期年化收益率目前上限2.0%");
        // Relies on setModelData having run first; with nothing cached, getRate returns its
        // placeholder text.
        header.mNumberTv.setText(modelData.getRate());
        // The header goes in before setupDefault is handed the adapter, the order older ListView
        // versions require for header views.
        mListView.addHeaderView(headerView);
        setupDefault(PrivilegeProfit.class, new PrivilegeRateAdapter(context));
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
    protected void setModelData(ModelData o) {
        // A null cache becomes an empty ModelData, so later calls never see null.
        modelData = o;
        if (modelData == null) {
            modelData = new ModelData();
        }
    }

    @Override
    protected void loadData(int page) {
        client.getPrivilegeProfitDetail(page, getPageSize(), new ListRespCallback(this, page) {
            @Override
            public void onSuccess(BaseResponse baseResp) {
                // The cast assumes getPrivilegeProfitDetail always delivers a
                // PrivilegeProfitDetailResp.
                bindResp((PrivilegeProfitDetailResp) baseResp);
            }

            @Override
            public List extractList(BaseResponse baseResp) {
                return extractPrivilegeProfitDetail((PrivilegeProfitDetailResp) baseResp);
            }

            public List extractPrivilegeProfitDetail(PrivilegeProfitDetailResp resp) {
                return resp.getData().getPrivilegeProfitDetail();
            }

            public void bindResp(PrivilegeProfitDetailResp resp) {
                // This runs the base ListRespCallback handling for the list; calling the
                // overriding onSuccess instead would recurse back into bindResp.
                super.onSuccess(resp);
                // The rate is overwritten on every successful page and is stored as received,
                // without formatting.
                modelData.setRate(resp.getData().getPrivilegeProfit());
                header.mNumberTv.setText(modelData.getRate());
            }
        });
    }

    static class ModelData {
        private String rate;

        public String getRate() {
            // An empty or null rate shows a fixed placeholder; otherwise a percent sign is
            // appended, so "1.5" shows as "1.5%".
            return TextUtils.isEmpty(this.rate) ? "暂无" : rate + "%";
        }

        public void setRate(String str) {
            this.rate = str;
        }
    }

    class Header {
        @BindView(R.id.tv_title)
        TextView mTitleTv;
        @BindView(R.id.tv_number)
        TextView mNumberTv;
        @BindView(R.id.tv_prompt)
        TextView mPromptTv;

        @OnClick(R.id.tv_rule)
        public void onRuleClick(View view) {
            openActivity(PrivilegeRuleActivity.class);
        }
    }
}
