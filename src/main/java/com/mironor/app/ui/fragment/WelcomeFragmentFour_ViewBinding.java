/*
 * Wires the go view in a given tree so that taps call goMain() on WelcomeFragmentFour, and
 * unbind() removes that listener.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class WelcomeFragmentFour_ViewBinding<T extends WelcomeFragmentFour> implements Unbinder {
  protected T target;

  private View goView;

  @UiThread
  public WelcomeFragmentFour_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The go view is kept only for its click handler. It is stored in goView so unbind() can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.go, "method 'goMain'");
    goView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goMain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind() call target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    goView.setOnClickListener(null);
    goView = null;

    this.target = null;
  }
}
