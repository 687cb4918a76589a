/*
 * Extends the shared buy-button binding with the month page's text views. Title, rate, description
 * and product type are required, while the favourable label is optional and may stay null; unbind
 * clears all five after the base binding.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;

public class HomeMonthFragment_ViewBinding<T extends HomeMonthFragment> extends HomeCommonFragment_ViewBinding<T> {
  @UiThread
  public HomeMonthFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
    target.mDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDescriptionTv'", TextView.class);
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    target.mTvFavourable = Utils.findOptionalViewAsType(source, R.id.tv_favourable, "field 'mTvFavourable'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind() so the month fields can still be cleared after the base unbind
    // runs.
    T target = this.target;
    super.unbind();

    target.mTitleTv = null;
    target.mRateTv = null;
    target.mDescriptionTv = null;
    target.mTvProductType = null;
    target.mTvFavourable = null;
  }
}
