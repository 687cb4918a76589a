/*
 * Wires SetPayPasswordActivity's two password fields and its OK button. Clicks on the button pass
 * through a DebouncingOnClickListener to onOkClick. unbind nulls the fields, detaches the listener
 * and clears the target.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class SetPayPasswordActivity_ViewBinding<T extends SetPayPasswordActivity> implements Unbinder {
    protected T target;

    private View okView;

    @UiThread
    public SetPayPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPwd1Et = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'mPwd1Et'", EditText.class);
        target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mPwd2Et'", EditText.class);
        okView = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
        // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
        // setPayPassword requests.
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onOkClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPwd1Et = null;
        target.mPwd2Et = null;

        // Removing the listener means the button no longer holds a reference to the activity after
        // unbind.
        okView.setOnClickListener(null);
        okView = null;

        this.target = null;
    }
}
