/*
 * Wires the product detail screen's views into the fields of a ProductDetailActivityNew instance
 * and routes taps on five views to its handler methods. The constructor runs on the UI thread once
 * the layout exists. It looks up each id under source and casts it to the field's type. For each
 * clickable view it keeps the view in a private field and attaches a debouncing listener that
 * calls the target's handler. unbind reverses this: it nulls every bound field, detaches the five
 * listeners and drops the target, and it may be called only once per binding.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.ProductNewTimeRelativeLayout;

public class ProductDetailActivityNew_ViewBinding<T extends ProductDetailActivityNew> implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers are called; set to null at the end of
   * unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners later.
   */
  private View zquanView;

  private View personView;

  private View calculatorView;

  private View intoView;

  private View detailView;

  @UiThread
  public ProductDetailActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing under source
    // or the view has another type, so a layout mismatch fails here instead of as a later null
    // access.
    target.mTvProductCode = Utils.findRequiredViewAsType(source, R.id.tv_product_code, "field \'mTvProductCode\'", TextView.class);
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field \'mRlNumber\'", RelativeLayout.class);
    target.mTvRateInfo = Utils.findRequiredViewAsType(source, R.id.tv_rate_info, "field \'mTvRateInfo\'", TextView.class);
    target.mRlRate = Utils.findRequiredViewAsType(source, R.id.rl_rate, "field \'mRlRate\'", RelativeLayout.class);
    target.mLlExplain = Utils.findRequiredViewAsType(source, R.id.ll_explain, "field \'mLlExplain\'", LinearLayout.class);
    target.mLlList = Utils.findRequiredViewAsType(source, R.id.ll_list, "field \'mLlList\'", LinearLayout.class);
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field \'mTvToday\'", TextView.class);
    target.mTvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field \'mTvTomorrow\'", TextView.class);
    target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field \'mTvTransfer\'", TextView.class);
    target.mIvRain1 = Utils.findRequiredViewAsType(source, R.id.iv_rain1, "field \'mIvRain1\'", ImageView.class);
    target.mIvRain2 = Utils.findRequiredViewAsType(source, R.id.iv_rain2, "field \'mIvRain2\'", ImageView.class);
    target.mIvRain3 = Utils.findRequiredViewAsType(source, R.id.iv_rain3, "field \'mIvRain3\'", ImageView.class);
    target.mTvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field \'mTvTodayTime\'", TextView.class);
    target.mTvTomorrowTime = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_time, "field \'mTvTomorrowTime\'", TextView.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field \'mTvTransferTime\'", TextView.class);
    // Bound as a plain View because the field needs no cast.
    target.mVGreen1 = Utils.findRequiredView(source, R.id.v_green1, "field \'mVGreen1\'");
    target.mTvZquan = Utils.findRequiredViewAsType(source, R.id.tv_zquan, "field \'mTvZquan\'", TextView.class);
    // A clickable view is fetched once as View and then cast for the field, so the same object
    // gets the listener; the description names both the field and the handler for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_zquan, "field \'mRlZquan\' and method \'onZquanClick\'");
    target.mRlZquan = Utils.castView(view, R.id.rl_zquan, "field \'mRlZquan\'", RelativeLayout.class);
    zquanView = view;
    // The debouncing listener ignores taps that arrive right after an accepted one, so a quick
    // double tap does not run onZquanClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZquanClick(v);
      }}); 
    target.mVGreen2 = Utils.findRequiredView(source, R.id.v_green2, "field \'mVGreen2\'");
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field \'mTvPerson\'", TextView.class);
    target.mTvPersonCount = Utils.findRequiredViewAsType(source, R.id.tv_person_count, "field \'mTvPersonCount\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "field \'mRlPerson\' and method \'onPersonClick\'");
    target.mRlPerson = Utils.castView(view, R.id.rl_person, "field \'mRlPerson\'", RelativeLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPersonClick(v);
      }}); 
    view = Utils.findRequiredView(source, R.id.iv_calculator, "field \'mIvCalculator\' and method \'onCalculatorClick\'");
    target.mIvCalculator = Utils.castView(view, R.id.iv_calculator, "field \'mIvCalculator\'", ImageView.class);
    calculatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCalculatorClick(v);
      }}); 
    // Taps on the ll_into layout go to onBuyClick, not to a handler named after the view.
    view = Utils.findRequiredView(source, R.id.ll_into, "field \'mLLInto\' and method \'onBuyClick\'");
    target.mLLInto = Utils.castView(view, R.id.ll_into, "field \'mLLInto\'", LinearLayout.class);
    intoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuyClick(v);
      }}); 
    target.mTvInto = Utils.findRequiredViewAsType(source, R.id.tv_into, "field \'mTvInto\'", TextView.class);
    target.mTvAmountRest = Utils.findRequiredViewAsType(source, R.id.tv_amount_rest, "field \'mTvAmountRest\'", HtmlTextView.class);
    // Custom widget types are cast the same way as the framework views.
    target.mPntrl = Utils.findRequiredViewAsType(source, R.id.pntrl, "field \'mPntrl\'", ProductNewTimeRelativeLayout.class);
    // rl_detail gets only a click handler and no activity field, so detailView is the only
    // reference to it kept here.
    view = Utils.findRequiredView(source, R.id.rl_detail, "method \'onDetailClick\'");
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDetailClick(v);
      }}); 
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a repeated call throws here instead of
    // failing on views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its references to the views once they are no
    // longer needed.
    target.mTvProductCode = null;
    target.mRlNumber = null;
    target.mTvRateInfo = null;
    target.mRlRate = null;
    target.mLlExplain = null;
    target.mLlList = null;
    target.mTvToday = null;
    target.mTvTomorrow = null;
    target.mTvTransfer = null;
    target.mIvRain1 = null;
    target.mIvRain2 = null;
    target.mIvRain3 = null;
    target.mTvTodayTime = null;
    target.mTvTomorrowTime = null;
    target.mTvTransferTime = null;
    target.mVGreen1 = null;
    target.mTvZquan = null;
    target.mRlZquan = null;
    target.mVGreen2 = null;
    target.mTvPerson = null;
    target.mTvPersonCount = null;
    target.mRlPerson = null;
    target.mIvCalculator = null;
    target.mLLInto = null;
    target.mTvInto = null;
    target.mTvAmountRest = null;
    target.mPntrl = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    zquanView.setOnClickListener(null);
    zquanView = null;
    personView.setOnClickListener(null);
    personView = null;
    calculatorView.setOnClickListener(null);
    calculatorView = null;
    intoView.setOnClickListener(null);
    intoView = null;
    detailView.setOnClickListener(null);
    detailView = null;

    this.target = null;
  }
}
