/*
 * Binds the five text views of SubscribeCashSuccessActivity to its fields and sends debounced
 * bt_ok clicks to okClick. unbind clears the fields, detaches the click listener and the target,
 * and may be called only once.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class SubscribeCashSuccessActivity_ViewBinding<T extends SubscribeCashSuccessActivity> implements Unbinder {
  /**
   * Non-null until unbind. The null check there uses it to reject a second call.
   */
  protected T target;

  private View okView;

  @UiThread
  public SubscribeCashSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCashTopHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_success_top_hint, "field 'tvCashTopHint'", HtmlTextView.class);
    target.tvCashDate = Utils.findRequiredViewAsType(source, R.id.tv_cash_date, "field 'tvCashDate'", TextView.class);
    target.tvCashLastDate = Utils.findRequiredViewAsType(source, R.id.tv_cash_last_date, "field 'tvCashLastDate'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    target.tvCashBank = Utils.findRequiredViewAsType(source, R.id.tv_cash_bank, "field 'tvCashBank'", TextView.class);
    // bt_ok is bound only to its handler, so okView is the only reference kept for detaching the
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'okClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.okClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCashTopHint = null;
    target.tvCashDate = null;
    target.tvCashLastDate = null;
    target.tvCashMoney = null;
    target.tvCashBank = null;

    // Removing the listener drops the handler's hold on the activity before the reference is
    // released.
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
