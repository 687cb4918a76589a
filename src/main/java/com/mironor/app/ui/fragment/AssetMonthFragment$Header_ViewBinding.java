/*
 * Binds the month asset header to its inflated layout. The constructor stores six single views on
 * the header: the amount, held asset, privilege, income, type indicator and empty-money label. It
 * then attaches debounced click listeners, sending the money-record text to onRecordClick and all
 * three category texts to onCategoryClick. The same three category views are also gathered into
 * mCategoryViews in the order all, self, privilege. unbind clears every field, detaches the four
 * listeners and drops the target, so a second call throws.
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

public class AssetMonthFragment$Header_ViewBinding<T extends AssetMonthFragment.Header>
    implements Unbinder {
  protected T target;

  /**
   * Each clickable view is held in its own field only so that unbind can remove its listener.
   */
  private View viewMoneyRecord;

  private View viewAll;

  private View viewSelf;

  private View viewPrivilege;

  @UiThread
  public AssetMonthFragment$Header_ViewBinding(final T target, View view) {
    this.target = target;

    View view2;
    target.mTvAmount = Utils.findRequiredViewAsType(view, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvHoldAsset = Utils.findRequiredViewAsType(view, R.id.tv_hold_asset, "field 'mTvHoldAsset'", TextView.class);
    target.mTvHoldPrivilege = Utils.findRequiredViewAsType(view, R.id.tv_hold_privilege, "field 'mTvHoldPrivilege'", TextView.class);
    target.mTvHoldIncome = Utils.findRequiredViewAsType(view, R.id.tv_hold_income, "field 'mTvHoldIncome'", TextView.class);
    target.mTypeInv = Utils.findRequiredViewAsType(view, R.id.inv_type, "field 'mTypeInv'", IndicatorView.class);
    target.mMoneyEmpty = Utils.findRequiredViewAsType(view, R.id.tv_money_empty, "field 'mMoneyEmpty'", TextView.class);
    // Here the lookup serves only the click binding; the money-record view is not stored on the
    // header.
    view2 = Utils.findRequiredView(view, R.id.tv_money_record, "method 'onRecordClick'");
    viewMoneyRecord = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_all, "method 'onCategoryClick'");
    viewAll = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_self, "method 'onCategoryClick'");
    viewSelf = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    view2 = Utils.findRequiredView(view, R.id.tv_privilege, "method 'onCategoryClick'");
    viewPrivilege = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCategoryClick(v);
      }
    });
    // Array order matters. onCategoryClick passes the clicked view's index to the indicator, so
    // index 0 must be the all tab, 1 self and 2 privilege to match getSearchType and
    // getProductType.
    target.mCategoryViews = Utils.arrayOf(Utils.findRequiredViewAsType(view, R.id.tv_all, "field 'mCategoryViews'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_self, "field 'mCategoryViews'", TextView.class), Utils.findRequiredViewAsType(view, R.id.tv_privilege, "field 'mCategoryViews'", TextView.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAmount = null;
    target.mTvHoldAsset = null;
    target.mTvHoldPrivilege = null;
    target.mTvHoldIncome = null;
    target.mTypeInv = null;
    target.mMoneyEmpty = null;
    // Clearing mCategoryViews only drops the array reference; the listeners on the three category
    // views are removed separately below.
    target.mCategoryViews = null;

    viewMoneyRecord.setOnClickListener(null);
    viewMoneyRecord = null;
    viewAll.setOnClickListener(null);
    viewAll = null;
    viewSelf.setOnClickListener(null);
    viewSelf = null;
    viewPrivilege.setOnClickListener(null);
    viewPrivilege = null;

    this.target = null;
  }
}
