/*
 * Binds InviteCodeDialog's tv_content view to tvContent and routes clicks on bt_ok to onOkClick
 * through a debounced listener. okView keeps the button only so unbind can clear its listener.
 * unbind then nulls the field and target, after which a second unbind throws
 * IllegalStateException.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class InviteCodeDialog_ViewBinding<T extends InviteCodeDialog> implements Unbinder {
  protected T target;

  private View okView;

  @UiThread
  public InviteCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the layout lacks tv_content or if that view is not an HtmlTextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
