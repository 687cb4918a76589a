/*
 * Binds the eight shared row views of the asset list holder by id and routes clicks on the iv_biao
 * image to onBiaoClick; unbind clears them again. The month and quarter bindings extend this
 * class, call this constructor first, and then bind their own extra views.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.StrikeoutTextView;

public class AssetBaseAdapter$ViewHolder_ViewBinding<T extends AssetBaseAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set below.
     */
    private View iVbiaoView;

    @UiThread
    public AssetBaseAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.mTvCurrentRate = Utils.findRequiredViewAsType(source, R.id.tv_current_rate, "field 'mTvCurrentRate'", TextView.class);
        target.mTvPrivilege = Utils.findRequiredViewAsType(source, R.id.tv_privilege, "field 'mTvPrivilege'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", StrikeoutTextView.class);
        target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
        target.mTvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'mTvMoneyTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_biao, "field 'mIvBiao' and method 'onBiaoClick'");
        target.mIvBiao = Utils.castView(view, R.id.iv_biao, "field 'mIvBiao'", ImageView.class);
        this.iVbiaoView = view;
        // Unlike the dialog's handlers, this passes on the clicked view p0, because onBiaoClick
        // reads the row's InvestDetail from that view's tag.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBiaoClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Subclass unbind methods read this.target before calling here, because this method sets
        // it to null at the end; calling unbind twice throws.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mTvRate = null;
        target.mTvDate = null;
        target.mTvCurrentRate = null;
        target.mTvPrivilege = null;
        target.mTvMoney = null;
        target.mTvIncome = null;
        target.mTvMoneyTitle = null;
        target.mIvBiao = null;

        // Removing the listener drops its captured reference to the holder.
        this.iVbiaoView.setOnClickListener(null);
        this.iVbiaoView = null;
        this.target = null;
    }
}
