/*
 * Binds the password field and wires the Next button and the forgot-password text to onNextClick
 * and onForgotClick through debouncing listeners. Every view is required, so a missing id fails at
 * bind time. unbind nulls the field, detaches both listeners and clears target; a second call
 * throws IllegalStateException.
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

public class LoginPasswordActivity_ViewBinding<T extends LoginPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Both click views are kept only so that unbind can remove their listeners.
   */
  private View viewBtNext;

  private View viewTvForgotPassword;

  @UiThread
  public LoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPassEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassEt'", EditText.class);
    View view;
    // This view is not stored on the target; it only gets a click listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNextClick'");
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotClick'");
    viewTvForgotPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForgotClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPassEt = null;

    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
    viewTvForgotPassword.setOnClickListener(null);
    viewTvForgotPassword = null;

    this.target = null;
  }
}
