/*
 * Fills RateTextRelativeLayout's mLlRate from the inflated view_rate layout and clears it again on
 * unbind. A second unbind throws because the target is already null.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class RateTextRelativeLayout_ViewBinding<T extends RateTextRelativeLayout> implements Unbinder {
  protected T target;

  @UiThread
  public RateTextRelativeLayout_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception if ll_rate is missing or is not a LinearLayout.
    target.mLlRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'mLlRate'", android.widget.LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlRate = null;

    this.target = null;
  }
}
