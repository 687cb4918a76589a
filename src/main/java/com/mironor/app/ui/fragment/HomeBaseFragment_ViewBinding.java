/*
 * Binds HomeBaseFragment's optional views. iv_circle becomes waveView and, when present, gets a
 * debounced click listener that forwards to onInfoClick. ll_privilege and tv_favourable are looked
 * up as optional views, so a layout without one of them leaves its field null. unbind clears the
 * three fields, removes the circle listener only if one was installed, and nulls target, so a
 * second unbind throws IllegalStateException.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.WaveView;

public class HomeBaseFragment_ViewBinding<T extends HomeBaseFragment> implements Unbinder {
    protected T target;

    /**
     * Non-null only when iv_circle was found and given a listener.
     */
    private View circleView;

    @UiThread
    @SuppressWarnings("ConstantConditions")
    // Guarded by explicit null check
    public HomeBaseFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.iv_circle);
        target.waveView = Utils.castView(view, R.id.iv_circle, "field 'waveView'", WaveView.class);
        // iv_circle may be missing, so the listener is attached only to a view that was found.
        if (view != null) {
            circleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onInfoClick(v);
                }
            });
        }
        target.mPrivilegeGroup = Utils.findOptionalViewAsType(source, R.id.ll_privilege, "field 'mPrivilegeGroup'", LinearLayout.class);
        target.mTvFavourable = Utils.findOptionalViewAsType(source, R.id.tv_favourable, "field 'mTvFavourable'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.waveView = null;
        target.mPrivilegeGroup = null;
        target.mTvFavourable = null;

        // Skipped when iv_circle was absent at bind time, since no listener was set then.
        if (circleView != null) {
            circleView.setOnClickListener(null);
            circleView = null;
        }

        this.target = null;
    }
}
