/*
 * Binds FeedbackDialog's content edit text and routes debounced OK clicks to onClick. The OK view
 * is not stored on the target, only in okView for unbind. unbind clears the edit text field,
 * removes the click listener and nulls target, so calling it again throws IllegalStateException.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class FeedbackDialog_ViewBinding<T extends FeedbackDialog> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public FeedbackDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mContentEt = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mContentEt'", EditText.class);
    View view;
    // The message names only the method, because no field takes this view.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentEt = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
