/*
 * Sets the activity's mSegment to a TicketSegment found in source, and throws if that view is
 * missing or of another type. unbind nulls mSegment and the target.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.TicketSegment;

/**
 * ButterKnife 8 form of TicketActivity$$ViewInjector: the segment is looked up under id
 * surplusAmouontTv.
 */
public class TicketActivity_ViewBinding<T extends TicketActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TicketActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSegment = Utils.findRequiredViewAsType(source, R.id.surplusAmouontTv, "field 'mSegment'", TicketSegment.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target becomes null only at the end of unbind, so this check rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegment = null;

    this.target = null;
  }
}
