/*
 * Butter Knife binding for LoanInfoAdapter's row holder. It writes six TextViews and the icon
 * ImageView into the holder and routes icon clicks to the holder's zqClick. The icon view is kept
 * in clickView so that unbind can detach the listener after nulling the holder's fields.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class LoanInfoAdapter$ViewHolder_ViewBinding<T extends LoanInfoAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View clickView;

  @UiThread
  public LoanInfoAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mTvIdCard'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvLoanUse = Utils.findRequiredViewAsType(source, R.id.tv_loan_use, "field 'mTvLoanUse'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    // Fetched as a plain View first because it serves both the field and the click binding;
    // castView then checks that it is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_zq_biao, "field 'mIvZqBiao' and method 'zqClick'");
    target.mIvZqBiao = Utils.castView(view, R.id.iv_zq_biao, "field 'mIvZqBiao'", ImageView.class);
    clickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so taps that land before then are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zqClick(v);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvIdCard = null;
    target.mTvTime = null;
    target.mTvLoanUse = null;
    target.mTvAmount = null;
    target.mTvStartTime = null;
    target.mIvZqBiao = null;

    // Removing the listener ends the anonymous listener's reference to the holder through target.
    clickView.setOnClickListener(null);
    clickView = null;

    this.target = null;
  }
}
