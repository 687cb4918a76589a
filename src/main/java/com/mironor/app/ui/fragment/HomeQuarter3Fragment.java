/*
 * Home page for the three-month quarter product ("Q3"). It sets fixed rate, type and description
 * text, then replaces the rate with the base yield from the "product_to_data_q3" config and
 * refreshes it on each UpdateProductToDataEvent. Cached data goes through onProductLoaded to
 * bindProductData, and productData is written back to the cache on destroy. Event registration in
 * onViewCreated is paired with the unregister in onDestroyView.
 */
package com.mironor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.event.UpdateProductToDataEvent;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.HtmlTextView;

import de.greenrobot.event.EventBus;

public class HomeQuarter3Fragment extends HomeBaseFragment {
    @BindView(R.id.tv_rate)
    TextView mRateTv;
    @BindView(R.id.tv_income_description)
    HtmlTextView mDesTv;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;

    public static HomeQuarter3Fragment newInstance() {
        return new HomeQuarter3Fragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_quarter_3;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        mRateTv.setText("6.0");
        mTvProductType.setText("季账户-3个月");
        // The favourable label may be absent, hence the null check.
        if (mTvFavourable != null) {
            mTvFavourable.setText("保险");
        }
        // The font tags are passed in escaped form, with BufferType.NORMAL, to the HtmlTextView.
        mDesTv.setText("封闭期&lt;font color='#FF7C8A'&gt;90&lt;/font&gt;天，结束后自主转让或续投", TextView.BufferType.NORMAL);
        EventBus.getDefault().register(this);
        // refreshRate runs after the "6.0" placeholder is set, so a stored base yield replaces it.
        refreshRate();
        loadProduct();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(UpdateProductToDataEvent event) {
        refreshRate();
    }

    private void refreshRate() {
        ProductToDataResp.ProductToData product = (ProductToDataResp.ProductToData)
                ConfigUtil.getObject("product_to_data_q3", ProductToDataResp.ProductToData.class);
        if (product != null) {
            // Unlike the month page, the rate shown here is the base yield, not the maximum yield.
            mRateTv.setText(FormatUtil.formatDecimal(product.getBaseYield(), "0.0"));
        }
    }

    @Override
    protected Class<?> getModelClass() {
        return ProductDataNewResp.class;
    }

    protected void onProductLoaded(ProductDataNewResp productData) {
        // A null product leaves the views unchanged.
        if (productData != null) {
            bindProductData(productData);
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        saveCache(productData);
    }

    @Override
    protected void onCacheLoaded(Object data) {
        onProductLoaded((ProductDataNewResp) data);
    }

    @Override
    public String getProductId() {
        return "Q3";
    }

    // Activity results are ignored here.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
