/*
 * Connects a CardPagerAdapter.CardViewHolder to its inflated card layout. The constructor looks up
 * each required child view by id and stores it in the holder's fields. It also attaches debounced
 * click listeners that forward taps on the buy row to the holder's onBuyClick and taps on the card
 * to onDetailClick. unbind reverses this by clearing the fields and detaching the listeners, and
 * it may run only once per binding, after the constructor has finished.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class CardPagerAdapter$CardViewHolder_ViewBinding<T extends CardPagerAdapter.CardViewHolder> implements Unbinder {

  /**
   * Holder being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Views that received click listeners, kept so unbind can detach those listeners. Each stays
   * non-null from the constructor until unbind.
   */
  private View buyClickListenerView;
  private View detailClickListenerView;

  @UiThread
  public CardPagerAdapter$CardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from source or the view is not of the given class. The layout must therefore contain every
    // id listed here.
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field \'mTvProductCode\'", TextView.class);
    target.mTvNewerTitle = Utils.findRequiredViewAsType(source, R.id.tv_newer_title, "field \'mTvNewerTitle\'", TextView.class);
    target.mTvInvestTitle = Utils.findRequiredViewAsType(source, R.id.tv_invest_title, "field \'mTvInvestTitle\'", TextView.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field \'mVLine\'");
    target.mTvRateTitle = Utils.findRequiredViewAsType(source, R.id.tv_rate_title, "field \'mTvRateTitle\'", TextView.class);
    target.mIcDateTitle = Utils.findRequiredViewAsType(source, R.id.ic_date_title, "field \'mIcDateTitle\'", TextView.class);
    target.mTvLimitAmount = Utils.findRequiredViewAsType(source, R.id.tv_limit_amount, "field \'mTvLimitAmount\'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field \'mTvTotalAmount\'", TextView.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field \'mLlDate\'", LinearLayout.class);
    target.mHtvMonth = Utils.findRequiredViewAsType(source, R.id.htv_month, "field \'mHtvMonth\'", HtmlTextView.class);
    target.mTvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field \'mTvBuy\'", TextView.class);
    target.mTvAmountRest = Utils.findRequiredViewAsType(source, R.id.tv_amount_rest, "field \'mTvAmountRest\'", HtmlTextView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the quoted description
    // names both. castView then checks the type before the view is assigned.
    view = Utils.findRequiredView(source, R.id.ll_buy, "field \'mLlBuy\' and method \'onBuyClick\'");
    target.mLlBuy = Utils.castView(view, R.id.ll_buy, "field \'mLlBuy\'", LinearLayout.class);
    buyClickListenerView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap starts one purchase flow
    // rather than two. The holder is reached through the final target parameter, not through the
    // field that unbind clears.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick(v);
      }
    });
    target.mTvSafe = Utils.findRequiredViewAsType(source, R.id.tv_safe, "field \'mTvSafe\'", TextView.class);
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field \'mTvRate\'", TextView.class);
    target.mTvRateAdd = Utils.findRequiredViewAsType(source, R.id.tv_rate_add, "field \'mTvRateAdd\'", TextView.class);
    target.mTvRateExtra = Utils.findRequiredViewAsType(source, R.id.tv_rate_extra, "field \'mTvRateExtra\'", TextView.class);
    target.mTvRateExtraSign = Utils.findRequiredViewAsType(source, R.id.tv_rate_extra_sign, "field \'mTvRateExtraSign\'", TextView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field \'mTvExplain\'", TextView.class);
    target.mTvExplain2 = Utils.findRequiredViewAsType(source, R.id.tv_explain2, "field \'mTvExplain2\'", TextView.class);
    target.mLlRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field \'mLlRate\'", LinearLayout.class);
    target.mLlExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field \'mLlExplain\'", LinearLayout.class);
    // The card root itself is the target for the detail click, found with a single lookup just
    // like the buy row.
    view = Utils.findRequiredView(source, R.id.cardView, "field \'mCardView\' and method \'onDetailClick\'");
    target.mCardView = Utils.castView(view, R.id.cardView, "field \'mCardView\'", CardView.class);
    detailClickListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local so the holder can be checked once and then cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvProductCode = null;
    target.mTvNewerTitle = null;
    target.mTvInvestTitle = null;
    target.mVLine = null;
    target.mTvRateTitle = null;
    target.mIcDateTitle = null;
    target.mTvLimitAmount = null;
    target.mTvTotalAmount = null;
    target.mLlDate = null;
    target.mHtvMonth = null;
    target.mTvBuy = null;
    target.mTvAmountRest = null;
    target.mLlBuy = null;
    target.mTvSafe = null;
    target.mTvRate = null;
    target.mTvRateAdd = null;
    target.mTvRateExtra = null;
    target.mTvRateExtraSign = null;
    target.mTvExplain = null;
    target.mTvExplain2 = null;
    target.mLlRate = null;
    target.mLlExplain = null;
    target.mCardView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // reference the holder.
    buyClickListenerView.setOnClickListener(null);
    buyClickListenerView = null;
    detailClickListenerView.setOnClickListener(null);
    detailClickListenerView = null;

    // Clearing target last marks the binding as spent, so any later unbind throws.
    this.target = null;
  }
}
