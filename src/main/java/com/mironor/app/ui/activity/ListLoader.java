/*
 * Page-tracking base for a ListView with pull-to-refresh. refresh restarts at page 1 and loadMore
 * advances one page. Both set loading and pass the page number to the subclass's loadPage, which
 * must call finishLoading when done, or isAtBottom stays false.
 */
package com.mironor.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.baoyz.orm.Model;
import com.mironor.app.ui.BaseList;

public abstract class ListLoader<T extends Model> implements BaseList<T> {
  protected ListView listView;
  protected SwipeRefreshLayout refreshLayout;

  private int previousPage;
  private int page;
  private int flags;
  private boolean loading;

  protected ListLoader(int flags) {
    this.flags = flags;
  }

  private boolean isLoadMoreEnabled() {
    // Bit 2 of flags turns load-more on; for example, flags 3 enables it and flags 1 does not.
    return (flags & 2) > 0;
  }

  public boolean hasLoadMore() {
    return isLoadMoreEnabled() && listView.getFooterViewsCount() > 0;
  }

  final boolean isAtBottom() {
    return !loading && listView.getLastVisiblePosition() == listView.getCount() - 1;
  }

  public void refresh() {
    previousPage = 0;
    page = 1;
    requestPage();
  }

  public void loadMore() {
    previousPage = page;
    page++;
    requestPage();
  }

  private void requestPage() {
    loading = true;
    loadPage(page);
  }

  public void finishLoading() {
    loading = false;
  }

  protected abstract void loadPage(int page);
}
