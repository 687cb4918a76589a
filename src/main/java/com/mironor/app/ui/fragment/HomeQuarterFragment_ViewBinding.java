/*
 * Binds the quarter page. It finds the tab indicator and the three tab views, and gives each tab a
 * debouncing click listener that calls onTabClick with the clicked view. It also collects the same
 * three views into mTabViews. unbind clears the fields and detaches the listeners.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.IndicatorView;

public class HomeQuarterFragment_ViewBinding<T extends HomeQuarterFragment> extends HomeCommonFragment_ViewBinding<T> {
    @UiThread
    public HomeQuarterFragment_ViewBinding(final T target, View source) {
        super(target, source);

        target.mTabIndicator = Utils.findRequiredViewAsType(source, R.id.inv_tab, "field 'mTabIndicator'", IndicatorView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fl_quarter_3, "method 'onTabClick'");
        // Kept in a field so that unbind can remove this tab's listener later.
        tabQuarter3View = view;
        // Butter Knife's debouncing listener drops further clicks until the main thread has
        // handled the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_quarter_6, "method 'onTabClick'");
        tabQuarter6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_quarter_9, "method 'onTabClick'");
        tabQuarter9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });

        // Built in 3, 6, 9 order, which the fragment relies on to index tabCodes and its child
        // pages.
        target.mTabViews = Utils.arrayOf(Utils.findRequiredView(source, R.id.fl_quarter_3, "field 'mTabViews'"), Utils.findRequiredView
                (source, R.id.fl_quarter_6, "field 'mTabViews'"), Utils.findRequiredView(source, R.id.fl_quarter_9, "field 'mTabViews'"));
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mTabIndicator = null;
        target.mTabViews = null;

        // Removing the listeners drops their references to the target, so the views no longer call
        // into it.
        tabQuarter3View.setOnClickListener(null);
        tabQuarter3View = null;
        tabQuarter6View.setOnClickListener(null);
        tabQuarter6View = null;
        tabQuarter9View.setOnClickListener(null);
        tabQuarter9View = null;
    }

    private View tabQuarter3View;
    private View tabQuarter6View;
    private View tabQuarter9View;
}
