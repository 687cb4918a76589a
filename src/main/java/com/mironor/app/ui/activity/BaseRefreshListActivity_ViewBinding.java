/*
 * Binds the list view and the refresh layout of a BaseRefreshListActivity by id when it is
 * constructed, failing if either view is missing or has the wrong type. unbind clears both fields
 * and then target, so a second unbind throws IllegalStateException.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class BaseRefreshListActivity_ViewBinding<T extends BaseRefreshListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseRefreshListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
