/*
 * Binds an AccountVote to views under a source view: five required views are cast into its fields,
 * and clicks on the income layout call onVoteClick. unbind reverses this once; calling it again
 * throws. Only the binder keeps the reference to the clicked view, so it must be kept by the
 * caller in order to unbind.
 */
package com.mironor.app.ui.viewstub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class AccountVote_ViewBinding<T extends AccountVote> implements Unbinder {
  protected T target;

  /**
   * Stores the clicked view only so unbind can remove its listener; the target has no field for
   * it.
   */
  private View millionIncomeView;

  @UiThread
  public AccountVote_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, so a layout lacking
    // any of these ids fails at binding.
    target.mIvMiriade = Utils.findRequiredViewAsType(source, R.id.iv_account_miriade_l, "field 'mIvMiriade'", ImageView.class);
    target.mTvMiriadeMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_miriade_money, "field 'mTvMiriadeMoney'", TextView.class);
    target.mTvMillionDay = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'mTvMillionDay'", HtmlTextView.class);
    target.mTvMoneyLeft = Utils.findRequiredViewAsType(source, R.id.tv_account_miriade_left, "field 'mTvMoneyLeft'", TextView.class);
    target.mTvMoneyRight = Utils.findRequiredViewAsType(source, R.id.tv_account_miriade_right, "field 'mTvMoneyRight'", TextView.class);
    // Described by method only, since no field of the target receives this view.
    view = Utils.findRequiredView(source, R.id.rl_million_income, "method 'onVoteClick'");
    millionIncomeView = view;
    // Debounced so that repeated rapid taps do not start several vote screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVoteClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against double unbind, which would otherwise dereference a null view below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvMiriade = null;
    target.mTvMiriadeMoney = null;
    target.mTvMillionDay = null;
    target.mTvMoneyLeft = null;
    target.mTvMoneyRight = null;

    // Removes the listener first, so the view stops holding the target before the references are
    // dropped.
    millionIncomeView.setOnClickListener(null);
    millionIncomeView = null;

    this.target = null;
  }
}
