/*
 * Binds TabPrivilegeFragment's views from a layout source and clears them again. inject looks up
 * each view by resource id with findRequiredView, casts it to the field's type, and attaches
 * debounced click listeners to the invite-code and other text views. The description string passed
 * with each lookup names the field or method, so a missing id produces an error that points at it.
 * reset nulls the same view fields so the fragment keeps no views once its layout is gone. The
 * click listeners remain on the views themselves.
 */
package com.mironor.app.ui.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mironor.app.R;

/**
 * View injector
 *
 */
public class TabPrivilegeFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final TabPrivilegeFragment fragment, Object source) {
        fragment.mLayoutSpecialTask = (LinearLayout) finder.findRequiredView(source, R.id.layout_special_task, "field 'mLayoutSpecialTask'");
        fragment.mLayoutNTask = (LinearLayout) finder.findRequiredView(source, R.id.layout_n_task, "field 'mLayoutNTask'");
        fragment.mLayoutFinishedTask = (LinearLayout) finder.findRequiredView(source, R.id.layout_finished_task, "field 'mLayoutFinishedTask'");
        // No cast is needed here because this field is declared as a plain View.
        fragment.mLayoutFinishedTaskTitle = finder.findRequiredView(source, R.id.layout_finished_task_title, "field 'mLayoutFinishedTaskTitle'");
        fragment.mTvTaskMoney = (TextView) finder.findRequiredView(source, R.id.tv_task_amount, "field 'mTvTaskMoney'");
        fragment.mTvTaskIncome = (TextView) finder.findRequiredView(source, R.id.tv_task_income, "field 'mTvTaskIncome'");
        // A single lookup serves both the field and the click handler, which is why its
        // description names both of them.
        View view = finder.findRequiredView(source, R.id.tv_invite_code, "field 'mTvInviteCode' and method 'onInviteCodeClick'");
        fragment.mTvInviteCode = (TextView) view;
        view.setOnClickListener(new InviteCodeClickListener(fragment));
        fragment.mTvPrivilegeHint = (TextView) finder.findRequiredView(source, R.id.tv_privilege_hint, "field 'mTvPrivilegeHint'");
        fragment.mRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
        // tv_other has no field, so the reused view variable is only used to attach the listener.
        view = finder.findRequiredView(source, R.id.tv_other, "method 'onOtherClick'");
        view.setOnClickListener(new OtherClickListener(fragment));
    }

    /**
     * Only the nine view fields are cleared; tv_other has no field and so has nothing to reset.
     */
    public static void reset(TabPrivilegeFragment fragment) {
        fragment.mLayoutSpecialTask = null;
        fragment.mLayoutNTask = null;
        fragment.mLayoutFinishedTask = null;
        fragment.mLayoutFinishedTaskTitle = null;
        fragment.mTvTaskMoney = null;
        fragment.mTvTaskIncome = null;
        fragment.mTvInviteCode = null;
        fragment.mTvPrivilegeHint = null;
        fragment.mRefreshLayout = null;
    }

    /**
     * DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which
     * forwards the tap to the fragment's handler.
     */
    static final class InviteCodeClickListener extends DebouncingOnClickListener {
        final TabPrivilegeFragment fragment;

        InviteCodeClickListener(TabPrivilegeFragment fragment) {
            this.fragment = fragment;
        }

        @Override public void doClick(View view) {
            fragment.onInviteCodeClick(view);
        }
    }

    /**
     * Works the same way as the invite-code listener but forwards to onOtherClick.
     */
    static final class OtherClickListener extends DebouncingOnClickListener {
        final TabPrivilegeFragment fragment;

        OtherClickListener(TabPrivilegeFragment fragment) {
            this.fragment = fragment;
        }

        @Override public void doClick(View view) {
            fragment.onOtherClick(view);
        }
    }
}
