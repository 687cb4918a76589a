/*
 * Connects MainActivity's layout to its fields: each view is found by id, checked for its type and
 * assigned. The close button and the guide layout get debounced click listeners that call
 * newerCloseClick and newerGuideClick. unbind reverses this by nulling the fields and detaching
 * both listeners, and a second call throws.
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
import com.mironor.app.widget.FragmentTabHost;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's fields are nulled.
   */
  private View viewNewerClose;

  private View viewNewerGuide;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivNewerWelfare = Utils.findRequiredViewAsType(source, R.id.iv_newer_welfare, "field 'ivNewerWelfare'", ImageView.class);
    target.tvNewerButton = Utils.findRequiredViewAsType(source, R.id.tv_newer_button, "field 'tvNewerButton'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_newer_close, "field 'ivNewerClose' and method 'newerCloseClick'");
    target.ivNewerClose = Utils.castView(view, R.id.iv_newer_close, "field 'ivNewerClose'", ImageView.class);
    viewNewerClose = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a burst of taps reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newerCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_newer_guide, "field 'rlNewerGuide' and method 'newerGuideClick'");
    target.rlNewerGuide = Utils.castView(view, R.id.rl_newer_guide, "field 'rlNewerGuide'", RelativeLayout.class);
    viewNewerGuide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.newerGuideClick();
      }
    });
    target.mTabHost = Utils.findRequiredViewAsType(source, R.id.tabhost, "field 'mTabHost'", FragmentTabHost.class);
    target.mIvTab = Utils.findRequiredViewAsType(source, R.id.iv_tab, "field 'mIvTab'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivNewerWelfare = null;
    target.tvNewerButton = null;
    target.ivNewerClose = null;
    target.rlNewerGuide = null;
    target.mTabHost = null;
    target.mIvTab = null;

    viewNewerClose.setOnClickListener(null);
    viewNewerClose = null;
    viewNewerGuide.setOnClickListener(null);
    viewNewerGuide = null;

    this.target = null;
  }
}
