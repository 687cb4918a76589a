/*
 * ButterKnife binding for ProductNewTimeRelativeLayout. The constructor looks up each of the nine
 * ids in the source view, checks its type and writes it straight into the target's package-private
 * field. unbind nulls all nine fields and then the target reference, so any later getter on the
 * layout returns null.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductNewTimeRelativeLayout_ViewBinding<T extends ProductNewTimeRelativeLayout> implements Unbinder {
    protected T target;

    @UiThread
    public ProductNewTimeRelativeLayout_ViewBinding(T target, View source) {
        this.target = target;

        // The lookups run in field order. If any id is missing or has the wrong type, the call
        // throws and the fields after it stay unassigned.
        target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'mTvToday'", TextView.class);
        target.mTvTomorrow = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow, "field 'mTvTomorrow'", TextView.class);
        target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'mTvTransfer'", TextView.class);
        // The three image views are bound as ImageView, so the layout must declare those ids with
        // an ImageView type or a subclass of it.
        target.mIvRain1 = Utils.findRequiredViewAsType(source, R.id.iv_rain1, "field 'mIvRain1'", ImageView.class);
        target.mIvRain2 = Utils.findRequiredViewAsType(source, R.id.iv_rain2, "field 'mIvRain2'", ImageView.class);
        target.mIvRain3 = Utils.findRequiredViewAsType(source, R.id.iv_rain3, "field 'mIvRain3'", ImageView.class);
        target.mTvTodayTime = Utils.findRequiredViewAsType(source, R.id.tv_today_time, "field 'mTvTodayTime'", TextView.class);
        target.mTvTomorrowTime = Utils.findRequiredViewAsType(source, R.id.tv_tomorrow_time, "field 'mTvTomorrowTime'", TextView.class);
        target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the child views from the target while the target itself may
        // live on.
        target.mTvToday = null;
        target.mTvTomorrow = null;
        target.mTvTransfer = null;
        target.mIvRain1 = null;
        target.mIvRain2 = null;
        target.mIvRain3 = null;
        target.mTvTodayTime = null;
        target.mTvTomorrowTime = null;
        target.mTvTransferTime = null;

        // Cleared last, after the fields, so the null check above detects reuse.
        this.target = null;
    }
}
