/*
 * Calls loader.loadMore when a scroll comes to rest with the last item visible, no load running
 * and a footer present. loader must be set before any scroll happens.
 */
package com.mironor.app.ui.activity;

import android.widget.AbsListView;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
  ListLoader loader;

  @Override
  public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    if (scrollState == SCROLL_STATE_IDLE && loader.hasLoadMore() && loader.isAtBottom()) {
      loader.loadMore();
    }
  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
  }
}
