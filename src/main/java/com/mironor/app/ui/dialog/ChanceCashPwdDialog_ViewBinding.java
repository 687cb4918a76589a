/*
 * Binds ChanceCashPwdDialog's hint text field and forwards clicks on bt_find_pwd and bt_ok to
 * onFindClick and onOkClick through debouncing listeners, passing the clicked view. Both buttons
 * are kept only for unbind. unbind clears the field and both listeners, then target, so a second
 * unbind throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ChanceCashPwdDialog_ViewBinding<T extends ChanceCashPwdDialog> implements Unbinder {
  protected T target;

  private View viewFindPwd;

  private View viewOk;

  @UiThread
  public ChanceCashPwdDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvChancePwdHint = Utils.findRequiredViewAsType(source, R.id.tv_chance_pwd_hint, "field 'tvChancePwdHint'", TextView.class);
    // The find-password button has no field on the target, so this reference is the only one kept
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.bt_find_pwd, "method 'onFindClick'");
    viewFindPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    viewOk = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvChancePwdHint = null;

    viewFindPwd.setOnClickListener(null);
    viewFindPwd = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
