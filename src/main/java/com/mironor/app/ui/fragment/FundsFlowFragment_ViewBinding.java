/*
 * Binds the required ll_top view of FundsFlowFragment as an AccountSegment into mSegment. unbind
 * nulls that field and the stored target, so a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.AccountSegment;

public class FundsFlowFragment_ViewBinding<T extends FundsFlowFragment> implements Unbinder {
    protected T target;

    @UiThread
    public FundsFlowFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mSegment = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mSegment'", AccountSegment.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSegment = null;

        this.target = null;
    }
}
