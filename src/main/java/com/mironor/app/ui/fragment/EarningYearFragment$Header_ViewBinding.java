/*
 * Connects an EarningYearFragment.Header to its inflated view. The constructor looks up the
 * required income TextView and the record view, and sends debounced clicks on the record view to
 * the header's onClick.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class EarningYearFragment$Header_ViewBinding<T extends EarningYearFragment.Header> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can take off the click listener that the constructor installed.
     */
    private View recordView;

    @UiThread
    public EarningYearFragment$Header_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mIncomeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_record, "method 'onClick'");
        recordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // unbind nulls target at its end, so calling it a second time lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIncomeTv = null;

        recordView.setOnClickListener(null);
        recordView = null;

        this.target = null;
    }
}
