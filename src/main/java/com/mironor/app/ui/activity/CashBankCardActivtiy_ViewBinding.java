/*
 * Connects a CashBankCardActivtiy to its layout. The constructor looks up each annotated view by
 * id, checks its type and stores it in the activity's field, failing if a required view is
 * missing. Four views (the province cell, city cell, phone text and OK button) also get debounced
 * click listeners that forward to the activity's handlers. Those views are kept in fields here so
 * unbind can detach the listeners. unbind nulls every view field, removes the listeners and drops
 * target, so a second call throws IllegalStateException.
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
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.LinearLayout;

public class CashBankCardActivtiy_ViewBinding<T extends CashBankCardActivtiy> implements Unbinder {
  protected T target;

  /**
   * This field exists only so unbind can remove the listener from the same view it was added to.
   */
  private View provinceView;

  private View cityView;

  private View phoneView;

  private View okView;

  @UiThread
  public CashBankCardActivtiy_ViewBinding(final T target, View source) {
    this.target = target;

    target.bankCardName = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'bankCardName'", TextView.class);
    target.bankCardNumber = Utils.findRequiredViewAsType(source, R.id.bank_card_number, "field 'bankCardNumber'", TextView.class);
    target.layoutBankMoreShow = Utils.findRequiredViewAsType(source, R.id.layout_bank_more_show, "field 'layoutBankMoreShow'", LinearLayout.class);
    target.bankCardProvice = Utils.findRequiredViewAsType(source, R.id.bank_card_provice, "field 'bankCardProvice'", TextView.class);
    target.bankCardCity = Utils.findRequiredViewAsType(source, R.id.bank_card_city, "field 'bankCardCity'", TextView.class);
    target.bankCardSubbranch = Utils.findRequiredViewAsType(source, R.id.bank_card_subbranch, "field 'bankCardSubbranch'", TextView.class);
    View view;
    // The view is found once and used both as the field and as the click source; the description
    // string names both for the error message if the lookup fails.
    view = Utils.findRequiredView(source, R.id.cv_bank_province, "field 'mBankProvinceCv' and method 'onSelectProvinceClick'");
    target.mBankProvinceCv = Utils.castView(view, R.id.cv_bank_province, "field 'mBankProvinceCv'", CellView.class);
    provinceView = view;
    // DebouncingOnClickListener drops a click that comes before the previous one has been handled,
    // so a quick double tap opens one province dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectProvinceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_bank_city, "field 'mBankCityCv' and method 'onSelectCityClick'");
    target.mBankCityCv = Utils.castView(view, R.id.cv_bank_city, "field 'mBankCityCv'", CellView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectCityClick(clicked);
      }
    });
    target.mBankSubnameCv = Utils.findRequiredViewAsType(source, R.id.cv_bank_sub_name, "field 'mBankSubnameCv'", CellView.class);
    target.layoutBankMore = Utils.findRequiredViewAsType(source, R.id.layout_bank_more, "field 'layoutBankMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_phone, "field 'mBankPhone' and method 'onBankPhoneClick'");
    target.mBankPhone = Utils.castView(view, R.id.tv_bank_phone, "field 'mBankPhone'", HtmlTextView.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBankPhoneClick(clicked);
      }
    });
    target.mBankBule = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mBankBule'", TextView.class);
    // The OK button has no field in the activity; it is looked up only to attach onOKClick.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOKClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOKClick(clicked);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // This throw catches a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bankCardName = null;
    target.bankCardNumber = null;
    target.layoutBankMoreShow = null;
    target.bankCardProvice = null;
    target.bankCardCity = null;
    target.bankCardSubbranch = null;
    target.mBankProvinceCv = null;
    target.mBankCityCv = null;
    target.mBankSubnameCv = null;
    target.layoutBankMore = null;
    target.mBankPhone = null;
    target.mBankBule = null;

    // Listeners are detached before the view references are dropped, so the views no longer reach
    // the activity through them.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    okView.setOnClickListener(null);
    okView = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
