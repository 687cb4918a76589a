/*
 * Extends the base product binding with the two views specific to ProductMonthFragment, binding
 * them after the base fields and clearing them after the base unbind.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductMonthFragment_ViewBinding<T extends ProductMonthFragment> extends ProductBaseFragment_ViewBinding<T> {
  @UiThread
  public ProductMonthFragment_ViewBinding(T target, View source) {
    // The base fields and click listeners are bound first, so its required ids must also exist in
    // fragment_product_month.
    super(target, source);

    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mIvNumber = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'mIvNumber'", ImageView.class);
  }

  @Override
  public void unbind() {
    // target is captured before super.unbind nulls this.target, so the subclass fields can still
    // be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mTvRate = null;
    target.mIvNumber = null;
  }
}
