/*
 * Wires the views of IntoActivityPay's layout into the activity's fields and sends three debounced
 * clicks to its handler methods. The constructor finds each view by id under the given source
 * view, checks it against the field's declared type and assigns it straight into the target.
 * Lookups go through ButterKnife's Utils, so a missing id or a wrong type stops binding with an
 * exception that names the field. The three clickable views are also kept in this object so unbind
 * can detach their listeners. unbind belongs after the constructor and only once: it nulls every
 * field and listener, and a second call throws.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.LinearLayout;
import com.mironor.app.widget.ListViewNoScroll;

public class IntoActivityPay_ViewBinding<T extends IntoActivityPay> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can clear the click listener set on the bank-selection cell; the next two
   * fields do the same for the OK button and the second bank-selection cell.
   */
  private View selectBankView;

  private View okView;

  private View selectYiJianBankView;

  /**
   * Must run on the UI thread, as the annotation marks, because it reads views and installs
   * listeners on them.
   */
  @UiThread
  public IntoActivityPay_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    target.mIncomeTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_income_time, "field 'mIncomeTimeTv'", TextView.class);
    target.tvPayMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_number, "field 'tvPayMoneyNumber'", TextView.class);
    target.ivLianlian = Utils.findRequiredViewAsType(source, R.id.iv_lianlian, "field 'ivLianlian'", ImageView.class);
    target.rlBankSelectLianlian = Utils.findRequiredViewAsType(source, R.id.rl_bank_select_lianlian, "field 'rlBankSelectLianlian'", RelativeLayout.class);
    // A view that also carries a click handler is looked up untyped first and then cast, so one
    // lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.cv_select_bank, "field 'mSelectBankCv' and method 'onSelectBankClick'");
    target.mSelectBankCv = Utils.castView(view, R.id.cv_select_bank, "field 'mSelectBankCv'", CellView.class);
    selectBankView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onSelectBankClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectBankClick(v);
      }
    });
    target.mBankCardCv = Utils.findRequiredViewAsType(source, R.id.cv_bank_card, "field 'mBankCardCv'", CellView.class);
    // Checked against the app's own LinearLayout widget imported above, while llBank and
    // llYijianBank below are checked against the platform LinearLayout, which is why those use the
    // fully qualified name.
    target.mInputBankInfoView = Utils.findRequiredViewAsType(source, R.id.ll_input_bank_info, "field 'mInputBankInfoView'", LinearLayout.class);
    target.mBindBankTv = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank, "field 'mBindBankTv'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_bank, "field 'mListView'", ListViewNoScroll.class);
    target.mBankHint = Utils.findRequiredViewAsType(source, R.id.lv_bank_hint, "field 'mBankHint'", HtmlTextView.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", android.widget.LinearLayout.class);
    target.ivYijian = Utils.findRequiredViewAsType(source, R.id.iv_yijian, "field 'ivYijian'", ImageView.class);
    target.tvYijianInfo = Utils.findRequiredViewAsType(source, R.id.tv_yijian_info, "field 'tvYijianInfo'", TextView.class);
    target.rlBankSelectYijian = Utils.findRequiredViewAsType(source, R.id.rl_bank_select_yijian, "field 'rlBankSelectYijian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onOkClick'");
    target.mBtOk = Utils.castView(view, R.id.bt_ok, "field 'mBtOk'", Button.class);
    okView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    target.mLayoutOtherPay = Utils.findRequiredViewAsType(source, R.id.layout_other_pay, "field 'mLayoutOtherPay'", FrameLayout.class);
    // No type check here: the field receives a plain View.
    target.mLayoutWeixinPay = Utils.findRequiredView(source, R.id.ll_weixin_pay, "field 'mLayoutWeixinPay'");
    target.mTvWeixinPay = Utils.findRequiredViewAsType(source, R.id.tv_limit_weixin_pay, "field 'mTvWeixinPay'", HtmlTextView.class);
    target.mParentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mParentView'", ScrollView.class);
    target.mIvSelectLianlian = Utils.findRequiredViewAsType(source, R.id.iv_select_lianlian, "field 'mIvSelectLianlian'", ImageView.class);
    target.mIvSelectYijian = Utils.findRequiredViewAsType(source, R.id.iv_select_yijian, "field 'mIvSelectYijian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_yijian_select_bank, "field 'cvYijianSelectBank' and method 'onSelectYiJianBankClick'");
    target.cvYijianSelectBank = Utils.castView(view, R.id.cv_yijian_select_bank, "field 'cvYijianSelectBank'", CellView.class);
    selectYiJianBankView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectYiJianBankClick(v);
      }
    });
    target.cvYijianBankCard = Utils.findRequiredViewAsType(source, R.id.cv_yijian_bank_card, "field 'cvYijianBankCard'", CellView.class);
    target.llYijianInputBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_yijian_input_bank_info, "field 'llYijianInputBankInfo'", LinearLayout.class);
    target.tvYijianBindBank = Utils.findRequiredViewAsType(source, R.id.tv_yijian_bind_bank, "field 'tvYijianBindBank'", TextView.class);
    target.lvYijianBank = Utils.findRequiredViewAsType(source, R.id.lv_yijian_bank, "field 'lvYijianBank'", ListViewNoScroll.class);
    target.lvYijianBankHint = Utils.findRequiredViewAsType(source, R.id.lv_yijian_bank_hint, "field 'lvYijianBankHint'", HtmlTextView.class);
    target.llYijianBank = Utils.findRequiredViewAsType(source, R.id.ll_yijian_bank, "field 'llYijianBank'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvWarning = null;
    target.mIncomeTimeTv = null;
    target.tvPayMoneyNumber = null;
    target.ivLianlian = null;
    target.rlBankSelectLianlian = null;
    target.mSelectBankCv = null;
    target.mBankCardCv = null;
    target.mInputBankInfoView = null;
    target.mBindBankTv = null;
    target.mListView = null;
    target.mBankHint = null;
    target.llBank = null;
    target.ivYijian = null;
    target.tvYijianInfo = null;
    target.rlBankSelectYijian = null;
    target.mBtOk = null;
    target.mLayoutOtherPay = null;
    target.mLayoutWeixinPay = null;
    target.mTvWeixinPay = null;
    target.mParentView = null;
    target.mIvSelectLianlian = null;
    target.mIvSelectYijian = null;
    target.cvYijianSelectBank = null;
    target.cvYijianBankCard = null;
    target.llYijianInputBankInfo = null;
    target.tvYijianBindBank = null;
    target.lvYijianBank = null;
    target.lvYijianBankHint = null;
    target.llYijianBank = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which capture
    // target, so the activity is not kept alive through them.
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    okView.setOnClickListener(null);
    okView = null;
    selectYiJianBankView.setOnClickListener(null);
    selectYiJianBankView = null;

    // Cleared last, so the null check above recognises any later call.
    this.target = null;
  }
}
