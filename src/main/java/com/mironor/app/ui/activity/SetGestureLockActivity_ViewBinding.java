/*
 * Binds the three views of SetGestureLockActivity's layout into its fields and clears them again
 * on unbind. The constructor looks each id up in source, and findRequiredViewAsType fails if a
 * view is missing or has the wrong type.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.GestureLock;
import com.mironor.app.widget.LockPreviewView;

public class SetGestureLockActivity_ViewBinding<T extends SetGestureLockActivity> implements Unbinder {
    protected T target;

    @UiThread
    public SetGestureLockActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mLockPreview = Utils.findRequiredViewAsType(source, R.id.lockPreview, "field 'mLockPreview'", LockPreviewView.class);
        target.mGestureLock = Utils.findRequiredViewAsType(source, R.id.gestureLock, "field 'mGestureLock'", GestureLock.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Only one unbind is allowed, because the last step nulls target and any later call throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLockPreview = null;
        target.mGestureLock = null;
        target.mTitleTv = null;

        this.target = null;
    }
}
