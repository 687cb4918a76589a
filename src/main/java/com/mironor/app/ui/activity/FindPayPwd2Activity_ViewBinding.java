/*
 * Butter Knife binding for FindPayPwd2Activity: fills its six view fields from the layout and
 * attaches debounced listeners that call onResendClick and onNextClick. The resend TextView is
 * both a field and a click target, so it is found once, cast to TextView and also kept in
 * resendView for unbinding. unbind nulls every field, detaches both listeners and clears target; a
 * second call throws IllegalStateException.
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

public class FindPayPwd2Activity_ViewBinding<T extends FindPayPwd2Activity> implements Unbinder {
  protected T target;

  private View resendView;

  private View nextButtonView;

  @UiThread
  public FindPayPwd2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCodeEt'", EditText.class);
    target.mPwd1Et = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'mPwd1Et'", EditText.class);
    target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mPwd2Et'", EditText.class);
    // The description string is what findRequiredView reports if the id is missing from the
    // layout, naming both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mResendTv' and method 'onResendClick'");
    target.mResendTv = Utils.castView(view, R.id.tv_resend, "field 'mResendTv'", TextView.class);
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick(v);
      }
    });
    target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'mSecondTv'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNextClick'");
    nextButtonView = view;
    // Debouncing keeps a quick double tap on Next from sending the reset request twice.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCodeEt = null;
    target.mPwd1Et = null;
    target.mPwd2Et = null;
    target.mResendTv = null;
    target.mSecondTv = null;
    target.mPromptTv = null;

    // Each listener is removed before its view reference is dropped, so the views no longer lead
    // back to the activity through target.
    resendView.setOnClickListener(null);
    resendView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
