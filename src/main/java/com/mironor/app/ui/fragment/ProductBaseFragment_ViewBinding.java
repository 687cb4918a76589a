/*
 * Binds ProductBaseFragment's fields and click handlers for any subclass layout. The constructor
 * resolves eight views by id, assigns them to the fragment and routes clicks on rl_zquan and
 * bt_detail through debouncing listeners to zQuznClick and onDetailClick. Subclass bindings extend
 * this class, call this constructor first and then bind their own fields. unbind clears the fields
 * and the listeners and rejects a second call.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductBaseFragment_ViewBinding<T extends ProductBaseFragment> implements Unbinder {
  /**
   * Protected so that subclass bindings can read target in their own unbind before this class
   * clears it.
   */
  protected T target;

  private View zquanView;

  private View detailView;

  @UiThread
  public ProductBaseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Every lookup here is required, so each subclass layout must contain all of these ids with
    // matching view types or binding throws.
    target.mPersonCountTv = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field 'mPersonCountTv'", TextView.class);
    target.mUnsaleGroup = Utils.findRequiredViewAsType(source, R.id.ll_unsale, "field 'mUnsaleGroup'", ViewGroup.class);
    target.mSaleGroup = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'mSaleGroup'", ViewGroup.class);
    target.mSaleAmount = Utils.findRequiredViewAsType(source, R.id.tv_sale_amount, "field 'mSaleAmount'", TextView.class);
    target.mSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'mSaleTime'", TextView.class);
    View view;
    // rl_zquan is both a field and a click target, so it is looked up once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_zquan, "field 'mLayoutZquan' and method 'zQuznClick'");
    target.mLayoutZquan = Utils.castView(view, R.id.rl_zquan, "field 'mLayoutZquan'", RelativeLayout.class);
    zquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Clicks pass through the debouncing base class before reaching zQuznClick.
      @Override
      public void a(View p0) {
        target.zQuznClick(p0);
      }
    });
    target.mTvZquan = Utils.findRequiredViewAsType(source, R.id.tv_zquan, "field 'mTvZquan'", TextView.class);
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field 'mTvProductCode'", TextView.class);
    // bt_detail has no field; detailView keeps it only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_detail, "method 'onDetailClick'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View p0) {
        target.onDetailClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPersonCountTv = null;
    target.mUnsaleGroup = null;
    target.mSaleGroup = null;
    target.mSaleAmount = null;
    target.mSaleTime = null;
    target.mLayoutZquan = null;
    target.mTvZquan = null;
    target.mTvProductCode = null;

    // Removing both listeners drops the anonymous classes that reference the fragment.
    zquanView.setOnClickListener(null);
    zquanView = null;
    detailView.setOnClickListener(null);
    detailView = null;

    this.target = null;
  }
}
