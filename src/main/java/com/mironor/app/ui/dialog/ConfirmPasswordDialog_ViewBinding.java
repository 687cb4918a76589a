/*
 * Binds ConfirmPasswordDialog's password field and prompt text, and forwards clicks on bt_ok and
 * bt_cancel to onOkClick and onCancelClick through debouncing listeners, passing the clicked view.
 * Neither button has a field on the target, so both are kept here only for unbind. unbind nulls
 * the two fields, detaches both listeners and finally clears target, so a repeated unbind throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ConfirmPasswordDialog_ViewBinding<T extends ConfirmPasswordDialog> implements Unbinder {
  protected T target;

  private View viewOk;

  private View viewCancel;

  @UiThread
  public ConfirmPasswordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    // The prompt is bound here so that a failed password check can reveal it.
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPasswordEt = null;
    target.mPromptTv = null;

    viewOk.setOnClickListener(null);
    viewOk = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;

    this.target = null;
  }
}
