/*
 * Wires ShareDialog's two share rows to their click handlers through ButterKnife. The constructor
 * finds tv_session and tv_timeline in the given root view. It attaches debouncing listeners that
 * call onSessionClick and onTimelineClick, and keeps each view so unbind can detach it. unbind may
 * run only once after construction, and a second call throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View viewSession;

  private View viewTimeline;

  @UiThread
  public ShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_session, "method 'onSessionClick'");
    viewSession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSessionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_timeline, "method 'onTimelineClick'");
    viewTimeline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimelineClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target doubles as the bound flag: null means unbind has already run.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    viewSession.setOnClickListener(null);
    viewSession = null;
    viewTimeline.setOnClickListener(null);
    viewTimeline = null;

    this.target = null;
  }
}
