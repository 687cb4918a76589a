/*
 * Binds RedeemListAdapter.RedeemHolder to its row. The constructor looks up nine required views
 * into the holder's fields and routes clicks on the cancel button to the holder's cashCancel.
 * unbind clears the fields, removes that click listener and drops the target, so it may run only
 * once.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class RedeemListAdapter$RedeemHolder_ViewBinding<T extends RedeemListAdapter.RedeemHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set on the cancel button.
   */
  private View cancelView;

  @UiThread
  public RedeemListAdapter$RedeemHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvCashRecordDate = Utils.findRequiredViewAsType(source, R.id.tv_cash_record_date, "field 'tvCashRecordDate'", TextView.class);
    target.tvCashRecordLastDate = Utils.findRequiredViewAsType(source, R.id.tv_cash_record_last_date, "field 'tvCashRecordLastDate'", TextView.class);
    target.tvCashRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_record_money, "field 'tvCashRecordMoney'", TextView.class);
    target.tvCashRecordBank = Utils.findRequiredViewAsType(source, R.id.tv_cash_record_bank, "field 'tvCashRecordBank'", TextView.class);
    target.tvCashRecordResult = Utils.findRequiredViewAsType(source, R.id.tv_cash_record_result, "field 'tvCashRecordResult'", TextView.class);
    target.tvCashRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_cash_record_time, "field 'tvCashRecordTime'", TextView.class);
    View view;
    // The button is looked up as a plain view first, so the same reference can be cast into
    // btnCashCancel and also receive the listener.
    target.btnCashCancel = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_cash_cancel, "field 'btnCashCancel' and method 'cashCancel'"), R.id.btn_cash_cancel, "field 'btnCashCancel'", Button.class);
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a quick repeat does not call cashCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cashCancel(v);
      }
    });
    target.layoutCashRecordCancel = Utils.findRequiredViewAsType(source, R.id.layout_cash_record_cancel, "field 'layoutCashRecordCancel'", RelativeLayout.class);
    target.layoutCashRecord = Utils.findRequiredViewAsType(source, R.id.layout_cash_record, "field 'layoutCashRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCashRecordDate = null;
    target.tvCashRecordLastDate = null;
    target.tvCashRecordMoney = null;
    target.tvCashRecordBank = null;
    target.tvCashRecordResult = null;
    target.tvCashRecordTime = null;
    target.btnCashCancel = null;
    target.layoutCashRecordCancel = null;
    target.layoutCashRecord = null;

    // Removing the listener releases the anonymous class that holds the target.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
