/*
 * Binds AuthPhoneActivity's prompt, code input, seconds label and resend link from the layout,
 * wires the resend and next buttons to their handlers, and undoes all of it in unbind.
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

public class AuthPhoneActivity_ViewBinding<T extends AuthPhoneActivity> implements Unbinder {
  protected T target;

  private View viewResend;

  private View viewNext;

  @UiThread
  public AuthPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecondTv'", TextView.class);
    // tv_resend is both a field and a click target, so it is looked up once as a plain View, cast
    // to TextView for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mResendTv' and method 'onResendClick'");
    target.mResendTv = Utils.castView(view, R.id.tv_resend, "field 'mResendTv'", TextView.class);
    viewResend = view;
    // Both listeners are ButterKnife's debouncing ones, which drop a tap that follows the previous
    // one too closely, so a quick double tap is less likely to resend or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onOKClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKClick(v);
      }
    });
  }

  /**
   * Nulls the four fields and detaches both click listeners. The target is cleared last, so a
   * second unbind throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPromptTv = null;
    target.mCodeEt = null;
    target.mSecondTv = null;
    target.mResendTv = null;

    viewResend.setOnClickListener(null);
    viewResend = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
