/*
 * A three-button segmented control that inflates its layout, binds the buttons and keeps exactly
 * one of them selected. It reports the chosen button as a type code of 10, 20 or 30 to an optional
 * listener. Selecting by code goes through the same onClick path as a tap, so both fire the
 * listener the same way.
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

public class AccountSegment extends LinearLayout {
    /**
     * Code of the last newly selected button: 20 for as_quarter, 10 for as_month, 30 for as_year.
     */
    private int selectedType;

    public void setOnAccountTypeChangedListener(OnAccountTypeChangeListener listener) {
        this.listener = listener;
    }


    public interface OnAccountTypeChangeListener {
        void onAccountTypeChanged(int type);
    }

    /**
     * Order comes from the id list: index 0 as_quarter, 1 as_month, 2 as_year. selectButton
     * depends on these indices.
     */
    @BindViews({R.id.as_quarter, R.id.as_month, R.id.as_year})
    View[] mButtons;

    private OnAccountTypeChangeListener listener;

    public AccountSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AccountSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AccountSegment(Context context) {
        super(context);
        initView();
    }

    public void selectByType(int type) {
        selectButton(type);
    }

    /**
     * Maps a type code to a button index and simulates a click, so 30 clicks mButtons[2]. Any
     * unknown code falls back to index 0. Because onClick ignores the already selected button,
     * choosing the current type fires no listener call.
     */
    private void selectButton(int type) {

        switch (type) {
            case 10:
                onClick(mButtons[1]);
                break;
            case 20:
                onClick(mButtons[0]);
                break;
            case 30:
                onClick(mButtons[2]);
                break;
            default:
                onClick(mButtons[0]);
                break;
        }
    }

    @Instrumented
    @OnClick({R.id.as_quarter, R.id.as_month, R.id.as_year})
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Taps on the selected button are ignored, so the listener hears only real changes.
        if (!view.isSelected()) {
            switch (view.getId()) {
                case R.id.as_quarter:
                    selectedType = 20;
                    break;
                case R.id.as_month:
                    selectedType = 10;
                    break;
                case R.id.as_year:
                    selectedType = 30;
                    break;
            }

            updateSelection(view);
            if (listener != null) {
                listener.onAccountTypeChanged(selectedType);
            }
        }
    }

    private void updateSelection(View view) {
        for (View v : mButtons) {
            // Selects only the tapped button and clears the rest, keeping a single selection.
            v.setSelected(v == view);
        }
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.view_account_segment, this);
        // Binding must follow inflation because the views have to exist before they can be found.
        ButterKnife.bind(this, view);
    }

}
