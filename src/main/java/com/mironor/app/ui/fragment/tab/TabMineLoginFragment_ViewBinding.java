/*
 * Connects bt_login in a TabMineLoginFragment's layout to its onLoginClick handler through a
 * debounced listener, keeping the button in loginButton so unbind can detach it. Construction
 * throws if the layout lacks bt_login; unbind clears the listener and target and throws if called
 * again.
 */
package com.mironor.app.ui.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class TabMineLoginFragment_ViewBinding<T extends TabMineLoginFragment> implements Unbinder {
  protected T target;

  private View loginButton;

  @UiThread
  public TabMineLoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLoginClick'");
    loginButton = view;
    // The listener captures target, so the button keeps the fragment reachable until unbind clears
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    loginButton.setOnClickListener(null);
    loginButton = null;

    this.target = null;
  }
}
