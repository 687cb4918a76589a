/*
 * Sets the WelcomeActivity's viewPager from the welcome_vp view under source and clears it in
 * unbind, which throws if it is called again.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WelcomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // This fails if the id is missing or the view is not a ViewPager, so viewPager is non-null
        // once construction succeeds.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.welcome_vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;

        this.target = null;
    }
}
