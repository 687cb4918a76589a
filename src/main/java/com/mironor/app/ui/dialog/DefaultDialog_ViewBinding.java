/*
 * Wires a DefaultDialog's views and click handlers from an inflated layout, and undoes that wiring
 * on unbind. The constructor looks up the content text view and the two buttons in source and
 * stores them on the target. It also keeps its own references to the two button views, whose
 * clicks go through debouncing listeners to target.onClick and target.onCancleClick. unbind clears
 * the target's fields, detaches both listeners and drops target, so a second unbind throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class DefaultDialog_ViewBinding<T extends DefaultDialog> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener from the same view after the target's button field has
   * been nulled.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public DefaultDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", HtmlTextView.class);
    View okBtnView = Utils.findRequiredView(source, R.id.bt_ok, "field 'mBtOk' and method 'onClick'");
    target.mBtOk = Utils.castView(okBtnView, R.id.bt_ok, "field 'mBtOk'", Button.class);
    okView = okBtnView;
    okBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View cancelBtnView = Utils.findRequiredView(source, R.id.bt_cancel, "field 'mBtCancel' and method 'onCancleClick'");
    target.mBtCancel = Utils.castView(cancelBtnView, R.id.bt_cancel, "field 'mBtCancel'", Button.class);
    cancelView = cancelBtnView;
    cancelBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;
    target.mBtOk = null;
    target.mBtCancel = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    // Nulling target last marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
