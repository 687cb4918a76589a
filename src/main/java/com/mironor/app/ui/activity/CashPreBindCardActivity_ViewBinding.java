/*
 * Connects CashPreBindCardActivity's views and click handlers by resource id, and undoes that
 * later. The constructor finds each required view, casts it into the activity's field and, for the
 * five clickable views, keeps the view here and attaches a debouncing listener that forwards to
 * the handler. unbind nulls the activity's fields, detaches the listeners and drops the target, so
 * the activity can't be reached through this object afterward. A second unbind throws.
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

public class CashPreBindCardActivity_ViewBinding<T extends CashPreBindCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach their listeners; viewOk is the OK button's only reference, since the
   * activity has no field for it.
   */
  private View viewSelectBank;

  private View viewBankProvince;

  private View viewBankCity;

  private View viewBankPhone;

  private View viewOk;

  /**
   * A missing id makes the required lookup throw with a message naming the field or method, so
   * layout and activity must keep the same ids.
   */
  @UiThread
  public CashPreBindCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cv_select_bank, "field 'mSelectBankCv' and method 'onSelectBankClick'");
    target.mSelectBankCv = Utils.castView(view, R.id.cv_select_bank, "field 'mSelectBankCv'", CellView.class);
    viewSelectBank = view;
    // The debouncing listener ignores a click that arrives too soon after an earlier one, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectBankClick(clicked);
      }
    });
    target.mBankCardCv = Utils.findRequiredViewAsType(source, R.id.cv_bank_card, "field 'mBankCardCv'", CellView.class);
    target.mBankPhoneCv = Utils.findRequiredViewAsType(source, R.id.cv_bank_phone, "field 'mBankPhoneCv'", CellView.class);
    view = Utils.findRequiredView(source, R.id.cv_bank_province, "field 'mBankProvinceCv' and method 'onSelectProvinceClick'");
    target.mBankProvinceCv = Utils.castView(view, R.id.cv_bank_province, "field 'mBankProvinceCv'", CellView.class);
    viewBankProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectProvinceClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_bank_city, "field 'mBankCityCv' and method 'onSelectCityClick'");
    target.mBankCityCv = Utils.castView(view, R.id.cv_bank_city, "field 'mBankCityCv'", CellView.class);
    viewBankCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectCityClick(clicked);
      }
    });
    target.mBankSubnameCv = Utils.findRequiredViewAsType(source, R.id.cv_bank_sub_name, "field 'mBankSubnameCv'", CellView.class);
    target.mBlueTv = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mBlueTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bank_phone, "field 'mBuleBankPhone' and method 'onBankPhoneClick'");
    target.mBuleBankPhone = Utils.castView(view, R.id.tv_bank_phone, "field 'mBuleBankPhone'", TextView.class);
    viewBankPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBankPhoneClick(clicked);
      }
    });
    target.mBankSubView = Utils.findRequiredView(source, R.id.ll_bank_sub, "field 'mBankSubView'");
    // The OK button is bound by listener only; no field receives it.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onOkClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSelectBankCv = null;
    target.mBankCardCv = null;
    target.mBankPhoneCv = null;
    target.mBankProvinceCv = null;
    target.mBankCityCv = null;
    target.mBankSubnameCv = null;
    target.mBlueTv = null;
    target.mBuleBankPhone = null;
    target.mBankSubView = null;

    // Detaching the listeners lets the views stop pointing back to the activity through the
    // anonymous listeners.
    viewSelectBank.setOnClickListener(null);
    viewSelectBank = null;
    viewBankProvince.setOnClickListener(null);
    viewBankProvince = null;
    viewBankCity.setOnClickListener(null);
    viewBankCity = null;
    viewBankPhone.setOnClickListener(null);
    viewBankPhone = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
