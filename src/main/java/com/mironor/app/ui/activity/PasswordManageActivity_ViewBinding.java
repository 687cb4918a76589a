/*
 * Butter Knife binding for the password screen, linking six CellView rows to their fields and
 * their click handlers. Each row is found with findRequiredView, cast to CellView, stored in the
 * activity's field and in a private field here, then given a debouncing listener that forwards to
 * the matching method. unbind clears the activity's fields and detaches every listener, and may
 * run only once.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CellView;

public class PasswordManageActivity_ViewBinding< T extends PasswordManageActivity > implements Unbinder {
    protected T target;
    /**
     * These six fields keep the clickable views so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View gestureClickView;
    private View changeGestureClickView;
    private View findPayClickView;
    private View changePayClickView;
    private View changeLoginClickView;
    private View setPayClickView;

    @UiThread
    public PasswordManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a missing id reports
        // every member that depends on it.
        view = Utils.findRequiredView(source, R.id.cv_gesture, "field 'mGestureCv' and method 'onGestureSwtichClick'");
        target.mGestureCv = Utils.castView(view, R.id.cv_gesture, "field 'mGestureCv'", CellView.class);
        gestureClickView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap cannot open two dialogs or screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onGestureSwtichClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_change_gesture, "field 'mChangeGestureTv' and method 'onGestureChangeClick'");
        target.mChangeGestureTv = Utils.castView(view, R.id.cv_change_gesture, "field 'mChangeGestureTv'", CellView.class);
        changeGestureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onGestureChangeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_find_pay, "field 'mFindPayCv' and method 'onFindPayClick'");
        target.mFindPayCv = Utils.castView(view, R.id.cv_find_pay, "field 'mFindPayCv'", CellView.class);
        findPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFindPayClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_change_pay, "field 'mChangePayCv' and method 'onPayChangeClick'");
        target.mChangePayCv = Utils.castView(view, R.id.cv_change_pay, "field 'mChangePayCv'", CellView.class);
        changePayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onPayChangeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_change_login, "field 'mChangeLoginCv' and method 'onLoginChangeClick'");
        target.mChangeLoginCv = Utils.castView(view, R.id.cv_change_login, "field 'mChangeLoginCv'", CellView.class);
        changeLoginClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLoginChangeClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cv_set_pay, "field 'mSetPayCv' and method 'onSetPayClick'");
        target.mSetPayCv = Utils.castView(view, R.id.cv_set_pay, "field 'mSetPayCv'", CellView.class);
        setPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSetPayClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mGestureCv = null;
        target.mChangeGestureTv = null;
        target.mFindPayCv = null;
        target.mChangePayCv = null;
        target.mChangeLoginCv = null;
        target.mSetPayCv = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // captures target and would keep the activity reachable from its view.
        gestureClickView.setOnClickListener(null);
        gestureClickView = null;
        changeGestureClickView.setOnClickListener(null);
        changeGestureClickView = null;
        findPayClickView.setOnClickListener(null);
        findPayClickView = null;
        changePayClickView.setOnClickListener(null);
        changePayClickView = null;
        changeLoginClickView.setOnClickListener(null);
        changeLoginClickView = null;
        setPayClickView.setOnClickListener(null);
        setPayClickView = null;

        this.target = null;
    }
}
