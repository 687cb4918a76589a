/*
 * Connects the views of a SubscribeCashActivity layout to the activity's fields, and sends clicks
 * on six views plus check changes on cb_read to the activity's handler methods. The constructor
 * runs on the UI thread after the layout has been inflated under source. Each lookup throws if its
 * id is missing or the view has the wrong type, so the layout and the activity's fields must
 * match. Views that get a listener are also kept in private fields, so unbind can detach every
 * listener and drop every reference in one pass.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.widget.FoldLinearLayout;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.MoneyEditText;

public class SubscribeCashActivity_ViewBinding<T extends SubscribeCashActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and unbind treats a null
   * here as a second call.
   */
  protected T target;

  /**
   * Each of these private fields holds a view that received a listener in the constructor, kept
   * only so unbind can remove it. readCheckBox and cashRecordView have no matching activity field,
   * so these are their only references.
   */
  private View layoutCashDateView;

  private View cashCancelView;

  private View nextView;

  private View zQuanView;

  private View assetHintView;

  private View readCheckBox;

  private View cashRecordView;

  @UiThread
  public SubscribeCashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: it is looked up once without a
    // type, cast into the field, then given its handler.
    View view;
    target.layoutCashHint = Utils.findRequiredViewAsType(source, R.id.layout_cash_hint, "field 'layoutCashHint'", LinearLayout.class);
    target.mTvCashHint = Utils.findRequiredViewAsType(source, R.id.tv_cash_hint, "field 'mTvCashHint'", TextView.class);
    target.ivLeftArrow = Utils.findRequiredViewAsType(source, R.id.iv_left_arrow, "field 'ivLeftArrow'", ImageView.class);
    target.tvCashDate = Utils.findRequiredViewAsType(source, R.id.tv_cash_date, "field 'tvCashDate'", TextView.class);
    target.tvCashThan = Utils.findRequiredViewAsType(source, R.id.tv_cash_than, "field 'tvCashThan'", TextView.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    // The description string appears only in the error thrown when the id is absent, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.layout_cash_date, "field 'layoutCashDate' and method 'chanceCashDate'");
    target.layoutCashDate = Utils.castView(view, R.id.layout_cash_date, "field 'layoutCashDate'", RelativeLayout.class);
    layoutCashDateView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does
    // not run chanceCashDate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chanceCashDate(v);
      }
    });
    target.mLayoutCashInfo = Utils.findRequiredViewAsType(source, R.id.layout_cash_info, "field 'mLayoutCashInfo'", LinearLayout.class);
    target.mLayoutCashLastDate = Utils.findRequiredViewAsType(source, R.id.layout_cash_last_date, "field 'mLayoutCashLastDate'", RelativeLayout.class);
    target.tvCashLastDate = Utils.findRequiredViewAsType(source, R.id.tv_cash_last_date, "field 'tvCashLastDate'", TextView.class);
    target.tvCashMoney = Utils.findRequiredViewAsType(source, R.id.tv_cash_money, "field 'tvCashMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_cancel, "field 'tvCashCancel' and method 'cashCancel'");
    target.tvCashCancel = Utils.castView(view, R.id.tv_cash_cancel, "field 'tvCashCancel'", TextView.class);
    cashCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cashCancel(v);
      }
    });
    target.mAmountEt = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'mAmountEt'", MoneyEditText.class);
    target.layoutCashMoney = Utils.findRequiredViewAsType(source, R.id.layout_cash_money, "field 'layoutCashMoney'", LinearLayout.class);
    target.tvOutMoney = Utils.findRequiredViewAsType(source, R.id.tv_out_money, "field 'tvOutMoney'", HtmlTextView.class);
    target.layoutCashPrompt = Utils.findRequiredViewAsType(source, R.id.layout_cash_prompt, "field 'layoutCashPrompt'", FoldLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'nextClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // nextClick takes no View, so unlike the other handlers the clicked view is not passed on.
        target.nextClick();
      }
    });
    target.mLayoutCash = Utils.findRequiredViewAsType(source, R.id.rl_cash, "field 'mLayoutCash'", RelativeLayout.class);
    target.mTvCashDataTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_cash_data_title2, "field 'mTvCashDataTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash_zquan, "field 'mTvCashZquan' and method 'zQuanClick'");
    target.mTvCashZquan = Utils.castView(view, R.id.tv_cash_zquan, "field 'mTvCashZquan'", TextView.class);
    zQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zQuanClick(v);
      }
    });
    target.mLlCashZquan = Utils.findRequiredViewAsType(source, R.id.ll_cash_zquan, "field 'mLlCashZquan'", LinearLayout.class);
    target.mHtvSubscribeCashHint1 = Utils.findRequiredViewAsType(source, R.id.htv_subscribe_cash_hint1, "field 'mHtvSubscribeCashHint1'", HtmlTextView.class);
    target.mTvSubscribeCashHint2 = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_cash_hint2, "field 'mTvSubscribeCashHint2'", TextView.class);
    target.mTvSubscribeCashHint3 = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_cash_hint3, "field 'mTvSubscribeCashHint3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_asset_hint, "field 'mTvAssetHint' and method 'assetClick'");
    target.mTvAssetHint = Utils.castView(view, R.id.tv_asset_hint, "field 'mTvAssetHint'", HtmlTextView.class);
    assetHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.assetClick(v);
      }
    });
    // cb_read is bound only to a handler, with no activity field. The cast to CompoundButton below
    // fails with ClassCastException if the layout puts another view type at this id.
    view = Utils.findRequiredView(source, R.id.cb_read, "method 'onReadCheck'");
    readCheckBox = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The change goes to VdsAgent first, then to onReadCheck with the new checked state. Check
        // changes are not debounced the way clicks are.
        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
        target.onReadCheck(buttonView, isChecked);
      }
    });
    // Bound only for its handler. The activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_cash_record, "method 'recordClick'");
    cashRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recordClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields lets the view tree be released even if the activity
    // object lives longer. Activity code that touches these fields after unbind will see null.
    target.layoutCashHint = null;
    target.mTvCashHint = null;
    target.ivLeftArrow = null;
    target.tvCashDate = null;
    target.tvCashThan = null;
    target.ivRightArrow = null;
    target.layoutCashDate = null;
    target.mLayoutCashInfo = null;
    target.mLayoutCashLastDate = null;
    target.tvCashLastDate = null;
    target.tvCashMoney = null;
    target.tvCashCancel = null;
    target.mAmountEt = null;
    target.layoutCashMoney = null;
    target.tvOutMoney = null;
    target.layoutCashPrompt = null;
    target.btNext = null;
    target.mLayoutCash = null;
    target.mTvCashDataTitle2 = null;
    target.mTvCashZquan = null;
    target.mLlCashZquan = null;
    target.mHtvSubscribeCashHint1 = null;
    target.mTvSubscribeCashHint2 = null;
    target.mTvSubscribeCashHint3 = null;
    target.mTvAssetHint = null;

    // Each anonymous listener holds target, so the listeners are removed before the references are
    // dropped. Otherwise the views would keep the activity reachable.
    layoutCashDateView.setOnClickListener(null);
    layoutCashDateView = null;
    cashCancelView.setOnClickListener(null);
    cashCancelView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    zQuanView.setOnClickListener(null);
    zQuanView = null;
    assetHintView.setOnClickListener(null);
    assetHintView = null;
    ((CompoundButton) readCheckBox).setOnCheckedChangeListener(null);
    readCheckBox = null;
    cashRecordView.setOnClickListener(null);
    cashRecordView = null;

    // Cleared last, so the null check above rejects any later unbind.
    this.target = null;
  }
}
