/*
 * Wires the header views of AssetQuarterFragment.Header to a layout. The constructor finds each
 * required view under source by id and stores the typed views in the Header's fields. It also
 * attaches debouncing click listeners that forward to onRecordClick or onCategoryClick, and keeps
 * those clicked views in its own fields. unbind clears the Header's fields and detaches each
 * listener; it may run once, since a second call finds target null and throws.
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

public class AssetQuarterFragment$Header_ViewBinding<T extends AssetQuarterFragment.Header> implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that to refuse a
   * second call.
   */
  protected T target;

  private View viewMoneyRecord;

  private View viewAll;

  private View viewQuarter3;

  private View viewQuarter6;

  private View viewQuarter9;

  @UiThread
  public AssetQuarterFragment$Header_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing under source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvHoldAsset = Utils.findRequiredViewAsType(source, R.id.tv_hold_asset, "field 'mTvHoldAsset'", TextView.class);
    target.mTvHoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_hold_income, "field 'mTvHoldIncome'", TextView.class);
    target.mTypeInv = Utils.findRequiredViewAsType(source, R.id.inv_type, "field 'mTypeInv'", IndicatorView.class);
    target.mMoneyEmpty = Utils.findRequiredViewAsType(source, R.id.tv_money_empty, "field 'mMoneyEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_record, "method 'onRecordClick'");
    viewMoneyRecord = view;
    // Clicks on tv_money_record pass through DebouncingOnClickListener, which drops repeated
    // clicks arriving too close together, then reach onRecordClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick(v);
      }
    });
    // The four category views share onCategoryClick, which tells them apart by comparing the view
    // it receives with the entries of mCategoryViews.
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onCategoryClick'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quarter_3, "method 'onCategoryClick'");
    viewQuarter3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quarter_6, "method 'onCategoryClick'");
    viewQuarter6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quarter_9, "method 'onCategoryClick'");
    viewQuarter9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    // The order tv_all, tv_quarter_3, tv_quarter_6, tv_quarter_9 matters: onCategoryClick uses a
    // view's index as the indicator position, so clicking tv_quarter_6 gives index 2, which
    // getCategoryCode maps to Q6.
    target.mCategoryViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mCategoryViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_quarter_3, "field 'mCategoryViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_quarter_6, "field 'mCategoryViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_quarter_9, "field 'mCategoryViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAmount = null;
    target.mTvHoldAsset = null;
    target.mTvHoldIncome = null;
    target.mTypeInv = null;
    target.mMoneyEmpty = null;
    target.mCategoryViews = null;

    viewMoneyRecord.setOnClickListener(null);
    viewMoneyRecord = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewQuarter3.setOnClickListener(null);
    viewQuarter3 = null;
    viewQuarter6.setOnClickListener(null);
    viewQuarter6 = null;
    viewQuarter9.setOnClickListener(null);
    viewQuarter9 = null;

    this.target = null;
  }
}
