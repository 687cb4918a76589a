/*
 * ButterKnife binding for PupProgressBar, applied when PupProgressBar.onFinishInflate calls
 * ButterKnife.bind. The constructor assigns the four child fields by id, with a type check on
 * each. unbind nulls them, and any setProgress after that throws.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class PupProgressBar_ViewBinding<T extends PupProgressBar> implements Unbinder {
    protected T target;

    @UiThread
    public PupProgressBar_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if tv_pup is missing or is not a TextView, naming the field in the message.
        target.mPupTv = Utils.findRequiredViewAsType(source, R.id.tv_pup, "field 'mPupTv'", TextView.class);
        target.mStartTv = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mStartTv'", TextView.class);
        target.mEndTv = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mEndTv'", TextView.class);
        // The type is this package's ProgressBar, so pb_progress must be declared with that class
        // and not the platform one.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPupTv = null;
        target.mStartTv = null;
        target.mEndTv = null;
        target.mProgressBar = null;

        // Cleared last, after the fields, so the check above detects reuse.
        this.target = null;
    }
}
