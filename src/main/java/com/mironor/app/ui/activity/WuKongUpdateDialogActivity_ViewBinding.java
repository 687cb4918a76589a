/*
 * Connects the update dialog's view fields and its two click handlers to a layout, and undoes that
 * on unbind. The constructor looks up each view by id in source, assigns it to the activity's
 * field, and routes clicks on the cancel and ok views to cancelClick and okClick. unbind nulls
 * every field and listener so the views can be released.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.mironor.app.R;

public class WuKongUpdateDialogActivity_ViewBinding<T extends WuKongUpdateDialogActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the cancel listener; the ok view below is kept for the same
     * reason.
     */
    private View cancelButtonView;

    private View okButtonView;

    @UiThread
    public WuKongUpdateDialogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is missing from source or the view
        // is not of the given class, so a layout change shows up here rather than as a null field
        // later.
        target.mUmengUpdateWifiIndicator = Utils.findRequiredViewAsType(source, R.id.umeng_update_wifi_indicator, "field 'mUmengUpdateWifiIndicator'", ImageView.class);
        target.mUmengUpdateIdClose = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_close, "field 'mUmengUpdateIdClose'", Button.class);
        target.mUmengUpdateContent = Utils.findRequiredViewAsType(source, R.id.umeng_update_content, "field 'mUmengUpdateContent'", TextView.class);
        target.mUmengUpdateIdCheck = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_check, "field 'mUmengUpdateIdCheck'", CheckBox.class);
        View view;
        // The view is looked up once and cast separately because the same instance is needed both
        // for the field and as the owner of the listener.
        view = Utils.findRequiredView(source, R.id.umeng_update_id_cancel, "field 'mUmengUpdateIdCancel' and method 'cancelClick'");
        this.target.mUmengUpdateIdCancel = Utils.castView(view, R.id.umeng_update_id_cancel, "field 'mUmengUpdateIdCancel'", Button.class);
        this.cancelButtonView = view;
        // ButterKnife's debouncing listener forwards to doClick, which calls cancelClick on the
        // captured target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.umeng_update_id_ok, "field 'mUmengUpdateIdOk' and method 'okClick'");
        this.target.mUmengUpdateIdOk = Utils.castView(view, R.id.umeng_update_id_ok, "field 'mUmengUpdateIdOk'", Button.class);
        this.okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okClick();
            }
        });
        target.mUmengUpdateIdIgnore = Utils.findRequiredViewAsType(source, R.id.umeng_update_id_ignore, "field 'mUmengUpdateIdIgnore'", Button.class);
        target.mTvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'mTvSpeed'", TextView.class);
        target.mNumberProgressBar = Utils.findRequiredViewAsType(source, R.id.number_progress_bar, "field 'mNumberProgressBar'", NumberProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws, so unbind must run at most once per
        // binding; the activity keeps the returned Unbinder and calls it once in onDestroy.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mUmengUpdateWifiIndicator = null;
        target.mUmengUpdateIdClose = null;
        target.mUmengUpdateContent = null;
        target.mUmengUpdateIdCheck = null;
        target.mUmengUpdateIdCancel = null;
        target.mUmengUpdateIdOk = null;
        target.mUmengUpdateIdIgnore = null;
        target.mTvSpeed = null;
        target.mNumberProgressBar = null;

        // Listeners are cleared before the view references are dropped, since each anonymous
        // listener holds the activity.
        this.cancelButtonView.setOnClickListener((View.OnClickListener)null);
        this.cancelButtonView = null;
        this.okButtonView.setOnClickListener((View.OnClickListener)null);
        this.okButtonView = null;
        this.target = null;
    }
}
