/*
 * Binds the action ImageView into ivAction and sends its debounced clicks to onAction. unbind
 * reverses each step and then clears the target.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class SplashActionActivity_ViewBinding<T extends SplashActionActivity> implements Unbinder {
    protected T target;

    private View actionView;

    @UiThread
    public SplashActionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A single lookup feeds both the field and the click handler. castView fails if the view
        // is not an ImageView.
        View view = Utils.findRequiredView(source, R.id.iv_action, "field 'ivAction' and method 'onAction'");
        target.ivAction = Utils.castView(view, R.id.iv_action, "field 'ivAction'", ImageView.class);
        actionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAction(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is nulled at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAction = null;

        actionView.setOnClickListener(null);
        actionView = null;

        this.target = null;
    }
}
