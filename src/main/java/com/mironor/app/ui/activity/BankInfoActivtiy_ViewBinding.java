/*
 * Connects BankInfoActivtiy's annotated fields to views found under the given source view. It also
 * routes clicks on the province cell, city cell, phone text and OK button to the activity's
 * handlers. The constructor does all the lookups and listener wiring at once. unbind undoes both
 * and may run only once, because a second call throws IllegalStateException.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.LinearLayout;

/**
 * Holds the target and the four clickable views so that unbind can clear exactly what the
 * constructor set.
 */
public class BankInfoActivtiy_ViewBinding<T extends BankInfoActivtiy> implements Unbinder {
  protected T target;

  private View provinceView;

  private View cityView;

  private View okView;

  private View bankPhoneView;

  @UiThread
  public BankInfoActivtiy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookup throws if the id is missing from the layout or the view has a
    // different type. The quoted description names the field in that error.
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", CellView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", CellView.class);
    // Clickable views are found once and then cast separately, because the same view is used both
    // for the field and for its listener.
    view = Utils.findRequiredView(source, R.id.cv_bank_province, "field 'cvBankProvince' and method 'onSelectProvinceClick'");
    target.cvBankProvince = Utils.castView(view, R.id.cv_bank_province, "field 'cvBankProvince'", CellView.class);
    provinceView = view;
    // Butterknife's debouncing listener drops a click that comes too soon after another, so a
    // quick double tap cannot open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectProvinceClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_bank_city, "field 'cvBankCity' and method 'onSelectCityClick'");
    target.cvBankCity = Utils.castView(view, R.id.cv_bank_city, "field 'cvBankCity'", CellView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCityClick(v);
      }
    });
    target.cvBankSubName = Utils.findRequiredViewAsType(source, R.id.cv_bank_sub_name, "field 'cvBankSubName'", CellView.class);
    target.llBankSub = Utils.findRequiredViewAsType(source, R.id.ll_bank_sub, "field 'llBankSub'", LinearLayout.class);
    // The phone handler takes no View, so this listener calls it without passing v.
    view = Utils.findRequiredView(source, R.id.tv_bank_phone, "field 'mTvBankPhone' and method 'onBankPhoneClick'");
    target.mTvBankPhone = Utils.castView(view, R.id.tv_bank_phone, "field 'mTvBankPhone'", HtmlTextView.class);
    bankPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankPhoneClick();
      }
    });
    target.mTvBule = Utils.findRequiredViewAsType(source, R.id.tv_blue, "field 'mTvBule'", TextView.class);
    target.mTvBankHint = Utils.findRequiredViewAsType(source, R.id.tv_bank_hint, "field 'mTvBankHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onOKClick'");
    target.btOk = Utils.castView(view, R.id.bt_ok, "field 'btOk'", Button.class);
    okView = view;
    // Debouncing here also keeps a double tap from sending two completeBranch requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared last in this method, so a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields keeps the activity from holding views after unbinding.
    target.tvBankName = null;
    target.tvBankCard = null;
    target.cvBankProvince = null;
    target.cvBankCity = null;
    target.cvBankSubName = null;
    target.llBankSub = null;
    target.mTvBankPhone = null;
    target.mTvBule = null;
    target.mTvBankHint = null;
    target.btOk = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    provinceView.setOnClickListener(null);
    provinceView = null;
    cityView.setOnClickListener(null);
    cityView = null;
    bankPhoneView.setOnClickListener(null);
    bankPhoneView = null;
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
