/*
 * Base for product detail screens; subclasses supply the layout, getProductType and getDetailType.
 * After the view is created, it requests account detail for id 0 unless the product type is 20 or
 * 30. A successful reply fills the joined-person count and then showAccountDetail. That method
 * sets the loan row, the on-sale or not-on-sale group and the period code, and posts a
 * ProductDetailDataEvent on EventBus. Clicks open the product web detail or the loan URL stored
 * from the last reply.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.ProductDetailDataEvent;
import com.mironor.app.model.resp.AccountDetailResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.ProductWebDetailActivity;
import com.mironor.app.util.FormatUtil;

import de.greenrobot.event.EventBus;

public abstract class ProductBaseFragment extends BaseFragment {

    @BindView(R.id.tv_person_count)
    protected TextView mPersonCountTv;
    @BindView(R.id.ll_unsale)
    ViewGroup mUnsaleGroup;
    @BindView(R.id.ll_sale)
    ViewGroup mSaleGroup;
    @BindView(R.id.tv_sale_amount)
    TextView mSaleAmount;
    @BindView(R.id.tv_sale_time)
    TextView mSaleTime;
    @BindView(R.id.rl_zquan)
    RelativeLayout mLayoutZquan;
    @BindView(R.id.tv_zquan)
    TextView mTvZquan;
    @BindView(R.id.tv_product_code)
    TextView mTvProductCode;

    /**
     * The client comes from AppModule.getClient(); the privilege screens use getWukongClient()
     * instead.
     */
    WukongClient client = AppModule.getClient();
    private String showLoanUrl;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();

        // Types 20 and 30 skip the automatic load; loadAccountDetail is protected so subclasses
        // can start it themselves with another id.
        if (getProductType() != 20 && getProductType() != 30)
            loadAccountDetail(0);
    }

    protected void loadAccountDetail(int id) {
        client.getProductDetail(getProductType(), id, new ResponseCallback<AccountDetailResp>() {
            @Override
            public void onSuccess(AccountDetailResp resp) {
                super.onSuccess(resp);
                // The check guards against a reply that arrives after the views were unbound, when
                // the binding has set these fields to null.
                if (resp.isSuccess() && mPersonCountTv != null) {
                    AccountDetailResp.Data respData = resp.getData();
                    // Both the outer response and its data must report success before anything is
                    // shown.
                    if (respData != null && respData.isSuccess()) {
                        // The count is inserted into a fixed sentence; a count of 12 is formatted
                        // into that sentence through %s.
                        mPersonCountTv.setText(String.format("累计加入%s人", respData.getCount()));
                        showAccountDetail(respData);
                    }
                }
            }
        });
    }

    @OnClick(R.id.bt_detail)
    public void onDetailClick(View view) {
        ProductWebDetailActivity.start(context, getProductType(), getDetailType());
    }

    @OnClick(R.id.rl_zquan)
    public void zQuznClick(View view) {
        // showLoanUrl is set only by showAccountDetail, so a click before detail has loaded, or
        // with an empty URL, does nothing.
        if (!TextUtils.isEmpty(showLoanUrl)) {
            BannerWebActivity.start(context, showLoanUrl, false, false);
        }
    }

    protected void showAccountDetail(AccountDetailResp.Data data) {
        if (data != null) {
            // 借款项目属性显示
            mLayoutZquan.setVisibility(data.isShowLoan() ? View.VISIBLE : View.GONE);
            mTvZquan.setText(data.getShowLoanName());
            showLoanUrl = data.getShowLoanUrl();
            // Posted after the loan row is updated, so every subscriber receives the same data
            // object this screen shows.
            EventBus.a().c(new ProductDetailDataEvent(data));

            // 是否有货
            if (data.isShow()) {
                mUnsaleGroup.setVisibility(View.GONE);
                mSaleGroup.setVisibility(View.VISIBLE);
                mSaleAmount.setText(FormatUtil.formatAmount(data.getRestAmount()));
            } else {
                mUnsaleGroup.setVisibility(View.VISIBLE);
                mSaleGroup.setVisibility(View.GONE);
                mSaleTime.setText(data.getNextStartTime());
            }

            // 期数
            mTvProductCode.setText("");
            if (!TextUtils.isEmpty(data.getProductPackageCode())) {
                mTvProductCode.setVisibility(View.VISIBLE);
                mTvProductCode.setText("第" + data.getProductPackageCode() + "期");
            }
        }
    }

    protected abstract int getProductType();

    protected abstract int getDetailType();
}
