/*
 * Abstract list screen that pages data from loadPage into a local Fastorm table and shows that
 * table through a CursorLoader and a CursorAdapter. A subclass calls initList or
 * initListWithAdapter after its views are bound. That call stores the model class, flags, filter
 * and sort order, sets up pull-to-refresh and the load-more footer, starts loader 0 and requests
 * page 1. When a page arrives, the subclass passes it to setItems, which writes the rows in a
 * transaction and notifies the URI so the loader requeries. It then calls finishLoading to stop
 * the spinner and add or remove the load-more footer. pageIndex, lastPageIndex, lastPageSize and
 * loading carry the paging state between those calls.
 */
package com.mironor.app.ui.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.baoyz.orm.Cache;
import com.baoyz.orm.Fastorm;
import com.baoyz.orm.Model;
import com.baoyz.orm.query.Delete;
import com.baoyz.orm.util.SQLiteUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.ui.BaseList;
import com.mironor.app.util.DimenUtil;

import java.util.List;

public abstract class BaseListActivity<T extends Model> extends TopBarActivity
        implements BaseList {

    @BindView(R.id.lv_list)
    protected ListView mListView;

    @Nullable
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout mRefreshLayout;
    private CursorAdapter adapter;
    private Class<T> modelClass;
    private View footerView;
    private String selection;
    private String sortOrder;
    /**
     * The page being requested or last requested; reload sets it to 1.
     */
    private int pageIndex = 0;
    /**
     * The page to fall back to if a request returns nothing; finishLoading treats pageIndex equal
     * to this value as the end of the data.
     */
    private int lastPageIndex = 1;
    /**
     * Row count of the last page written; compared with getPageSize to decide whether a load-more
     * footer belongs.
     */
    private int lastPageSize;
    /**
     * Bit 1 enables pull-to-refresh and bit 2 enables load-more.
     */
    private int flags;
    /**
     * True from requestPage until finishLoading, which keeps the scroll listener from starting a
     * second loadMore.
     */
    private boolean loading;

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        onCursorLoaded(loader, (Cursor) o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    protected abstract void loadPage(int pageIndex);

    protected void initList(Class<T> modelClass, int flags, CursorAdapter adapter, String selection, String sortOrder) {
        this.modelClass = modelClass;
        this.flags = flags;
        this.selection = selection;
        this.sortOrder = sortOrder;
        this.adapter = adapter;

        setupListView();

        // Runs after the fields above are set, because onCreateLoader reads modelClass, selection
        // and sortOrder.
        getSupportLoaderManager().initLoader(0, null, this);

        if (isRefreshEnabled()) {
            // Waits for the first layout pass before showing the spinner, and removes the listener
            // so it fires only once.
            mRefreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @SuppressWarnings("deprecation")
                        @Override
                        public void onGlobalLayout() {
                            mRefreshLayout.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                            mRefreshLayout.setRefreshing(true);
                        }
                    });
        }
        reload();

    }

    protected void initListWithAdapter(Class<T> modelClass, CursorAdapter adapter) {
        // refresh and load more
        initList(modelClass, 3, adapter, null, null);
    }

    private boolean isRefreshEnabled() {
        // Example: flags 3 enables both features; flags 2 enables load-more only.
        return (flags & 1) > 0;
    }

    private boolean isLoadMoreEnabled() {
        return (flags & 2) > 0;
    }

    private boolean hasLoadMoreFooter() {
        // The count must exceed 1 because setupListView always adds a hint footer first, which
        // makes the load-more view the second footer.
        return isLoadMoreEnabled() && mListView.getFooterViewsCount() > 1;
    }

    private void setupListView() {
        mListView.setOnItemClickListener(this);

        if (mRefreshLayout != null && isRefreshEnabled()) {
            int color = getResources().getColor(R.color.base_green);
            mRefreshLayout.setColorSchemeColors(color);
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });
        }

        if (isLoadMoreEnabled()) {
            // Inflated here but attached only by finishLoading, once the first page comes back
            // full.
            footerView = View.inflate(activity, R.layout.footer_load,
                    null);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView view,
                                                 int scrollState) {
                    // Loads the next page only when scrolling stops with the last row visible, the
                    // footer attached and no load in progress.
                    if (BaseListActivity.this.hasLoadMoreFooter()
                            && (!loading) && isAtListEnd()
                            && scrollState == SCROLL_STATE_IDLE) {
                        loadMore();
                    }
                }

                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                }
            });
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout footerContainer = new FrameLayout(activity);
        View listFooterView = inflater.inflate(R.layout.view_hint_buttom,
                footerContainer, false);
        ((FrameLayout.LayoutParams) listFooterView.getLayoutParams()).rightMargin = DimenUtil
                .dp2px(activity, 18);
        footerContainer.addView(listFooterView);
        // Footers are added before setAdapter, which ListView required before API 19.
        mListView.addFooterView(footerContainer);
        if (adapter != null) {
            mListView.setAdapter(adapter);
        }
    }

    private boolean isAtListEnd() {
        // getCount includes footers, so this is true once the last footer is visible.
        return mListView.getLastVisiblePosition() == mListView.getCount() - 1;
    }

    public void reload() {
        // Example: reload gives lastPageIndex 0 and pageIndex 1; a later loadMore gives 1 and 2.
        lastPageIndex = 0;
        pageIndex = 1;
        requestPage();
    }

    public void loadMore() {
        lastPageIndex = pageIndex;
        pageIndex += 1;
        requestPage();
    }

    private void requestPage() {
        loading = true;
        loadPage(pageIndex);
    }

    @Override
    public void resetPage() {
        // Called when a page comes back empty. The next load-more asks for the same page again,
        // and finishLoading sees pageIndex equal to lastPageIndex.
        pageIndex = lastPageIndex;
    }

    @Override
    public void finishLoading() {
        if (mRefreshLayout != null && isRefreshEnabled()) {
            postToUiDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        }

            /*
             * 第一页返回满页时添加加载更多
			 */
        if (pageIndex == 1) {
            // Example with the page size of 40: a first page of 40 rows adds the footer, and a
            // first page of 25 rows does not.
            if (hasMorePages() && !hasLoadMoreFooter()) {
                mListView.addFooterView(footerView);
            }
        }

            /*
             * 没有更多数据时移除加载更多
			 */
        if (isLoadMoreEnabled() && pageIndex == lastPageIndex) {
            // Example: page 3 came back empty, so resetPage rolled pageIndex back to 2, which equals
            // lastPageIndex, and the footer is removed.
            mListView.removeFooterView(footerView);
        }

        // Cleared last, so the scroll listener can start the next loadMore.
        loading = false;
    }

    private boolean hasMorePages() {
        // Only a page of exactly getPageSize rows counts as possibly followed by more.
        return isLoadMoreEnabled() && lastPageSize == getPageSize();
    }

    public int getPageSize() {
        // Fixed at 40 rows unless overridden; hasMorePages compares the last page against this
        // value.
        return 40;
    }

    /**
     * Although this method is config that use API with transaction, we still
     * need write notification directly. Since we manipulate the database
     * directly, CursorLoader doesn't get notified.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void setItems(int page, List list) {
        // A null or empty page rolls pageIndex back and writes nothing, so rows already stored
        // are kept, except that an empty page 1 clears the old rows.
        if (list == null || list.size() < 1) {
            resetPage();
            if (page != 1 || list == null) return;
        }

        // Reached only for a non-empty page or an empty page 1, so a null or empty later page
        // keeps the previous size.
        lastPageSize = list.size();
        try {
            Fastorm.beginTransaction();
            if (page == 1) {
                // Clean the old data
                try {
                    if (TextUtils.isEmpty(selection)) {
                        // Without a selection, the whole table is emptied and its sqlite_sequence
                        // counter is set to 0, so autoincrement ids start again from 1. With a
                        // selection, only the matching rows are deleted and the counter is left
                        // alone.
                        new Delete().from(modelClass).execute();
                        SQLiteUtils.execSql("update sqlite_sequence set seq=0 where name='"
                                + Cache.getTableName(modelClass) + "'");
                    } else {
                        new Delete().from(modelClass).where(selection).execute();
                    }
                } catch (Exception e) {
                    // A failed delete is only logged, and the new rows are still saved in the same
                    // transaction.
                    e.printStackTrace();
                }
            }
            if (!list.isEmpty()) {
                for (Model model : (List<Model>) list) {
                    model.save(false);
                }
            }
            Fastorm.notifyChange(modelClass);
            Fastorm.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Placed in finally so the transaction is closed even when a save throws.
            Fastorm.endTransaction();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, Fastorm.createUri(modelClass), null, selection, null, sortOrder);
    }

    public void onCursorLoaded(Loader<Cursor> loader, Cursor cursor) {
        if (cursor != null) {
            // A null cursor is ignored and the current one stays on screen.
            adapter.swapCursor(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Detaches the cursor so the adapter holds no reference to it after the loader resets.
        adapter.swapCursor(null);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // With the load-more footer attached, the last position is that footer and is not passed
        // on. Other positions are shifted by the header count so subclasses get a data index; with
        // one header, position 3 becomes 2.
        if ((!hasLoadMoreFooter()) || position != parent.getCount() - 1)
            onListItemClick(parent, view, position
                    - ((ListView) parent).getHeaderViewsCount(), id);
    }

    public void onListItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

    }
}
