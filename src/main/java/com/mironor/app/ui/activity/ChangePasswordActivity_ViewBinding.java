/*
 * Connects a ChangePasswordActivity to its views: the constructor looks up the three password
 * fields and the OK button by id in source and assigns them to the target. It also routes OK
 * clicks to onOkClick. unbind reverses this by nulling the fields and the listener, and a second
 * unbind throws.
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

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    protected T target;

    private View okButton;

    @UiThread
    public ChangePasswordActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted text names the field in the exception thrown when the view is missing or has
        // another type.
        target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mPwdEt'", EditText.class);
        target.mPwd1Et = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'mPwd1Et'", EditText.class);
        target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field 'mPwd2Et'", EditText.class);

        okButton = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not send two
        // requests.
        okButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onOkClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so this check detects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPwdEt = null;
        target.mPwd1Et = null;
        target.mPwd2Et = null;

        okButton.setOnClickListener(null);
        okButton = null;

        this.target = null;
    }
}
