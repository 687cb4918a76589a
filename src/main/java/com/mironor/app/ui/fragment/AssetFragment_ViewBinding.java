/*
 * Looks up the account segment view by id and stores it on an AssetFragment. unbind clears that
 * field and the target, so calling unbind a second time throws IllegalStateException.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.AccountSegment;

public class AssetFragment_ViewBinding<T extends AssetFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AssetFragment_ViewBinding(T target, View view) {
    this.target = target;

    // Throws if the layout has no R.id.ll_top view, or if that view is not an AccountSegment.
    target.mSegment = Utils.findRequiredViewAsType(view, R.id.ll_top, "field 'mSegment'", AccountSegment.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegment = null;

    this.target = null;
  }
}
