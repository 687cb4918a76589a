package com.mironor.app.lists;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.stub.ApiServer;

import java.math.BigDecimal;

/** Helpers of the list tests: holdings on the stand-in's user and the rows a list shows. */
abstract class ListsCase extends StandInCase {

    static ApiServer.Holding hold(ApiServer.User u, String no, String type, int amount, boolean bank9F) {
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = no;
        h.productType = type;
        h.amount = new BigDecimal(amount);
        h.earned = new BigDecimal(amount / 100);
        h.bank9F = bank9F;
        u.holdings.add(h);
        return h;
    }

    static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.lv_list);
    }

    /** The rows of the list's own adapter (headers and footers left out). */
    static int rows(Fragment f) {
        ListAdapter a = list(f).getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : a.getCount();
    }
}
