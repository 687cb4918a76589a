/*
 * Wires a BindCardDialog to its layout. The constructor fills mPriceTv and mYearHintTv and routes
 * debounced clicks on bt_ok and bt_cancel to onOkClick and onCancelClick. unbind nulls both
 * fields, detaches both listeners and refuses a second call.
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

public class BindCardDialog_ViewBinding<T extends BindCardDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listeners; the dialog has no field for either button.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public BindCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mPriceTv'", HtmlTextView.class);
    // findRequiredViewAsType throws if the id is missing or the view found is not a TextView.
    target.mYearHintTv = Utils.findRequiredViewAsType(source, R.id.tv_year_hint, "field 'mYearHintTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
    cancelView = view;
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
    // After the first unbind target is null, so a second call throws here instead of failing on
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPriceTv = null;
    target.mYearHintTv = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
