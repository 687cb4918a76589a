/*
 * Connects IntoActivity's layout to its fields and forwards input from eight views to the
 * activity's handler methods. Six of them get debounced clicks, the coupon list gets item taps and
 * the read checkbox gets checked-state changes. The constructor resolves each id under source,
 * stores typed views in the target and keeps each listener-bearing view in a private field. unbind
 * reverses both steps in that order and throws if run twice. The item-tap and checked-change
 * listeners report the event to the GrowingIO agent before calling the activity.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.widget.AdjustableImageView;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;

public class IntoActivity_ViewBinding<T extends IntoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of the eight View fields from here on is kept only so unbind can detach the listener
   * installed on that view.
   */
  private View okView;

  private View weixinPayView;

  private View fxHintView;

  private View glHintView;

  private View couponsListView;

  private View couponsLayoutView;

  private View readCheckView;

  private View fuyouHintView;

  /**
   * Runs on the UI thread because it reads views and attaches listeners.
   */
  @UiThread
  public IntoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIncomeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'mIncomeTimeTv'", TextView.class);
    target.mPriceCv = Utils.findRequiredViewAsType(source, R.id.cv_into_price, "field 'mPriceCv'", CellView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mCloseTv = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mCloseTv'", TextView.class);
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
    target.mRestAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_rest_amount, "field 'mRestAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onOkClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    okView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    // Views bound with findRequiredView alone get no cast. This field, the WeChat row, the two
    // bank hint rows and the coupons divider are all plain View.
    target.mLayoutOtherPay = Utils.findRequiredView(source, R.id.layout_other_pay, "field 'mLayoutOtherPay'");
    view = Utils.findRequiredView(source, R.id.ll_weixin_pay, "field 'mLayoutWeixinPay' and method 'onWeixinPayClick'");
    target.mLayoutWeixinPay = view;
    weixinPayView = view;
    // Debounced, so repeated taps on the WeChat row collapse into one onWeixinPayClick until the
    // listener re-enables itself.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeixinPayClick(v);
      }
    });
    target.mTvWeixinPay = Utils.findRequiredViewAsType(source, R.id.tv_limit_weixin_pay, "field 'mTvWeixinPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_bank_fx_hint, "field 'mViewFxHint' and method 'onBankFxClick'");
    target.mViewFxHint = view;
    fxHintView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankFxClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_bank_gl_hint, "field 'mViewGlHint' and method 'onBankGlClick'");
    target.mViewGlHint = view;
    glHintView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankGlClick(v);
      }
    });
    // The coupon list takes an item-click listener instead of a click listener, hence the
    // AdapterView cast. It has no debouncing, so every tap reaches onCouponsSelected with the row
    // position and id.
    view = Utils.findRequiredView(source, R.id.lv_coupons, "field 'mCouponsListView' and method 'onCouponsSelected'");
    target.mCouponsListView = Utils.castView(view, R.id.lv_coupons, "field 'mCouponsListView'", ListView.class);
    couponsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // The analytics agent records the tap first, then the activity's handler runs.
        VdsAgent.onItemClick(this, parent, itemView, position, id);
        target.onCouponsSelected(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupons, "field 'mLayoutCoupons' and method 'onLayoutCouponsClick'");
    target.mLayoutCoupons = Utils.castView(view, R.id.layout_coupons, "field 'mLayoutCoupons'", ViewGroup.class);
    couponsLayoutView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutCouponsClick(v);
      }
    });
    target.mIvCouponsArrow = Utils.findRequiredViewAsType(source, R.id.iv_coupons_arrow, "field 'mIvCouponsArrow'", ImageView.class);
    target.mTvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'mTvCouponsName'", TextView.class);
    target.mTvCouponsDes = Utils.findRequiredViewAsType(source, R.id.tv_coupons_des, "field 'mTvCouponsDes'", TextView.class);
    target.mViewCouponsDivider = Utils.findRequiredView(source, R.id.view_coupons_divider, "field 'mViewCouponsDivider'");
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParentView'", ScrollView.class);
    // A CompoundButton listener fires onReadCheck on every change of checked state, including
    // changes made in code with setChecked, not only on user taps.
    view = Utils.findRequiredView(source, R.id.cb_read, "field 'mCbRead' and method 'onReadCheck'");
    target.mCbRead = Utils.castView(view, R.id.cb_read, "field 'mCbRead'", CheckBox.class);
    readCheckView = view;
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        VdsAgent.onCheckedChanged(this, button, isChecked);
        target.onReadCheck(button, isChecked);
      }
    });
    target.mLayoutMoneyIncome = Utils.findRequiredViewAsType(source, R.id.layout_money_income, "field 'mLayoutMoneyIncome'", LinearLayout.class);
    target.mRlIncome = Utils.findRequiredViewAsType(source, R.id.rl_income, "field 'mRlIncome'", RelativeLayout.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvIncomeNumber = Utils.findRequiredViewAsType(source, R.id.tv_income_number, "field 'mTvIncomeNumber'", TextView.class);
    target.mRlMoney = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'mRlMoney'", RelativeLayout.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvPayMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_number, "field 'mTvPayMoneyNumber'", TextView.class);
    target.mTvMaxExtraYields = Utils.findRequiredViewAsType(source, R.id.tv_max_extra_yields, "field 'mTvMaxExtraYields'", HtmlTextView.class);
    target.mAivHintBottom = Utils.findRequiredViewAsType(source, R.id.aiv_hint_bottom, "field 'mAivHintBottom'", AdjustableImageView.class);
    // This text view is bound only for its click. The target has no field for it, so unbind clears
    // just the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.tv_bank_fuyou_hint, "method 'onBankFyClick'");
    fuyouHintView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankFyClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIncomeTimeTv = null;
    target.mPriceCv = null;
    target.mTitleTv = null;
    target.mCloseTv = null;
    target.mRateTv = null;
    target.mRestAmountTv = null;
    target.mBtOk = null;
    target.mLayoutOtherPay = null;
    target.mLayoutWeixinPay = null;
    target.mTvWeixinPay = null;
    target.mViewFxHint = null;
    target.mViewGlHint = null;
    target.mCouponsListView = null;
    target.mLayoutCoupons = null;
    target.mIvCouponsArrow = null;
    target.mTvCouponsName = null;
    target.mTvCouponsDes = null;
    target.mViewCouponsDivider = null;
    target.mParentView = null;
    target.mCbRead = null;
    target.mLayoutMoneyIncome = null;
    target.mRlIncome = null;
    target.mTvIncome = null;
    target.mTvIncomeNumber = null;
    target.mRlMoney = null;
    target.mTvPayMoney = null;
    target.mTvPayMoneyNumber = null;
    target.mTvMaxExtraYields = null;
    target.mAivHintBottom = null;

    // Each stored view has its listener cleared through the same setter that installed it, which
    // releases the anonymous listeners and the target they capture.
    okView.setOnClickListener(null);
    okView = null;
    weixinPayView.setOnClickListener(null);
    weixinPayView = null;
    fxHintView.setOnClickListener(null);
    fxHintView = null;
    glHintView.setOnClickListener(null);
    glHintView = null;
    ((AdapterView<?>) couponsListView).setOnItemClickListener(null);
    couponsListView = null;
    couponsLayoutView.setOnClickListener(null);
    couponsLayoutView = null;
    ((android.widget.CompoundButton) readCheckView).setOnCheckedChangeListener(null);
    readCheckView = null;
    fuyouHintView.setOnClickListener(null);
    fuyouHintView = null;

    // Cleared last, so the null check above recognises any later call.
    this.target = null;
  }
}
