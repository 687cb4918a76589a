/*
 * Shows one product family with three term tabs, mapped to detail codes 22, 24 and 26, which
 * getDetailType reports and loadAccountDetail receives. onViewCreated turns the "code" argument
 * into a simulated click on the matching tab, so every tab change, whether initial or made by the
 * user, goes through onQuarterClick. That method fills in the texts and picture, highlights the
 * tab and loads the detail. The chosen code lives in a static field, so every instance of this
 * fragment shares it.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mironor.app.R;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.ViewUtil;

public class ProductQuarterFragment extends ProductBaseFragment {

  @BindView(R.id.tv_profit) TextView mProfitTv;
  @BindView(R.id.tv_text_1) TextView mText1Tv;
  @BindView(R.id.iv_number) ImageView mNumberIv;
  @BindViews({ R.id.tv_quarter_3, R.id.tv_quarter_6, R.id.tv_quarter_9 }) TextView[] mTabViews;

  /**
   * Detail code of the current tab; it is 0 until an argument or a tab click sets it.
   */
  private static int selectedCode = 0;

  @Override protected int getLayoutResId() {
    return R.layout.fragment_product_quarter;
  }

  @Override protected int getProductType() {
    return 20;
  }

  @Override protected int getDetailType() {
    return selectedCode;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getTopBar().setup();
    // A missing "code" argument reads as 0; a code other than 0, 22, 24 or 26 selects no tab, so
    // no detail load starts from this method.
    selectedCode = getArguments().getInt("code", 0);
    // No code given: default to the 180-day tab
    if (selectedCode == 0) {
      // performClick runs the bound click listener, which calls onQuarterClick and already sets
      // 24; the assignment below repeats that value.
      mTabViews[1].performClick();
      selectedCode = 24;
    } else if (22 == selectedCode) {
      mTabViews[0].performClick();
    } else if (24 == selectedCode) {
      mTabViews[1].performClick();
    } else if (26 == selectedCode) {
      mTabViews[2].performClick();
    }
  }

  @OnClick public void onQuarterClick(View view) {
    ProductToDataResp.ProductToData toData = null;
    int resId = 0;
    switch (view.getId()) {
      case R.id.tv_quarter_3:
        selectedCode = 22;
        mText1Tv.setText("封闭期90天，结束后自主转让或续投");
        mProfitTv.setText("7.0%");
        toData = ConfigUtil.getObject("product_to_data_q3", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_q3_top;
        break;
      case R.id.tv_quarter_6:
        selectedCode = 24;
        mText1Tv.setText("封闭期180天，结束后自主转让或续投");
        mProfitTv.setText("9.5%");
        toData = ConfigUtil.getObject("product_to_data_q6", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_q6_top;
        break;
      case R.id.tv_quarter_9:
        selectedCode = 26;
        mText1Tv.setText("封闭期270天，结束后自主转让或续投");
        mProfitTv.setText("10.5%");
        toData = ConfigUtil.getObject("product_to_data_q9", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_q9_top;
        break;
    }
    // The bundled drawable shows first; when the config entry has a non-empty picture URL, Glide
    // then loads that picture into the same view.
    mNumberIv.setImageResource(resId);
    if (toData != null) {
      // A config entry overrides the hard-coded rate, formatted with the "0.0" pattern and a
      // percent sign.
      mProfitTv.setText(FormatUtil.formatDecimal(toData.getBaseYield(), "0.0") + "%");
      if (!TextUtils.isEmpty(toData.getProductDetailPic())) {
        Glide.with(context).load(toData.getProductDetailPic()).a(resId).into(mNumberIv);
      }
    }
    selectTab(view);
    loadAccountDetail(selectedCode);
  }

  /**
   * Compares by reference, giving the clicked tab the selected state and green indicator and
   * clearing both on the others; a view that is not a tab leaves all tabs cleared.
   */
  private void selectTab(View view) {
    for (TextView textView : mTabViews) {
      if (textView == view) {
        textView.setSelected(true);
        textView.setCompoundDrawablePadding(10);
        ViewUtil.setIndicatorDrawable(textView, R.drawable.shape_indicator_line_green);
      } else {
        textView.setSelected(false);
        textView.setCompoundDrawablePadding(10);
        ViewUtil.setIndicatorDrawable(textView, null);
      }
    }
  }
}
