/*
 * Binds a Header to its inflated view: the constructor fills mIncomeTv from tv_income and sends
 * clicks on tv_record to the header's onClick, and unbind clears both.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class EarningSpecialFragment$Header_ViewBinding<T extends EarningSpecialFragment.Header> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set on tv_record.
   */
  private View recordView;

  @UiThread
  public EarningSpecialFragment$Header_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mIncomeTv'", TextView.class);
    recordView = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
    recordView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIncomeTv = null;

    recordView.setOnClickListener(null);
    recordView = null;

    this.target = null;
  }
}
