/*
 * Binds the required amount TextView of FundsFlowBaseFragment.Header from the header view. unbind
 * nulls that field and target, so a second unbind call throws IllegalStateException.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class FundsFlowBaseFragment$Header_ViewBinding<T extends FundsFlowBaseFragment.Header> implements Unbinder {
    protected T target;

    @UiThread
    public FundsFlowBaseFragment$Header_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if tv_amount is missing or is not a TextView.
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAmountTv = null;

        this.target = null;
    }
}
