/*
 * ButterKnife binding for ProductTypePopupWindow. It attaches debounced click listeners to the
 * four item ids, each forwarding the clicked view to target.onItemClick. It then builds
 * target.mTvItems from the same four ids in month, quarter, year, special order, which is the
 * order the popup's index mapping relies on. The clicked views are held in fields so that unbind
 * can remove the listeners after clearing the array.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductTypePopupWindow_ViewBinding<T extends ProductTypePopupWindow> implements Unbinder {
    protected T target;
    /**
     * Each of the four fields keeps the view whose click listener unbind must remove.
     */
    private View monthView;
    private View quarterView;
    private View yearView;
    private View specialView;

    @UiThread
    public ProductTypePopupWindow_ViewBinding(final T target, View source) {
        this.target = target;

        // Looked up as a plain View for the click listener. The description names the method so
        // that a missing id points to onItemClick.
        View monthIcon = Utils.findRequiredView(source, R.id.tv_month, "method 'onItemClick'");
        monthView = monthIcon;
        // Debouncing drops repeat clicks until the main thread re-enables them, so a double tap
        // does not run onItemClick, and with it the listener, twice.
        monthIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, which onItemClick matches by identity against
                // mTvItems.
                target.onItemClick(v);
            }
        });
        View quarterIcon = Utils.findRequiredView(source, R.id.tv_quarter, "method 'onItemClick'");
        quarterView = quarterIcon;
        quarterIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        View yearIcon = Utils.findRequiredView(source, R.id.tv_year, "method 'onItemClick'");
        yearView = yearIcon;
        yearIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        View specialIcon = Utils.findRequiredView(source, R.id.tv_special, "method 'onItemClick'");
        specialView = specialIcon;
        specialIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        // The same ids are looked up again with a type check. The array order sets the indexes, so
        // reordering these lines changes which type code each item reports.
        target.mTvItems = Utils.arrayOf(
                Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'mTvItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_quarter, "field 'mTvItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvItems'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvItems'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the array means any later selectByType call on the popup will throw.
        target.mTvItems = null;

        // Removing each listener drops the anonymous class's reference to the popup.
        monthView.setOnClickListener(null);
        monthView = null;

        quarterView.setOnClickListener(null);
        quarterView = null;

        yearView.setOnClickListener(null);
        yearView = null;

        specialView.setOnClickListener(null);
        specialView = null;

        // Cleared last, after the listeners, so the null check above detects reuse.
        this.target = null;
    }
}
