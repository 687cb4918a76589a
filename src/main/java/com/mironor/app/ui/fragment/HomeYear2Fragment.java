/*
 * One home page for the two-year product, with product id Y24. onViewCreated sets placeholder
 * texts, registers with EventBus, then runs loadRate and loadProduct. loadRate shows the base
 * yield stored under "product_to_data_y24", and it runs again on each UpdateProductToDataEvent.
 * renderProduct records each non-null product in renderedProduct before binding it, and
 * saveCacheOnDestroy hands that recorded value to saveCache.
 */
package com.mironor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * 年产品
 * 2年
 * Y24
 */
public class HomeYear2Fragment extends HomeBaseFragment {

    @BindView(R.id.tv_rate)
    TextView mRateTv;

    @BindView(R.id.tv_description)
    HtmlTextView mDesTv;

    @BindView(R.id.ll_privilege)
    LinearLayout mPrivilegeGroup;

    @BindView(R.id.iv_activity)
    ImageView mIvActivity;

    @BindView(R.id.layout_circle)
    View mLayoutCircle;

    @BindView(R.id.tv_product_type)
    TextView mTvProductType;

    /**
     * Holds the last non-null product passed to renderProduct. It stays null if none has arrived,
     * in which case saveCacheOnDestroy passes null.
     */
    protected ProductDataNewResp renderedProduct;

    @Override
    protected void onCacheLoaded(Object data) {
        renderProduct((ProductDataNewResp) data);
    }

    public static HomeYear2Fragment newInstance() {
        return new HomeYear2Fragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_year_2;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        // Placeholder rate that loadRate replaces when config holds a Y24 entry.
        mRateTv.setText("10.0");
        mTvProductType.setText("年账户-2年");
        // mTvFavourable is inherited and can be null for this layout, so its text is set only when
        // it exists.
        if (mTvFavourable != null)
            mTvFavourable.setText("保险");
        mDesTv.setText("封闭期&lt;font color='#FF7C8A'&gt;730&lt;/font&gt;天，结束后退出或续投", TextView.BufferType
                .NORMAL);
        // Paired with the unregister in onDestroyView, so only a live view receives rate updates.
        EventBus.getDefault().register(this);
        loadRate();
        loadProduct();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(UpdateProductToDataEvent event) {
        loadRate();
    }

    /**
     * A missing config entry leaves the rate text as it was; otherwise, the base yield is
     * formatted with the "0.0" pattern.
     */
    private void loadRate() {
        ProductToDataResp.ProductToData product = ConfigUtil.getObject("product_to_data_y24",
                ProductToDataResp.ProductToData.class);
        if (product != null) {
            mRateTv.setText(FormatUtil.formatDecimal(product.getBaseYield(), "0.0"));
        }
    }

    @Override
    protected Class<?> getModelClass() {
        return ProductDataNewResp.class;
    }

    protected void renderProduct(ProductDataNewResp product) {
        if (product != null) {
            // Only non-null products are recorded, so a later null leaves the earlier product in
            // place.
            renderedProduct = product;
            bindProductData(product);
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        // This page hands renderedProduct to saveCache, where the other pages pass productData.
        saveCache(renderedProduct);
    }

    @Override
    public String getProductId() {
        return "Y24";
    }

    // Activity results are not handled on this page.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
