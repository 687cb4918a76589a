/*
 * Connects an AccountMiriade to views found under a source view: the constructor assigns the four
 * fields and routes clicks on the income layout to onMillionIncome, and unbind nulls everything
 * again. The constructor must run before unbind, and unbind works once only. The target keeps no
 * reference to this binder, so whoever creates it must keep it in order to unbind.
 */
package com.mironor.app.ui.viewstub;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class AccountMiriade_ViewBinding<T extends AccountMiriade> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View millionIncomeView;

  @UiThread
  public AccountMiriade_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the source tree; the description names both the field and
    // the method it serves.
    view = Utils.findRequiredView(source, R.id.rl_million_income, "field 'mLayout' and method 'onMillionIncome'");
    target.mLayout = Utils.castView(view, R.id.rl_million_income, "field 'mLayout'", RelativeLayout.class);
    millionIncomeView = view;
    // A debouncing listener suppresses rapid repeated clicks, so one tap starts the activity at
    // most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMillionIncome(v);
      }
    });
    target.mIvMiriade = Utils.findRequiredViewAsType(source, R.id.iv_account_miriade_l, "field 'mIvMiriade'", ImageView.class);
    target.mTvMiriadeMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_miriade_money, "field 'mTvMiriadeMoney'", TextView.class);
    target.mTvMillionDay = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'mTvMillionDay'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayout = null;
    target.mIvMiriade = null;
    target.mTvMiriadeMoney = null;
    target.mTvMillionDay = null;

    // Detaching the listener breaks the view's reference to the target, which the anonymous
    // listener captures.
    millionIncomeView.setOnClickListener(null);
    millionIncomeView = null;

    this.target = null;
  }
}
