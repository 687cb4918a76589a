/*
 * Butter Knife binding for IntoOneToMillionActivity. The constructor looks up six views in source
 * and stores them in the target's fields, then wires the bt_next button to onIntoClick through a
 * debouncing listener. unbind reverses this: it nulls those fields, detaches the listener and
 * drops target, so a second unbind throws.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class IntoOneToMillionActivity_ViewBinding<T extends IntoOneToMillionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same button it was set on.
   */
  private View viewNext;

  @UiThread
  public IntoOneToMillionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvIntoTop = Utils.findRequiredViewAsType(source, R.id.iv_into_miriade_top, "field 'mIvIntoTop'", ImageView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_into_million_top, "field 'mRlTop'", RelativeLayout.class);
    target.mTvIntoMillionDay = Utils.findRequiredViewAsType(source, R.id.tv_into_million_day, "field 'mTvIntoMillionDay'", HtmlTextView.class);
    target.mTvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_content1, "field 'mTvContent1'", TextView.class);
    target.mTvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_content2, "field 'mTvContent2'", TextView.class);
    target.mTvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_content3, "field 'mTvContent3'", TextView.class);
    // findRequiredView fails if source has no view with this id, so the layout must contain
    // bt_next.
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onIntoClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntoClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard makes a repeated call fail loudly instead
    // of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvIntoTop = null;
    target.mRlTop = null;
    target.mTvIntoMillionDay = null;
    target.mTvContent1 = null;
    target.mTvContent2 = null;
    target.mTvContent3 = null;

    viewNext.setOnClickListener(null);
    viewNext = null;

    this.target = null;
  }
}
