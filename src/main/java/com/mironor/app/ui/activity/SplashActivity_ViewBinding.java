/*
 * Binds the banner ImageView into mIvSplashBanner and routes debounced taps to clickSplash. unbind
 * clears the field, removes the listener and nulls the target.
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

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    private View bannerView;

    @UiThread
    public SplashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.iv_splash_banner, "field 'mIvSplashBanner' and method 'clickSplash'");
        target.mIvSplashBanner = Utils.castView(view, R.id.iv_splash_banner, "field 'mIvSplashBanner'", ImageView.class);
        bannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickSplash takes no parameter, so the clicked view is not passed on.
                target.clickSplash();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed, because target is nulled at the end and any repeat call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvSplashBanner = null;

        bannerView.setOnClickListener(null);
        bannerView = null;

        this.target = null;
    }
}
