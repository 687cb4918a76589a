/*
 * Passes a swipe-to-refresh gesture to loader.refresh, which restarts at page one.
 */
package com.mironor.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  ListLoader loader;

  @Override
  public void onRefresh() {
    loader.refresh();
  }
}
