/*
 * Butter Knife binding for the message detail screen, assigning its four TextView fields from the
 * inflated view tree and clearing them on unbind. findRequiredViewAsType throws if an id is
 * missing or the view has the wrong type, and the quoted field name appears in that error.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class MyMessageDetailActivity_ViewBinding< T extends MyMessageDetailActivity > implements Unbinder {
    protected T target;

    @UiThread
    public MyMessageDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
        target.mContentServiceTv = Utils.findRequiredViewAsType(source, R.id.tv_content_service, "field 'mContentServiceTv'", TextView.class);
        target.mDateTv = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mDateTv'", TextView.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mContentTv = null;
        target.mContentServiceTv = null;
        target.mDateTv = null;
        target.mTitleTv = null;

        this.target = null;
    }
}
