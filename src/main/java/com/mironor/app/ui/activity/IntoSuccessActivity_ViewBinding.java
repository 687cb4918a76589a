/*
 * Butter Knife binding for IntoSuccessActivity. The constructor finds each required view in source
 * and assigns it to the matching target field. For five clickable views it also keeps the view and
 * attaches a debouncing listener that calls a target handler. tv_into_ok goes to onIntoOk,
 * tv_into_no and tv_money_ok both go to onOkClick, and the newer panel's button and close icon go
 * to onNewerClick and onCloseClick. unbind undoes all of this in one pass and then clears target,
 * after which any further unbind throws.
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

public class IntoSuccessActivity_ViewBinding<T extends IntoSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable view has its own field so that unbind can detach exactly the listener set on
   * it, even after the target's fields are nulled.
   */
  private View viewNewerXtClose;
  private View viewIntoOk;
  private View viewIntoNo;
  private View viewNewerXtBt;
  private View viewMoneyOk;

  /**
   * Runs on the UI thread. Every lookup is required, so a layout missing any of these ids fails
   * here rather than leaving a null field.
   */
  @UiThread
  public IntoSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLayoutMonth = Utils.findRequiredViewAsType(source, R.id.layout_into_month, "field 'mLayoutMonth'", LinearLayout.class);
    target.mIvMoneyMonkey = Utils.findRequiredViewAsType(source, R.id.iv_money_monkey, "field 'mIvMoneyMonkey'", ImageView.class);
    target.mTvIntoType = Utils.findRequiredViewAsType(source, R.id.tv_into_type, "field 'mTvIntoType'", TextView.class);
    target.mTvIntoMoney = Utils.findRequiredViewAsType(source, R.id.tv_into_money, "field 'mTvIntoMoney'", TextView.class);
    target.mTvIntoMoneyContent = Utils.findRequiredViewAsType(source, R.id.tv_into_money_content, "field 'mTvIntoMoneyContent'", TextView.class);
    target.mTvIntoMoneyInvite = Utils.findRequiredViewAsType(source, R.id.tv_into_money_invite, "field 'mTvIntoMoneyInvite'", TextView.class);
    target.mLayoutRedpacket = Utils.findRequiredViewAsType(source, R.id.layout_redpacket, "field 'mLayoutRedpacket'", RelativeLayout.class);
    target.mTvIntoTitle = Utils.findRequiredViewAsType(source, R.id.tv_into_title, "field 'mTvIntoTitle'", TextView.class);
    target.mTvIntoContent = Utils.findRequiredViewAsType(source, R.id.tv_into_content, "field 'mTvIntoContent'", TextView.class);
    target.mRedpacket1 = Utils.findRequiredViewAsType(source, R.id.ll_redpacket1, "field 'mRedpacket1'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to its field type, saved
    // and then given a listener. The description string names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.tv_into_ok, "field 'mTvIntoOk' and method 'onIntoOk'");
    target.mTvIntoOk = Utils.castView(view, R.id.tv_into_ok, "field 'mTvIntoOk'", TextView.class);
    viewIntoOk = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a fast
    // double tap on the confirm button runs onIntoOk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntoOk(v);
      }
    });
    // The no button and the money OK button share onOkClick, so both lead to the main tab.
    view = Utils.findRequiredView(source, R.id.tv_into_no, "field 'mTvIntoNo' and method 'onOkClick'");
    target.mTvIntoNo = Utils.castView(view, R.id.tv_into_no, "field 'mTvIntoNo'", TextView.class);
    viewIntoNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    target.mRlNewerXt = Utils.findRequiredViewAsType(source, R.id.rl_newer_xt, "field 'mRlNewerXt'", RelativeLayout.class);
    target.mIvNewerXt = Utils.findRequiredViewAsType(source, R.id.iv_newer_xt, "field 'mIvNewerXt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_newer_xt_bt, "field 'mIvNewerXtBt' and method 'onNewerClick'");
    target.mIvNewerXtBt = Utils.castView(view, R.id.iv_newer_xt_bt, "", ImageView.class);
    viewNewerXtBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNewerClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_newer_xt_close, "field 'mIvNewerXtClose' and method 'onCloseClick'");
    target.mIvNewerXtClose = Utils.castView(view, R.id.iv_newer_xt_close, "field 'mIvNewerXtClose'", ImageView.class);
    viewNewerXtClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money_ok, "field 'mTvMoneyOk' and method 'onOkClick'");
    target.mTvMoneyOk = Utils.castView(view, R.id.tv_money_ok, "field 'mTvMoneyOk'", TextView.class);
    viewMoneyOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared; throwing stops a second pass over the
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the activity's null checks, in showIntoContent and
    // onCloseClick, see that the views are gone.
    target.mLayoutMonth = null;
    target.mIvMoneyMonkey = null;
    target.mTvIntoType = null;
    target.mTvIntoMoney = null;
    target.mTvIntoMoneyContent = null;
    target.mTvIntoMoneyInvite = null;
    target.mLayoutRedpacket = null;
    target.mTvIntoTitle = null;
    target.mTvIntoContent = null;
    target.mRedpacket1 = null;
    target.mTvIntoOk = null;
    target.mTvIntoNo = null;
    target.mRlNewerXt = null;
    target.mIvNewerXt = null;
    target.mIvNewerXtBt = null;
    target.mIvNewerXtClose = null;
    target.mTvMoneyOk = null;

    // Listeners are removed through the saved views, not the target fields, because those were
    // just set to null.
    viewIntoOk.setOnClickListener(null);
    viewIntoOk = null;
    viewIntoNo.setOnClickListener(null);
    viewIntoNo = null;
    viewNewerXtBt.setOnClickListener(null);
    viewNewerXtBt = null;
    viewNewerXtClose.setOnClickListener(null);
    viewNewerXtClose = null;
    viewMoneyOk.setOnClickListener(null);
    viewMoneyOk = null;

    this.target = null;
  }
}
