/*
 * Binds DefaultHtmlDialog's content and title text views, its OK button and its cancel text view
 * from the inflated source. OK clicks go to onOkClick and cancel clicks to onCancelClick, each
 * through a debouncing listener. Every lookup is required, so a layout lacking any of the four ids
 * fails in the constructor. unbind nulls the four fields, detaches both click listeners and clears
 * target, and calling it twice throws IllegalStateException.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class DefaultHtmlDialog_ViewBinding<T extends DefaultHtmlDialog> implements Unbinder {
  protected T target;

  private View okView;

  private View cancelView;

  @UiThread
  public DefaultHtmlDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", HtmlTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The OK view is looked up once as a plain View, so the same instance is cast for the field,
    // kept for unbind and given the listener.
    View okBtnView = Utils.findRequiredView(source, R.id.bt_ok, "field 'btOk' and method 'onOkClick'");
    target.btOk = Utils.castView(okBtnView, R.id.bt_ok, "field 'btOk'", Button.class);
    okView = okBtnView;
    okBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick(p0);
      }
    });
    View cancelBtnView = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onCancelClick'");
    target.mTvCancel = Utils.castView(cancelBtnView, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    cancelView = cancelBtnView;
    cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvTitle = null;
    target.btOk = null;
    target.mTvCancel = null;

    // Listeners are removed through the kept views because the target's fields were already nulled
    // above.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
