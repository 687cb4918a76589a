/*
 * Adds pull-to-refresh and paged "load more" to a list screen. Subclasses send the request in
 * loadPage and report back through finishLoading. setAdapter must be called once the views are
 * bound: it wires the refresh listener, the scroll listener and the adapter, then starts the first
 * request. page and savedPage let resetPage roll back a request, and the loading flag stops a
 * second scroll-triggered request while one is pending. The footer view stays attached only while
 * more pages seem to exist.
 */
package com.mironor.app.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.mironor.app.R;

public abstract class BaseRefreshListActivity extends TopBarActivity {

    @BindView(R.id.lv_list) ListView mListView;
    @BindView(R.id.refreshLayout) SwipeRefreshLayout mRefreshLayout;

    private BaseAdapter adapter;
    private View footerView;

    /**
     * page is the page being requested; savedPage is the page to fall back to, with 0 meaning
     * nothing has loaded yet.
     */
    private int page = 0;
    private int savedPage = 1;
    protected int itemCount;

    private boolean loading;

    protected void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;

        initRefreshLayout();

        reload();
    }

    protected void initRefreshLayout() {
        int colorGreen = getResources().getColor(R.color.base_green);
        mRefreshLayout.setColorSchemeColors(colorGreen);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });

        footerView = View.inflate(activity, R.layout.footer_load, null);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // More is loaded only when scrolling stops, the footer is attached (a full first
                // page came back) and the last row is visible.
                if (scrollState == SCROLL_STATE_IDLE
                        && hasFooterView()
                        && canLoadMore()) {
                    loadMore();
                }
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {
            }
        });
        mListView.setAdapter(adapter);
    }

    private boolean hasFooterView() {
        return mListView.getFooterViewsCount() > 0;
    }

    private boolean canLoadMore() {
        // getCount includes the footer, so this holds when the footer row itself is the last
        // visible position.
        return !loading && mListView.getLastVisiblePosition() == mListView.getCount() - 1;
    }

    private boolean isFullPage() {
        // A full page is taken as a sign that more data may follow: 40 items adds the footer, 25
        // does not.
        return itemCount == getPageSize();
    }

    public int getPageSize() {return 40;}

    public void reload() {
        // After reload, page is 1 and savedPage is 0, so a resetPage after a reload sets page to
        // 0.
        savedPage = 0;
        page = 1;
        requestData();
    }

    public void loadMore() {
        // Calling loadMore while on page 2 gives savedPage 2 and page 3.
        savedPage = page;
        page = page + 1;

        requestData();
    }

    public void resetPage() {
        page = savedPage;
    }

    private void requestData() {
        loading = true;
        loadPage(page);
    }

    protected abstract void loadPage(int page);

    public void finishLoading() {
        if (mRefreshLayout != null) {
            // The spinner is cleared after a 500 ms delay. The view is checked again inside the
            // runnable because it may be unbound by then.
            postToUiDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        }

        // The footer is added only after a first-page result, and the hasFooterView check keeps it
        // from being added twice.
        if (page == 1 && isFullPage() && !hasFooterView()) {
            mListView.addFooterView(footerView);
        }

        // reload and loadMore always leave page and savedPage different, so they match only after
        // resetPage (e.g. 3 back to 2). The footer is then dropped and scrolling stops asking for
        // more.
        if (page == savedPage) {
            mListView.removeFooterView(footerView);
        }

        // loading is cleared last, so the scroll listener can request the next page again.
        loading = false;
    }

}
