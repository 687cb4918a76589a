/*
 * Binds FindLoginPwdActivity's three input fields and three labels by resource id. It connects
 * tv_resend to onResendClick and bt_next to onNextClick through debounced listeners. unbind()
 * nulls those fields, detaches both listeners through the views stored here and clears target, so
 * it can run only once.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class FindLoginPwdActivity_ViewBinding<T extends FindLoginPwdActivity> implements Unbinder {
  protected T target;

  private View viewResend;

  private View viewNext;

  @UiThread
  public FindLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    target.mPwd1Et = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'mPwd1Et'", EditText.class);
    target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mPwd2Et'", EditText.class);
    // tv_resend is both a field, whose visibility the countdown toggles, and the resend trigger,
    // so one lookup serves both uses.
    View view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mResendTv' and method 'onResendClick'");
    target.mResendTv = Utils.castView(view, R.id.tv_resend, "field 'mResendTv'", TextView.class);
    viewResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick(v);
      }
    });
    target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecondTv'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    // bt_next has no field on the activity, so viewNext is the only reference kept for detaching
    // its listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() fails here, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCodeEt = null;
    target.mPwd1Et = null;
    target.mPwd2Et = null;
    target.mResendTv = null;
    target.mSecondTv = null;
    target.mPromptTv = null;

    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
