/*
 * Binds AuthActivity's two input fields and its OK button from the inflated layout, and undoes
 * that binding on unbind.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AuthActivity_ViewBinding<T extends AuthActivity> implements Unbinder {
  protected T target;

  private View viewOk;

  /**
   * Each required view must exist with the expected type, or the ButterKnife lookup throws an
   * error naming the missing field or method. The OK listener is a debouncing one, which drops a
   * tap that follows the previous tap too closely.
   */
  @UiThread
  public AuthActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", EditText.class);
    target.mIdCardEt = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mIdCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
  }

  /**
   * Clears both fields and the button listener. The target is nulled last, so a second call
   * throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameEt = null;
    target.mIdCardEt = null;

    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
