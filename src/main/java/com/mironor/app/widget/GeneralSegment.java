/*
 * A three-button segmented selector. A click on any button sets a 1-based index, marks only that
 * button as selected and passes the index to an optional listener. The buttons and click handlers
 * are bound in onFinishInflate, so the view must be inflated from XML before clicks work.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class GeneralSegment extends LinearLayout {

    /**
     * 1, 2 or 3 after the first click; 0 until then.
     */
    private int selectedIndex;
    private OnPrivilegeTypeChangeListener listener;

    @BindViews({R.id.bt_child1, R.id.bt_child2, R.id.bt_child3})
    Button[] mButtons;

    public interface OnPrivilegeTypeChangeListener {
        void onTypeChanged(int type);
    }

    public void setOnPrivilegeTypeChangedListener(OnPrivilegeTypeChangeListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.bt_child1, R.id.bt_child2, R.id.bt_child3})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // An id outside the three buttons leaves the index unchanged, but still updates the
        // selection and notifies the listener.
        switch (view.getId()) {
            case R.id.bt_child1:
                selectedIndex = 1;
                break;
            case R.id.bt_child2:
                selectedIndex = 2;
                break;
            case R.id.bt_child3:
                selectedIndex = 3;
                break;
        }
        updateSelection(view);
        if (listener != null) {
            // The listener receives 1, 2 or 3, matching bt_child1 to bt_child3.
            listener.onTypeChanged(selectedIndex);
        }
    }

    private void updateSelection(View selectedView) {
        for (Button privilege : mButtons) {
            // Matches by identity, so exactly one of the bound buttons ends up selected when the
            // clicked view is one of them.
            privilege.setSelected(privilege == selectedView);
        }
    }

    protected GeneralSegment() {
        super(null);
    }

    public GeneralSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
