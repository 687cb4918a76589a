/*
 * Binds TabMoneyFragment's annotated fields to views inside source, looking each up by resource id
 * through the ButterKnife finder. It also wires four clickable views to the fragment's handler
 * methods through debouncing listeners. The text passed with each lookup names the field or method
 * being bound. reset sets the six view fields back to null, while the listeners stay attached to
 * the views.
 */
package com.mironor.app.ui.fragment.tab;

import android.view.View;

public class TabMoneyFragment$$ViewInjector {
  public static void inject(butterknife.ButterKnife.Finder finder, final com.mironor.app.ui.fragment.tab.TabMoneyFragment target, Object source) {
    target.mTvRate = (android.widget.TextView) finder.a(source, 2131230967, "field 'mTvRate'");
    target.mTvDeadline = (android.widget.TextView) finder.a(source, 2131231134, "field 'mTvDeadline'");
    target.mTvName = (android.widget.TextView) finder.a(source, 2131231130, "field 'mTvName'");
    target.mTvHint = (android.widget.TextView) finder.a(source, 2131230973, "field 'mTvHint'");
    // Views that are bound only for a click go through this local instead of a field, so reset has
    // nothing of theirs to clear.
    View view;
    view = finder.a(source, 2131230950, "field 'mBtBuy' and method 'onBuyClick'");
    target.mBtBuy = (android.widget.Button) view;
    // The buy button is both stored in a field and given a click handler, so one lookup serves
    // both.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void a(
          android.view.View p0
        ) {
          target.onBuyClick(p0);
        }
      });
    target.mRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) finder.a(source, 2131230884, "field 'mRefreshLayout'");
    view = finder.a(source, 2131231135, "method 'onMonthClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void a(
          android.view.View p0
        ) {
          target.onMonthClick(p0);
        }
      });
    view = finder.a(source, 2131231138, "method 'onQuarterClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void a(
          android.view.View p0
        ) {
          target.onQuarterClick(p0);
        }
      });
    view = finder.a(source, 2131231141, "method 'onYearClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void a(
          android.view.View p0
        ) {
          target.onYearClick(p0);
        }
      });
  }

  public static void reset(com.mironor.app.ui.fragment.tab.TabMoneyFragment target) {
    target.mTvRate = null;
    target.mTvDeadline = null;
    target.mTvName = null;
    target.mTvHint = null;
    target.mBtBuy = null;
    target.mRefreshLayout = null;
  }
}
