/*
 * Binds LoanInfoActivity's empty text, protocol link, list and refresh layout by id, and sends
 * clicks on the protocol link to zqClicker through a debouncing listener. Every view is required,
 * so a missing id fails at bind time. unbind nulls the four fields, detaches the listener and
 * clears target, so calling it twice throws IllegalStateException.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class LoanInfoActivity_ViewBinding<T extends LoanInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the click listener it set.
   */
  private View viewTvZq;

  @UiThread
  public LoanInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEmptyTv = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmptyTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_zq, "field 'mEmptyZq' and method 'zqClicker'");
    target.mEmptyZq = Utils.castView(view, R.id.tv_zq, "field 'mEmptyZq'", TextView.class);
    viewTvZq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zqClicker(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyTv = null;
    target.mEmptyZq = null;
    target.mListView = null;
    // Nulling mRefreshLayout here is why onLoadFinished checks it for null before and inside its
    // delayed Runnable.
    target.mRefreshLayout = null;

    viewTvZq.setOnClickListener(null);
    viewTvZq = null;

    this.target = null;
  }
}
