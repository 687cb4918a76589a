/*
 * Binds the seven child views of one rate cell from its inflated layout into a
 * RateTextRelativeLayout.ViewHolder, and clears them again. The constructor looks up each id in
 * source and writes the view straight into the holder's package-visible fields. unbind nulls those
 * same fields and drops the target, so a second unbind throws.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class RateTextRelativeLayout$ViewHolder_ViewBinding<T extends RateTextRelativeLayout.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RateTextRelativeLayout$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception that names the field if the id is absent from
    // source, so item_rate_text must contain all seven ids.
    target.mVRateTop = Utils.findRequiredView(source, R.id.v_rate_top, "field 'mVRateTop'");
    target.mVRateCenter = Utils.findRequiredView(source, R.id.v_rate_center, "field 'mVRateCenter'");
    target.mVRateBottom = Utils.findRequiredView(source, R.id.v_rate_bottom, "field 'mVRateBottom'");
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    target.mRlItemRate = Utils.findRequiredViewAsType(source, R.id.rl_item_rate, "field 'mRlItemRate'", RelativeLayout.class);
    target.mLlRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'mLlRate'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that was already released, so a second unbind raises an error
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVRateTop = null;
    target.mVRateCenter = null;
    target.mVRateBottom = null;
    target.mTvRate = null;
    target.mTvSign = null;
    target.mRlItemRate = null;
    target.mLlRate = null;

    this.target = null;
  }
}
