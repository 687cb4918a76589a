/*
 * requestPage is the only place that moves page and sets loading; the subclass's loadPage fetches
 * that page into its own adapter and must call onLoadComplete, or no further page is requested.
 * The scroll listener added in onViewCreated reads loading, noMoreData and page to decide when to
 * ask for page + 1. Only the page number and these two flags are kept here.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;

/**
 * A list kept in memory only: setListAdapter loads the first page, reaching the end of the list
 * loads the next one until setNoMoreData(true), and onLoadComplete ends each load.
 */
public abstract class BaseNoCacheFragment extends BaseFragment {

    @BindView(R.id.lv_list)
    protected ListView mListView;
    @BindView(R.id.tv_no_data)
    protected TextView mTvNoData;

    /**
     * Set before loadPage runs, and the next scroll request is based on it.
     */
    private int page = 1;
    private boolean loading;
    private boolean noMoreData;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_no_cache_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Fires only when scrolling stops at the last position with no load running and
                // more data expected; for example, after page 2 it requests page 3.
                if (scrollState == SCROLL_STATE_IDLE && !loading && !noMoreData
                        && mListView.getLastVisiblePosition() == mListView.getCount() - 1) {
                    requestPage(page + 1);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    protected void setListAdapter(ListAdapter adapter) {
        // Requests page 1 right away, so it needs mListView bound first.
        mListView.setAdapter(adapter);
        requestPage(1);
    }

    private void requestPage(int requestPage) {
        page = requestPage;
        loading = true;
        loadPage(requestPage);
    }

    protected abstract void loadPage(int requestPage);

    protected void setNoMoreData(boolean noMoreData) {
        // The flag stays as set until a subclass passes false; setListAdapter does not clear it.
        this.noMoreData = noMoreData;
    }

    protected void onLoadComplete() {
        loading = false;
    }
}
