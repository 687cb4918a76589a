/*
 * A subclass calls setup once its views are bound; setup stores the table, flags, selection and
 * sort order, wires the list, starts loader 0 and then calls reload. reload and loadMore move the
 * page counters and call the subclass's loadData, whose rows come back through setItems (which
 * itself calls resetPage on an empty page), and finishLoading ends each load. The fields
 * pageIndex, lastPageIndex, lastPageSize and loading are shared by these calls and decide when the
 * load-more footer is attached or removed. The rows on screen come from the cursor handed to
 * onLoadFinished, not from the list passed to setItems.
 */
package com.mironor.app.ui.fragment;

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

/**
 * Fragment form of BaseListActivity: a list backed by a CursorLoader over the modelClass table.
 * loadData fetches a page, setItems writes it to the database, and the loader then refreshes the
 * adapter. E is the header model cached by BaseCacheFragment and handed to setModelData.
 */
public abstract class BaseListFragment<T extends Model, E> extends BaseCacheFragment<E>
        implements BaseList<T> {

    @BindView(R.id.lv_list)
    protected ListView mListView;

    @Nullable
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.fl_container)
    protected FrameLayout mContainer;

    /**
     * Set in setup; onLoadFinished and onLoaderReset use it without a null check, so setup must
     * get a non-null adapter before the loader delivers.
     */
    private CursorAdapter adapter;
    /**
     * Table the loader queries and setItems writes; null until setup runs, so setup must come
     * before any setItems call.
     */
    private Class<T> modelClass;
    private View footerView;
    /**
     * Used both as the loader's where clause and as the filter for the page-1 delete in setItems.
     */
    private String selection;
    private String sortOrder;
    /**
     * Page most recently requested; it is 0 after an empty first page.
     */
    private int pageIndex = 0;
    /**
     * Page before pageIndex, which resetPage restores; once a load ends, equal values mean the
     * requested page came back empty.
     */
    private int lastPageIndex = 1;
    /**
     * Row count of the last requested page, compared with getPageSize by hasMorePages.
     */
    private int lastPageSize;
    private int flags;
    /**
     * True from requestPage until finishLoading; it blocks a second load-more and gates the paging
     * updates in resetPage, setItems and finishLoading.
     */
    private boolean loading;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void onCacheLoaded(E model) {
        setModelData(model);
    }

    protected void setModelData(E model) {
    }

    protected abstract void loadData(int pageIndex);

    /**
     * Flag bit 1 enables pull-to-refresh and bit 2 enables load-more, as in BaseListActivity.
     */
    protected void setup(Class<T> modelClass, int flags, CursorAdapter adapter, String selection, String sortOrder) {
        this.modelClass = modelClass;
        this.flags = flags;
        this.selection = selection;
        this.sortOrder = sortOrder;
        this.adapter = adapter;

        setupListView();

        // Loader id 0 with this fragment as its callbacks; it shows rows already in the table
        // while reload fetches the first page.
        getLoaderManager().initLoader(0, null, this);

        if (isRefreshEnabled() && mRefreshLayout != null) {
            // Waits for the first layout pass and then removes itself, so the spinner is turned on
            // once for the initial load and only after the view has a size.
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

    protected void setupWithSelection(Class<T> modelClass, CursorAdapter adapter, String selection) {
        // Flags 3 turns on both refresh and load-more; sortOrder stays null.
        setup(modelClass, 3, adapter, selection, null);
    }

    protected void setupDefault(Class<T> modelClass, CursorAdapter adapter) {
        setup(modelClass, 3, adapter, null, null);
    }

    /**
     * Changes the filter used by later page-1 deletes in setItems; a CursorLoader that already
     * exists keeps the selection it was built with.
     */
    protected void setSelection(String selection) {
        this.selection = selection;
    }

    private boolean isRefreshEnabled() {
        // With flags 3: 3 & 1 = 1, so refresh is on; 3 & 2 = 2, so load-more is on.
        return (flags & 1) > 0;
    }

    private boolean isLoadMoreEnabled() {
        return (flags & 2) > 0;
    }

    /**
     * Whether the hint footer is added under the list.
     */
    protected boolean shouldShowFooter() {
        return true;
    }

    private boolean hasLoadMoreFooter() {
        // The hint footer, when shown, is one footer, so a count above that means the load-more
        // footer is attached: with the hint footer, 2 footers gives true and 1 gives false.
        return isLoadMoreEnabled() && mListView.getFooterViewsCount() > (shouldShowFooter() ? 1 : 0);
    }

    private void setupListView() {
        mListView.setOnItemClickListener(this);

        if (mRefreshLayout != null && isRefreshEnabled()) {
            int color = getResources().getColor(R.color.base_green);
            mRefreshLayout.setColorSchemeColors(color);
            // A pull restarts from page 1 through the same path as the first load.
            mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });
        }

        if (isLoadMoreEnabled()) {
            // Inflated once; finishLoading adds and removes this same view.
            footerView = View.inflate(activity, R.layout.footer_load, null);
            mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // Loads the next page only when scrolling stops with the last position
                    // (footers included) visible, the load-more footer attached and no load
                    // running, so one scroll cannot start two requests.
                    if (hasLoadMoreFooter() && (!loading) && isAtListEnd()
                            && scrollState == SCROLL_STATE_IDLE) {
                        loadMore();
                    }
                }

                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                }
            });
        }

        if (shouldShowFooter()) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            FrameLayout footerContainer = new FrameLayout(activity);
            // Inflated against the container so its FrameLayout.LayoutParams exist for the 18 dp
            // right margin set next.
            View listFooterView = inflater.inflate(R.layout.view_hint_buttom, footerContainer, false);
            ((FrameLayout.LayoutParams) listFooterView.getLayoutParams()).rightMargin = DimenUtil
                    .dp2px(activity, 18);
            footerContainer.addView(listFooterView);
            // The hint footer goes in here, before finishLoading can add the load-more footer, so
            // the load-more footer is always the last position.
            mListView.addFooterView(footerContainer);
        }
        if (adapter != null) {
            mListView.setAdapter(adapter);
        }
    }

    private boolean isAtListEnd() {
        // getCount includes header and footer views, so this is true once the last footer is on
        // screen.
        return mListView.getLastVisiblePosition() == mListView.getCount() - 1;
    }

    /**
     * Reloads from the first page.
     */
    public void reload() {
        // lastPageIndex 0 with pageIndex 1: if the first page is empty, resetPage sets pageIndex
        // to 0, and finishLoading sees 0 == 0 and removes the footer.
        lastPageIndex = 0;
        pageIndex = 1;
        requestPage();
    }

    private void loadMore() {
        // Example: after page 2, lastPageIndex becomes 2 and page 3 is requested; if page 3 is
        // empty, resetPage puts pageIndex back to 2 and finishLoading, seeing 2 == 2, removes the
        // footer.
        lastPageIndex = pageIndex;
        pageIndex += 1;
        requestPage();
    }

    private void requestPage() {
        // Set before loadData so that a callback into setItems made during loadData already sees
        // the load as running.
        loading = true;
        loadData(pageIndex);
    }

    /**
     * Called when a page comes back empty: the next load-more asks for the same page again.
     * Results that arrive while no page is loading (the Bank9F rows the asset lists add as page 2)
     * leave the paging as it is.
     */
    @Override
    public void resetPage() {
        if (loading) pageIndex = lastPageIndex;
    }

    /**
     * Called when a load ends: stops the spinner and adds or removes the load-more footer.
     */
    @Override
    public void finishLoading() {
        if (mRefreshLayout != null && isRefreshEnabled()) {
            // The spinner is turned off 500 ms later; mRefreshLayout is checked again because
            // unbind may have set it to null by then.
            postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        }
        // A call with no request running, such as after results that were not asked for, only
        // stops the spinner and leaves the footer as it is.
        if (!loading) {
            return;
        }
        // The load-more footer is only ever added after the first page: a full page attaches it
        // when it is not already there.
        if (pageIndex == 1) {
            if (hasMorePages() && !hasLoadMoreFooter()) {
                mListView.addFooterView(footerView);
            }
        }
        // An empty or short page ends loading more.
        if (isLoadMoreEnabled() && (pageIndex == lastPageIndex || !hasMorePages())) {
            // With a page size of 40, page 3 returning 25 rows sets lastPageSize to 25, so
            // hasMorePages is false and the footer is removed.
            mListView.removeFooterView(footerView);
        }
        loading = false;
    }

    private boolean hasMorePages() {
        // False whenever load-more is off, so refresh-only lists never get the footer.
        return isLoadMoreEnabled() && lastPageSize == getPageSize();
    }

    public int getPageSize() {
        // A page with exactly this many rows counts as full and keeps load-more going.
        return 40;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setItems(int page, List<T> list) {
        // A null list resets paging and writes nothing; an empty list writes nothing on later
        // pages but goes on for page 1, so the table (or its selected rows) is cleared.
        if (list == null || list.size() < 1) {
            resetPage();
            if (page != 1 || list == null) return;
        }

        // Only a requested page updates lastPageSize, so unrequested results do not change whether
        // more pages exist; list is non-null here because null returned above.
        if (loading) lastPageSize = list.size();
        try {
            // The delete and all saves share one transaction; setTransactionSuccessful is reached
            // only if no save throws, and endTransaction in finally always closes it.
            Fastorm.beginTransaction();
            if (page == 1) {
                try {
                    // With no selection the whole table belongs to this list: every row goes and
                    // the table's sqlite_sequence counter is set back to 0, so autoincrement ids
                    // restart. With a selection, only the matching rows are replaced and rows
                    // outside it stay.
                    if (TextUtils.isEmpty(selection)) {
                        new Delete().from(modelClass).execute();
                        SQLiteUtils.execSql("update sqlite_sequence set seq=0 where name=?",
                                new Object[]{Cache.getTableName(modelClass)});
                    } else {
                        new Delete().from(modelClass).where(selection).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (Model model : list) {
                model.save(false);
            }
            Fastorm.notifyChange(modelClass);
            Fastorm.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Fastorm.endTransaction();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Built from the fields as they are when the loader is created.
        return new CursorLoader(activity, Fastorm.createUri(modelClass), null, selection, null, sortOrder);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null cursor keeps the current one on screen; onCursorLoaded runs either way.
        if (cursor != null) {
            adapter.swapCursor(cursor);
        }
        onCursorLoaded();
    }

    /**
     * Runs after each cursor the loader delivers.
     */
    protected void onCursorLoaded() {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Drops the cursor so the adapter stops reading it once the loader lets it go.
        adapter.swapCursor(null);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports every click to VdsAgent before any filtering.
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Ignores taps on the load-more footer, which is the last position while attached, and
        // subtracts the headers: with one header, list position 3 reaches onListItemClick as 2.
        if ((!hasLoadMoreFooter()) || position != parent.getCount() - 1)
            onListItemClick(parent, view, position
                    - ((ListView) parent).getHeaderViewsCount(), id);
    }

    public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
