/*
 * On the first global layout it removes itself, then shows the refresh spinner, so it fires once
 * per registration.
 */
package com.mironor.app.ui.activity;

import android.view.ViewTreeObserver;

class RefreshOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
  ListLoader loader;

  @Override
  public void onGlobalLayout() {
    loader.refreshLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    loader.refreshLayout.setRefreshing(true);
  }
}
