/*
 * Connects AccountSegment to its inflated layout. It finds the three buttons by id, routes their
 * clicks to target.onClick through debouncing listeners, and fills target.mButtons in the
 * as_quarter, as_month, as_year order. unbind reverses this and is allowed only once; a second
 * call throws IllegalStateException.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AccountSegment_ViewBinding<T extends AccountSegment> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach this view's click listener.
     */
    private View viewQuarter;

    private View viewMonth;

    private View viewYear;

    @UiThread
    public AccountSegment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the text passed here names the
        // binding in that error.
        view = Utils.findRequiredView(source, R.id.as_quarter, "method 'onClick'");
        viewQuarter = view;
        // The debouncing listener drops further clicks that arrive before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.as_month, "method 'onClick'");
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.as_year, "method 'onClick'");
        viewYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same views are looked up again for the array field; this argument order sets the
        // indices selectButton relies on.
        target.mButtons = Utils.arrayOf(Utils.findRequiredView(source, R.id.as_quarter, "field 'mButtons'"), Utils.findRequiredView(source, R.id.as_month, "field 'mButtons'"), Utils.findRequiredView(source, R.id.as_year, "field 'mButtons'"));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Clearing target at the end makes a repeated unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mButtons = null;

        viewQuarter.setOnClickListener(null);
        viewQuarter = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewYear.setOnClickListener(null);
        viewYear = null;

        this.target = null;
    }
}
