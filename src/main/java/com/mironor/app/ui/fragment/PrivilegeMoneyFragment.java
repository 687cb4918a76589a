/*
 * Shows a paged list of capital detail entries under a header that displays the total amount. The
 * header is a plain inner object bound with ButterKnife to its own inflated layout and then added
 * to the list as a header view. loadData fetches a page through WukongClient, and the
 * ListRespCallback subclass extracts that page's list. On success it also stores the capital in
 * modelData and refreshes the header number. modelData is restored through setModelData and
 * written back with saveCache when the fragment is destroyed.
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
import com.mironor.app.model.PrivilegeCapital;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.PrivilegeCapitalDetailResp;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.PrivilegeRuleActivity;
import com.mironor.app.ui.adapter.PrivilegeMoneyAdapter;
import com.mironor.app.util.FormatUtil;

import java.util.List;

public class PrivilegeMoneyFragment extends BaseListFragment<PrivilegeCapital, PrivilegeMoneyFragment.ModelData> {

    private Header header;
    WukongClient client = AppModule.getWukongClient();
    private ModelData modelData;

    public static PrivilegeMoneyFragment newInstance() {
        return new PrivilegeMoneyFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This screen is embedded as a child of PrivilegeFragment, which owns the title bar, so
        // this screen's own top bar is hidden.
        getTopBar().hide();

        // Inflated with no parent because it is not part of the fragment layout; it becomes a list
        // header below.
        View headerView = View.inflate(getActivity(), R.layout.header_privilege, null);
        header = new Header();
        ButterKnife.bind(header, headerView);
        header.mTitleTv.setText("获得虚拟本金");
        header.mPromptTv.setText("投资前上限1万元，投资后上限3万元");
        // The prompt text is set but the view is hidden, so it never shows on this screen.
        header.mPromptTv.setVisibility(View.GONE);
        // Expects setModelData to have run before this point; getAmount shows "0" until an amount
        // has been stored.
        header.mNumberTv.setText(modelData.getAmount());

        // Added before setupDefault is given the adapter; on older Android versions, ListView
        // accepts header views only before an adapter is set.
        mListView.addHeaderView(headerView);
        setupDefault(PrivilegeCapital.class, new PrivilegeMoneyAdapter(context));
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
        // A missing cache yields an empty ModelData, so the other methods never see null here.
        modelData = o;
        if (modelData == null) {
            modelData = new ModelData();
        }
    }

    @Override
    protected void loadData(int page) {
        // page and getPageSize() are passed both to the request and to the callback, which relates
        // the result to the page that was asked for.
        client.getPrivilegeCapitalDetail(page, getPageSize(), new ListRespCallback(this, page) {
            @Override
            public void onSuccess(BaseResponse resp) {
                // The cast assumes getPrivilegeCapitalDetail always answers with a
                // PrivilegeCapitalDetailResp.
                bindResp((PrivilegeCapitalDetailResp) resp);
            }

            @Override
            public List extractList(BaseResponse resp) {
                return extractCapitalDetail((PrivilegeCapitalDetailResp) resp);
            }

            public List extractCapitalDetail(PrivilegeCapitalDetailResp resp) {
                return resp.getData().getCapitalDetail();
            }

            public void bindResp(PrivilegeCapitalDetailResp resp) {
                // super refers to ListRespCallback's onSuccess, which handles the list part;
                // calling this.onSuccess would loop back into bindResp.
                super.onSuccess(resp);
                // The amount is replaced, not added to, on every successful page.
                modelData.setAmount(resp.getData().getCapital());
                header.mNumberTv.setText(modelData.getAmount());
            }
        });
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

    static class ModelData {

        private String amount;

        public String getAmount() {
            // A null or empty amount reads as "0", so the header never shows blank text.
            return TextUtils.isEmpty(this.amount) ? "0" : amount;
        }

        public void setAmount(String amount) {
            // Stored already formatted, so getAmount and the cache both hold the display form.
            this.amount = FormatUtil.formatDecimal(amount);
        }
    }
}
