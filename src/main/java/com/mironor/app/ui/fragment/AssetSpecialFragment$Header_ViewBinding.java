/*
 * Wires AssetSpecialFragment.Header to a layout: the constructor stores the three required text
 * views in the Header and routes debounced clicks on tv_money_record to onRecordClick. unbind
 * clears those fields, detaches the listener, and throws if the binding was already cleared.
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

public class AssetSpecialFragment$Header_ViewBinding<T extends AssetSpecialFragment.Header> implements Unbinder {
  protected T target;

  private View viewMoneyRecord;

  @UiThread
  public AssetSpecialFragment$Header_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvHoldAsset = Utils.findRequiredViewAsType(source, R.id.tv_hold_asset, "field 'mTvHoldAsset'", TextView.class);
    target.mTvHoldIncome = Utils.findRequiredViewAsType(source, R.id.tv_hold_income, "field 'mTvHoldIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_money_record, "method 'onRecordClick'");
    viewMoneyRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRecordClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of touching views it
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAmount = null;
    target.mTvHoldAsset = null;
    target.mTvHoldIncome = null;

    viewMoneyRecord.setOnClickListener(null);
    viewMoneyRecord = null;

    this.target = null;
  }
}
