/*
 * Binds SubscribeCashConfirmDialog's two text views and its cancel and OK buttons through
 * ButterKnife. The constructor looks up each required id in the root view and assigns the text
 * views to the dialog's fields. It attaches debouncing listeners that call onCancel and onRegret.
 * unbind reverses this once, nulling the fields and removing both listeners.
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
import com.mironor.app.widget.HtmlTextView;

public class SubscribeCashConfirmDialog_ViewBinding<T extends SubscribeCashConfirmDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewOk;

  @UiThread
  public SubscribeCashConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_hint_content, "field 'mTvContent'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_content2, "field 'mTvContent2'", HtmlTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
    // The OK button is wired to onRegret, the handler that fires the confirm callback before
    // dismissing.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onRegret'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegret();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here rather than dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;
    target.mTvContent2 = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOk.setOnClickListener(null);
    viewOk = null;

    this.target = null;
  }
}
