/*
 * One home page for the one-year product, with product id Y12. onViewCreated sets placeholder
 * texts, registers with EventBus and then calls loadRate and loadProduct. loadRate swaps in the
 * base yield stored under "product_to_data_y", and it runs again on each UpdateProductToDataEvent.
 * Data given to onCacheLoaded is cast to ProductDataNewResp, the class getModelClass names, and is
 * bound only when it is non-null.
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
 * 1年
 * Y12
 */
public class HomeYear1Fragment extends HomeBaseFragment {

    @BindView(R.id.tv_rate)
    TextView mRateTv;

    /**
     * Unlike on the quarter pages, the description view here has the id tv_description.
     */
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

    @Override
    protected void onCacheLoaded(Object data) {
        renderProduct((ProductDataNewResp) data);
    }

    public static HomeYear1Fragment newInstance() {
        return new HomeYear1Fragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_year_1;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        // Placeholder rate, kept when no stored entry exists.
        mRateTv.setText("9.0");
        mTvProductType.setText("年账户-1年");
        if (mTvFavourable != null)
            mTvFavourable.setText("保险");
        // Shows a closed period of 365 days; the font tag is entity-escaped in the string and
        // passed with BufferType NORMAL.
        mDesTv.setText("封闭期&lt;font color='#FF7C8A'&gt;365&lt;/font&gt;天，结束后退出或续投", TextView.BufferType
                .NORMAL);

        EventBus.getDefault().register(this);
        loadRate();
        loadProduct();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers the event on the main thread, so refreshing the rate view here needs no
     * thread switch.
     */
    public void onEventMainThread(UpdateProductToDataEvent event) {
        loadRate();
    }

    /**
     * The key is "product_to_data_y" with no period suffix, unlike the "product_to_data_y24" key
     * of the two-year page; a missing entry leaves the text unchanged.
     */
    private void loadRate() {
        ProductToDataResp.ProductToData product = ConfigUtil.getObject("product_to_data_y",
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
            bindProductData(product);
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        // Passes the current productData back through saveCache when the page is torn down.
        saveCache(productData);
    }

    @Override
    public String getProductId() {
        return "Y12";
    }

    // Activity results are not handled on this page.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
