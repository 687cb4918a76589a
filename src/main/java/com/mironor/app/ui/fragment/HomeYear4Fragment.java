/*
 * Shows the four-year annual-account product. It follows the same sequence as the three-year page:
 * fixed defaults, EventBus registration, a config-based rate override and a base-class load.
 * handleData keeps the last non-null product for bindProductData and for the cache written on
 * destroy. Each UpdateProductToDataEvent re-reads the Y48 rate entry until onDestroyView
 * unregisters.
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

public class HomeYear4Fragment extends HomeBaseFragment {

  @BindView(R.id.tv_rate) TextView mRateTv;
  @BindView(R.id.tv_description) HtmlTextView mDesTv;
  @BindView(R.id.ll_privilege) LinearLayout mPrivilegeGroup;
  @BindView(R.id.iv_activity) ImageView mIvActivity;
  @BindView(R.id.layout_circle) View mLayoutCircle;
  @BindView(R.id.tv_product_type) TextView mTvProductType;
  /**
   * Holds the most recent non-null product, which is null before the first one arrives, for
   * saveCacheOnDestroy.
   */
  protected ProductDataNewResp renderedProduct;

  @Override protected void onCacheLoaded(Object data) {
    handleData((ProductDataNewResp) data);
  }

  public static HomeYear4Fragment newInstance() {
    return new HomeYear4Fragment();
  }

  @Override protected int getLayoutResId() {
    return R.layout.fragment_home_year_4;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    getTopBar().hide();

    // Default rate text, replaced only if the config entry exists.
    mRateTv.setText("12.0");
    mTvProductType.setText("年账户-4年");
    if (mTvFavourable != null) {
      mTvFavourable.setText("保险");
    }
    // Text for the 1460-day closed period, with escaped font markup for the HTML-capable view.
    mDesTv.setText("封闭期&lt;font color='#FF7C8A'&gt;1460&lt;/font&gt;天，结束后退出或续投", TextView.BufferType.NORMAL);
    // Must happen before the first load and be undone in onDestroyView. A second registration
    // without an unregister is refused by EventBus.
    EventBus.getDefault().register(this);
    updateRateFromConfig();

    loadProduct();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }

  /**
   * Delivered on the main thread, so touching the rate view here is allowed.
   */
  public void onEventMainThread(UpdateProductToDataEvent event) {
    updateRateFromConfig();
  }

  /**
   * A missing Y48 entry leaves the rate text unchanged. A present one replaces it with the base
   * yield formatted with the "0.0" pattern.
   */
  private void updateRateFromConfig() {
    ProductToDataResp.ProductToData productToData = ConfigUtil.getObject("product_to_data_y48",
        ProductToDataResp.ProductToData.class);
    if (productToData != null) {
      mRateTv.setText(FormatUtil.formatDecimal(productToData.getBaseYield(), "0.0"));
    }
  }

  @Override protected Class<?> getModelClass() {
    return ProductDataNewResp.class;
  }

  /**
   * 处理产品详情
   *
   * @param product 产品信息
   */
  protected void handleData(ProductDataNewResp product) {
    // Null from cache or network is dropped, keeping the earlier product on screen.
    if (product == null) {
      return;
    }
    renderedProduct = product;
    bindProductData(product);
  }

  @Override protected void saveCacheOnDestroy() {
    saveCache(renderedProduct);
  }

  @Override public String getProductId() {
    // Matches the config key suffix used for the rate.
    return "Y48";
  }
}
