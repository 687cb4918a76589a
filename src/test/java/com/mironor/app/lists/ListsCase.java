/*
 * Base for the list-screen tests. Before each test it reopens ButterKnife's click gate and drops
 * the default EventBus, since both are static and outlive a test. It adds holdings and privilege
 * rows to a server user, finds the fragment in R.id.container and its list, and counts list rows
 * without headers or footers. Its waitFor hides the inherited one, so subclass calls also move the
 * main looper's clock and delayed posts run.
 */
package com.mironor.app.lists;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.fail;

/** Helpers of the list tests: holdings on the stand-in's user and the rows a list shows. */
abstract class ListsCase extends StandInCase {

    /** ButterKnife lets one click through per main-loop turn, in a static flag that a test ending
     *  before the next turn leaves shut for the tests after it (they share the sandbox). */
    @Before
    public void openClicks() throws Exception {
        // The flag is private and static, so it is opened by reflection and set on the class
        // itself.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // a fresh default EventBus: the screens of earlier tests stay registered on the old one
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Clearing the instance makes the next getDefault() build a new bus, so events posted in
        // this test reach only its own screens.
        bus.set(null, null);
    }

    /** StandInCase.waitFor, with the main looper's clock moved on too, so that delayed posts (the
     *  Bank9F rows come 180 ms after page 1) run, and more time for a busy machine. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Thirty seconds of real time before the test fails.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass moves the looper's clock by 20 ms, so a post delayed 180 ms runs after
            // about nine passes.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            // The short sleep gives background threads time to deliver server answers between
            // passes.
            Thread.sleep(10);
        }
        // Runs what the last change queued, so the views are settled when the caller reads them.
        ShadowLooper.idleMainLooper();
    }

    static ApiServer.Holding hold(ApiServer.User u, String no, String type, int amount, boolean bank9F) {
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = no;
        h.productType = type;
        h.amount = new BigDecimal(amount);
        // Integer division, so earned is amount/100 rounded down: 1000 gives 10, 150 gives 1.
        h.earned = new BigDecimal(amount / 100);
        h.bank9F = bank9F;
        u.holdings.add(h);
        return h;
    }

    /** A privilege capital or rate row; isEnd "0" is one the app shows as expired. */
    static Map<String, Object> privilege(String amountKey, String amount, String end) {
        // amountKey chooses whether the row is read as capital or as a rate, such as "profit".
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(amountKey, amount);
        m.put("type", "1");
        m.put("isEnd", end);
        m.put("startTime", "2026-12-01");
        m.put("endTime", "2027-12-01");
        return m;
    }

    static Fragment shown(FragmentActivity a) {
        // The screens under test host their current page in R.id.container.
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.lv_list);
    }

    /** The rows of the list's own adapter (headers and footers left out). */
    static int rows(Fragment f) {
        ListAdapter a = list(f).getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            // Headers or footers wrap the adapter, so the inner one is counted instead.
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        // Before the first answer the list has no adapter, which counts as zero rows.
        return a == null ? 0 : a.getCount();
    }
}
