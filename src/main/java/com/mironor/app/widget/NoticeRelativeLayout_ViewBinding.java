/*
 * Binds NoticeRelativeLayout's fields to views found under source by id, and routes clicks on the
 * close icon to setIvNoticeClose. Every lookup is required, so a missing id fails at bind time
 * with the quoted field name in the error. unbind reverses all of this and may be called only
 * once.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class NoticeRelativeLayout_ViewBinding<T extends NoticeRelativeLayout> implements Unbinder {
  protected T target;

  private View ivNoticeCloseView;

  @UiThread
  public NoticeRelativeLayout_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", AutoScrollTextView2.class);
    target.mIvNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'mIvNotice'", ImageView.class);
    target.mRlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'mRlNotice'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_notice_close, "field 'mIvNoticeClose' and method 'setIvNoticeClose'");
    target.mIvNoticeClose = Utils.castView(view, R.id.iv_notice_close, "field 'mIvNoticeClose'", ImageView.class);
    // Kept so that unbind can later detach the listener from this same view.
    ivNoticeCloseView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap closes the notice only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIvNoticeClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mIvNotice = null;
    target.mRlNotice = null;
    target.mIvNoticeClose = null;

    ivNoticeCloseView.setOnClickListener(null);
    ivNoticeCloseView = null;

    this.target = null;
  }
}
