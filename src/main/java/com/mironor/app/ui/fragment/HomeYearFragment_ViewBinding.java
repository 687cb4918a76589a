/*
 * Binds the tab indicator and the four tab containers. Each container gets a debounced click
 * listener that forwards to onTabClick, and the same four views are also gathered, in order, into
 * mTabViews. unbind clears both fields and detaches every listener.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.IndicatorView;

public class HomeYearFragment_ViewBinding<T extends HomeYearFragment>
    extends HomeCommonFragment_ViewBinding<T> {

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewYear1;

  private View viewYear2;

  private View viewYear3;

  private View viewYear4;

  @UiThread public HomeYearFragment_ViewBinding(final T target, View source) {
    super(target, source);

    target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.inv_tab, "field 'mTabIndicator'", IndicatorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_year_1, "method 'onTabClick'");
    viewYear1 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap switches tabs only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_year_2, "method 'onTabClick'");
    viewYear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_year_3, "method 'onTabClick'");
    viewYear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_year_4, "method 'onTabClick'");
    viewYear4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onTabClick(v);
      }
    });

    // The order here defines tab index i, which onTabClick uses for the indicator position,
    // tabCodes and the child fragments. Reordering ids changes which code each tab reports.
    target.mTabViews = Utils.arrayOf(new View[] {Utils.findRequiredView(source, R.id.fl_year_1, "field 'mTabViews'"),
        Utils.findRequiredView(source, R.id.fl_year_2, "field 'mTabViews'"), Utils.findRequiredView(source, R.id.fl_year_3, "field 'mTabViews'"),
        Utils.findRequiredView(source, R.id.fl_year_4, "field 'mTabViews'")});
  }

  @Override public void unbind() {
    T target = this.target;

    // The base binding's own fields are released first, then this level's.
    super.unbind();

    target.mTabIndicator = null;
    target.mTabViews = null;

    // Removing the listeners drops their references to the fragment, so the views cannot call
    // onTabClick after unbind.
    viewYear1.setOnClickListener(null);
    viewYear1 = null;
    viewYear2.setOnClickListener(null);
    viewYear2 = null;
    viewYear3.setOnClickListener(null);
    viewYear3 = null;
    viewYear4.setOnClickListener(null);
    viewYear4 = null;
  }
}
