/*
 * Connects the views of an AssetYearFragment.Header to an inflated header layout. The constructor
 * looks up five fields and a five-element array by id in source, and attaches debounced click
 * listeners that forward to onRecordClick or onCategoryClick on the target. Each clickable view is
 * kept in a field so that unbind can detach its listener later. unbind clears every field it set
 * and the stored target, so it must follow the constructor and can succeed only once.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.IndicatorView;

public class AssetYearFragment$Header_ViewBinding<T extends AssetYearFragment.Header> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null target marks bindings that are already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener set on this view; the five fields below serve the
   * same purpose.
   */
  private View recordView;

  private View allView;

  private View year1View;

  private View year2View;

  private View year3View;

  private View year4View;

  @UiThread
  public AssetYearFragment$Header_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails when the id is missing from source or the view is not a TextView,
    // so the layout must contain every id used here.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvHoldAsset = Utils.findRequiredViewAsType(source, R.id.tv_hold_asset, "field 'mTvHoldAsset'", TextView.class);
    target.mTvHoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_hold_income, "field 'mTvHoldIncome'", TextView.class);
    target.mMoneyEmpty = Utils.findRequiredViewAsType(source, R.id.tv_money_empty, "field 'mMoneyEmpty'", TextView.class);
    target.mTypeInv = Utils.findRequiredViewAsType(source, R.id.inv_type, "field 'mTypeInv'", IndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_money_record, "method 'onRecordClick'");
    recordView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap opens the record screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick(v);
      }
    });
    // tv_all and the four year views share one handler; onCategoryClick tells them apart by
    // comparing the clicked view with mCategoryViews.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onCategoryClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_1, "method 'onCategoryClick'");
    year1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_2, "method 'onCategoryClick'");
    year2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_3, "method 'onCategoryClick'");
    year3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year_4, "method 'onCategoryClick'");
    year4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    // These are the same views already found above, now gathered in a fixed order; the position in
    // this array becomes the mTypeInv position in onCategoryClick (tv_all is 0, tv_year_4 is 4).
    target.mCategoryViews = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mCategoryViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_1, "field 'mCategoryViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_2, "field 'mCategoryViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_3, "field 'mCategoryViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_4, "field 'mCategoryViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAmount = null;
    target.mTvHoldAsset = null;
    target.mTvHoldIncome = null;
    target.mMoneyEmpty = null;
    target.mTypeInv = null;
    target.mCategoryViews = null;

    // Removing the listeners stops them from holding the target after the header is discarded.
    recordView.setOnClickListener(null);
    recordView = null;
    allView.setOnClickListener(null);
    allView = null;
    year1View.setOnClickListener(null);
    year1View = null;
    year2View.setOnClickListener(null);
    year2View = null;
    year3View.setOnClickListener(null);
    year3View = null;
    year4View.setOnClickListener(null);
    year4View = null;

    this.target = null;
  }
}
