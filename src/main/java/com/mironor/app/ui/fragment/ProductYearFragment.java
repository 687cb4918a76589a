/*
 * Shows the yearly product family with four term tabs, mapped to detail codes 28, 30, 32 and 34,
 * which getDetailType reports and loadAccountDetail receives. onViewCreated turns the "code"
 * argument into a simulated click on the matching tab, so every selection passes through
 * onQuarterClick. That method sets the lock-up text, rate and picture, highlights the tab and
 * starts the detail load. The selected code is a static field that all instances of this class
 * share.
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

public class ProductYearFragment extends ProductBaseFragment {

  @BindView(R.id.tv_rate) TextView mTvRate;
  @BindView(R.id.iv_number) ImageView mNumberIv;
  @BindView(R.id.tv_text_1) TextView mText1Tv;
  @BindViews({ R.id.tv_year_1, R.id.tv_year_2, R.id.tv_year_3, R.id.tv_year_4 }) TextView[] mTabViews;
  /**
   * Detail code of the current tab; it keeps whatever value the argument gave when that value
   * matches no tab.
   */
  private static int selectedCode = 0;

  @Override protected int getLayoutResId() {
    return R.layout.fragment_product_year;
  }

  @Override protected int getProductType() {
    return 30;
  }

  @Override protected int getDetailType() {
    return selectedCode;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    getTopBar().setup();
    // An absent argument gives 0, which falls to the first tab; any code other than 0, 28, 30, 32
    // or 34 leaves no tab selected and starts no load here.
    selectedCode = getArguments().getInt("code", 0);
    // No code given: default to the first year tab
    if (selectedCode == 0) {
      // The click path already sets 28 through onQuarterClick; the next line repeats it.
      mTabViews[0].performClick();
      selectedCode = 28;
    } else if (28 == selectedCode) {
      mTabViews[0].performClick();
    } else if (30 == selectedCode) {
      mTabViews[1].performClick();
    } else if (32 == selectedCode) {
      mTabViews[2].performClick();
    } else if (34 == selectedCode) {
      mTabViews[3].performClick();
    }
  }

  @OnClick public void onQuarterClick(View view) {
    ProductToDataResp.ProductToData toData = null;
    int resId = 0;
    // Example: tapping tv_year_3 sets code 32, the 1095-day text, a 13% fallback rate and the
    // third-year picture, then loads detail 32.
    switch (view.getId()) {
      case R.id.tv_year_1:
        selectedCode = 28;
        mText1Tv.setText("封闭期365天，结束后自主转让或续投");
        mTvRate.setText("10.5%");
        toData = ConfigUtil.getObject("product_to_data_y", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_year_top;
        break;
      case R.id.tv_year_2:
        selectedCode = 30;
        mText1Tv.setText("封闭期730天，结束后自主转让或续投");
        mTvRate.setText("12%");
        toData = ConfigUtil.getObject("product_to_data_y24", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_year_2_top;
        break;
      case R.id.tv_year_3:
        selectedCode = 32;
        mText1Tv.setText("封闭期1095天，结束后自主转让或续投");
        mTvRate.setText("13%");
        toData = ConfigUtil.getObject("product_to_data_y36", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_year_3_top;
        break;
      case R.id.tv_year_4:
        selectedCode = 34;
        mText1Tv.setText("封闭期1460天，结束后自主转让或续投");
        mTvRate.setText("13.5%");
        toData = ConfigUtil.getObject("product_to_data_y48", ProductToDataResp.ProductToData.class);
        resId = R.drawable.ic_product_detail_year_4_top;
        break;
    }
    // The bundled drawable shows at once. A configured base yield replaces the fallback rate, and
    // Glide loads a non-empty configured picture URL over the drawable.
    mNumberIv.setImageResource(resId);
    if (toData != null) {
      mTvRate.setText(FormatUtil.formatDecimal(toData.getBaseYield(), "0.0") + "%");
      if (!TextUtils.isEmpty(toData.getProductDetailPic())) {
        Glide.with(context).load(toData.getProductDetailPic()).a(resId).into(mNumberIv);
      }
    }
    selectTab(view);
    loadAccountDetail(selectedCode);
  }

  /**
   * Only the tab identical to the clicked view gets the selected state and the green2 indicator;
   * every other tab is cleared.
   */
  private void selectTab(View view) {
    for (TextView textView : mTabViews) {
      if (textView == view) {
        textView.setSelected(true);
        textView.setCompoundDrawablePadding(10);
        ViewUtil.setIndicatorDrawable(textView, R.drawable.shape_indicator_line_green2);
      } else {
        textView.setSelected(false);
        textView.setCompoundDrawablePadding(10);
        ViewUtil.setIndicatorDrawable(textView, null);
      }
    }
  }
}
