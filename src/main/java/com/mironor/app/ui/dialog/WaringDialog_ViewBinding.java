/*
 * Binds WaringDialog's content text and its feedback and OK views for ButterKnife. The constructor
 * assigns the text view to the dialog and attaches debouncing listeners that call onFeedbackClick
 * and onClick. unbind may run once; it nulls the field and removes both listeners.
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

public class WaringDialog_ViewBinding<T extends WaringDialog> implements Unbinder {
  protected T target;

  private View viewFeedback;

  private View viewOk;

  @UiThread
  public WaringDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onFeedbackClick'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFeedbackClick(v);
      }
    });
    // The OK button goes to onClick, which marks the close as confirmed before dismissing; the
    // debouncing listener ignores taps that arrive while a previous one is still being debounced.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the references are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;

    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
