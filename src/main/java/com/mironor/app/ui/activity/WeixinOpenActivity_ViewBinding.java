/*
 * Connects bt_next's click to the activity's onNextClick through a debouncing listener and
 * detaches it in unbind. The button is found but never stored on the activity; only this class
 * keeps a reference to it.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class WeixinOpenActivity_ViewBinding<T extends WeixinOpenActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the listener, which captures target.
     */
    private View btNextView;

    @UiThread
    public WeixinOpenActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bt_next, "method 'onNextClick'");
        btNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNextClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a repeated call fails here before touching the
        // already-released button.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        btNextView.setOnClickListener(null);
        btNextView = null;

        this.target = null;
    }
}
