/*
 * Butter Knife binding for FindPayPwd1Activity: the constructor finds the ID card field and the
 * Next button in the given view tree and routes Next clicks to onNextClick. unbind clears the
 * field, detaches the listener and drops target, so the button no longer reaches the activity; a
 * second call throws IllegalStateException.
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

public class FindPayPwd1Activity_ViewBinding<T extends FindPayPwd1Activity> implements Unbinder {
  protected T target;

  private View nextButtonView;

  @UiThread
  public FindPayPwd1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIdCardEt = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mIdCardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNextClick'");
    nextButtonView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // sends one verification request.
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
    target.mIdCardEt = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
