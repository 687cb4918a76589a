/*
 * Drives the quarter-holdings list of AssetActivity (type 20) through its pages and checks both
 * the rows shown and the InvestDetail rows cached in the content provider. With 41 quarter
 * holdings, the first page is full and a second page is needed. Scrolling to the end loads the
 * short page 2. A tv_all click reloads from page 1 after the server drops two holdings, and with
 * the server stopped a reload checks that the cached rows and the footer stay as they were.
 */
package com.mironor.app.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.baoyz.orm.Fastorm;
import com.mironor.app.R;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Paging of the cached lists (page size 40), on the quarter holdings with their Bank9F row. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest extends ListsCase {

    /**
     * Counts cached InvestDetail rows that match a raw SQL selection. Selection arguments are
     * null, so the selection must carry its values inline. The cursor is closed before the count
     * is returned.
     */
    private static int stored(String selection) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Fastorm.createUri(InvestDetail.class), null, selection, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void firstPageReplacesLaterPagesAppendShortPageEndsAndBank9FRowsStayOne() throws Exception {
        ApiServer.User u = loggedIn("13800000008", "abc12345");
        // Amounts 1000 to 1040 give 41 distinct holdings: 40 fill page 1 and the last one is all
        // of page 2.
        for (int i = 0; i < 41; i++) {
            hold(u, "Q-" + i, "Q3", 1000 + i, false);
        }
        hold(u, "B-1", "Q6", 500, true);
        AssetActivity a = Robolectric.buildActivity(AssetActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        final Fragment f = shown(a);
        final ListView list = list(f);
        // 41 rows after page 1 means one row on top of the 40 paged ones. Page 2 then adds the one
        // remaining quarter holding, for 42.
        waitFor(() -> rows(f) == 41);
        assertEquals(2, list.getFooterViewsCount()); // hint + load more: a full page

        // Selecting the last item and laying out the list brings its end into view. Calling the
        // scroll listener with state 0 (idle) then triggers the load-more check as a real scroll
        // would.
        list.setSelection(list.getCount() - 1);
        list.layout(0, 0, 480, 800);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, 0);
        waitFor(() -> rows(f) == 42);
        assertEquals(1, list.getFooterViewsCount()); // the short page 2 ends loading
        assertEquals(1, stored("wk_from9FBank='T'"));

        // Q-0 and Q-1 leave the server. The reload from page 1 must replace the cached rows, not
        // append to them, so Q-0 has to disappear from the store as well as from the list.
        u.holdings.remove(0);
        u.holdings.remove(0);
        f.getView().findViewById(R.id.tv_all).performClick(); // reloads from page 1
        // 39 quarter rows plus the Bank9F row give 40, and the Bank9F row must still be cached
        // once, not duplicated by the reload.
        waitFor(() -> rows(f) == 40 && stored("wk_from9FBank='T'") == 1);
        assertEquals(0, stored("wk_investNo='Q-0'"));
        assertEquals(1, list.getFooterViewsCount());

        server.stop(); // a failed first page keeps the stored rows and ends loading
        f.getView().findViewById(R.id.tv_all).performClick();
        // Nothing in the UI changes on failure, so there is no condition to wait for, only a fixed
        // deadline.
        final long until = System.currentTimeMillis() + 2000; // the refused connection answers at once
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(40, rows(f));
        assertEquals(1, list.getFooterViewsCount());
    }
}
