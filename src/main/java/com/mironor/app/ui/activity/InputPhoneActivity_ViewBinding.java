/*
 * Connects InputPhoneActivity's fields and handler methods to views found under the given root
 * view, and detaches them again in unbind. The constructor looks up each id as a required view and
 * keeps each view it puts a listener on, so unbind can clear that listener later. The listeners
 * forward clicks and checks to the activity's methods. Calling unbind a second time throws.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class InputPhoneActivity_ViewBinding<T extends InputPhoneActivity> implements Unbinder {
  protected T target;

  private View nextView;

  private View readView;

  private View agreementView;

  @UiThread
  public InputPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, so a layout without et_phone
    // fails at bind time rather than later.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onNextClick'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    nextView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not start two
    // verifyMobile requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNextClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_read, "method 'onReadCheck'");
    readView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Instrumented
          @Override
          public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // VdsAgent is notified before the activity's own handler sees the change.
            VdsAgent.onCheckedChanged(this, button, isChecked);
            target.onReadCheck(button, isChecked);
          }
        });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onAgreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAgreementClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a second unbind finds null here and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields and the listeners drops the references between the views and
    // the activity after teardown.
    target.mPhoneEt = null;
    target.mBtNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
    ((CompoundButton) readView).setOnCheckedChangeListener(null);
    readView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    this.target = null;
  }
}
