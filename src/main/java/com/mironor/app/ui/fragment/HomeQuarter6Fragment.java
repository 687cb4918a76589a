/*
 * One home page for the six-month quarter product, with product id Q6. onViewCreated fills in
 * placeholder texts, registers with EventBus and then calls loadRate and loadProduct. loadRate
 * replaces the placeholder rate with one from stored config, and it runs again on each
 * UpdateProductToDataEvent. Data given to onCacheLoaded is cast to ProductDataNewResp, the type
 * getModelClass returns, and is bound only when it is non-null. The EventBus registration in
 * onViewCreated is paired with the unregistration in onDestroyView.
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
 * 季定期
 * 6个月
 * Q6
 */
public class HomeQuarter6Fragment extends HomeBaseFragment {

    @BindView(R.id.tv_rate)
    TextView mRateTv;

    @BindView(R.id.tv_income_description)
    HtmlTextView mDesTv;

    /**
     * Bound as optional, so this stays null when the layout has no ll_privilege view.
     */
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

    public static HomeQuarter6Fragment newInstance() {
        return new HomeQuarter6Fragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_quarter_6;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        // Placeholder shown until loadRate finds a stored rate; if none is stored, it stays.
        mRateTv.setText("7.0");
        mTvProductType.setText("季账户-6个月");
        // mTvFavourable comes from the base class and can be null for this layout, so it is
        // checked before its text is set.
        if (mTvFavourable != null)
            mTvFavourable.setText("保险");
        mDesTv.setText("封闭期&lt;font color='#FF7C8A'&gt;180&lt;/font&gt;天，结束后自主转让或续投", TextView
                .BufferType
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
     * EventBus calls this on the main thread for each UpdateProductToDataEvent, so the rate view
     * can be updated directly.
     */
    public void onEventMainThread(UpdateProductToDataEvent event) {
        loadRate();
    }

    /**
     * Reads the Q6 entry from config; when one is stored, it shows the base yield formatted with
     * the pattern "0.0", and otherwise it leaves the current text.
     */
    private void loadRate() {
        ProductToDataResp.ProductToData product = ConfigUtil.getObject("product_to_data_q6",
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
        return "Q6";
    }

    // Activity results are not handled on this page.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
