/*
 * Shows a two-button segment that picks a privilege type: as_rate maps to 50 and as_money to 55.
 * Each constructor inflates view_privilege_segment into this view and binds the buttons. Clicks
 * arrive in onClick, which records the type, marks only the tapped button selected and tells the
 * registered listener. selectByType drives the same path from code, so a programmatic choice also
 * reports the click to VdsAgent and fires the listener.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class PrivilegeSegment extends LinearLayout {
    @BindViews({R.id.as_rate,R.id.as_money})
    View[] mButtons;
    private int privilegeType;

    public void setOnPrivilegeTypeChangedListener(OnPrivilegeTypeChangeListener listener) {
        this.listener = listener;
    }

    private OnPrivilegeTypeChangeListener listener;

    public interface OnPrivilegeTypeChangeListener{
        void onPrivilegeTypeChanged(int privilegeType);
    }

    public PrivilegeSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public PrivilegeSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PrivilegeSegment(Context context) {
        super(context);
        initView();
    }

    // 50 selects the rate button, 55 the money button
    public void selectByType(int type){
        switch (type){
            case 50:
                onClick(mButtons[0]);
                break;
            case 55:
                onClick(mButtons[1]);
                break;
            // Any other type, including 0, falls back to the rate button, so one button is always
            // selected after this call.
            default:
                onClick(mButtons[0]);
                break;
        }
    }

    @OnClick({R.id.as_rate,R.id.as_money})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // An id that matches neither button leaves privilegeType unchanged and clears every
        // button's selected state.
        switch (view.getId()) {
            case R.id.as_rate:
                privilegeType = 50;
                break;
            case R.id.as_money:
                privilegeType = 55;
                break;
        }
        updateSelected(view);
        if(listener != null){
            listener.onPrivilegeTypeChanged(privilegeType);
        }
    }

    private void updateSelected(View view) {
        for (View button : mButtons) {
            button.setSelected(button == view);
        }
    }

    private void initView() {
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_privilege_segment, this));
    }
}
