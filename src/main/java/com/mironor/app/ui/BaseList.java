/*
 * Defines a list screen that loads rows through a Cursor loader, handles item clicks, and receives
 * pages of items along with a total count.
 */
package com.mironor.app.ui;

import android.database.Cursor;
import android.support.v4.app.LoaderManager;
import android.widget.AdapterView;

import java.util.List;

public interface BaseList<T> extends LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener {

    void setItems(int total, List<T> list);

    void resetPage();

    void finishLoading();
}
