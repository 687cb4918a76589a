/*
 * A two-option switch of left and right labels, each with an underline; the chosen option is drawn
 * in red3 and the other in gray on white. Clicks and selectType both change selected and call
 * updateSelection, which repaints and notifies the listener, but only when the value actually
 * changes. Nothing repaints at construction, so the first look comes from the layout file.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

/**
 * 左右两个按钮的Segment
 */
public class TicketSegment extends LinearLayout {
    public interface OnTicketTypeChangeListener {
        void onTicketTypeChanged(int type);
    }

    /**
     * These are indexes into mButtons and lines, whose order in the binding is left, then right.
     */
    public static int LEFT = 0;
    public static int RIGHT = 1;
    public static int DEFAULT_TYPE = LEFT;

    @BindViews({R.id.tv_ticket_segment_left, R.id.tv_ticket_segment_right})
    TextView[] mButtons;
    @BindViews({R.id.tv_ticket_segment_left_line, R.id.tv_ticket_segment_right_line})
    View[] lines;

    /**
     * Starts at LEFT, so selectType(LEFT) before any change does nothing.
     */
    private int selected = 0;
    private OnTicketTypeChangeListener listener;

    public TicketSegment(Context context) {
        super(context);
        initViews();
    }

    public TicketSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TicketSegment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setOnTicketTypeChangedListener(OnTicketTypeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * A programmatic selection also fires the listener. A type outside 0 to 1 is stored, but
     * updateSelection then returns without repainting or notifying.
     */
    public void selectType(int type) {
        if (selected != type) {
            selected = type;
            updateSelection();
        }
    }

    @OnClick({R.id.tv_ticket_segment_left, R.id.tv_ticket_segment_right})
    @Instrumented
    public void onClick(View view) {
        // Passes the click to VdsAgent before it is handled here.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_ticket_segment_left:
                if (selected != LEFT) {
                    selected = LEFT;
                    updateSelection();
                }
                break;
            case R.id.tv_ticket_segment_right:
                if (selected != RIGHT) {
                    selected = RIGHT;
                    updateSelection();
                }
                break;
        }
    }

    private void updateSelection() {
        if (selected >= mButtons.length || selected < 0) {
            return;
        }
        // Every button is reset first, and the selected one is recoloured in the same pass. The
        // listener is called once, for the selected index.
        for (int i = 0; i < mButtons.length; i++) {
            mButtons[i].setTextColor(getResources().getColor(R.color.gray));
            lines[i].setBackgroundResource(R.color.white);
            if (i == selected) {
                mButtons[selected].setTextColor(getResources().getColor(R.color.red3));
                lines[selected].setBackgroundResource(R.color.red3);
                if (listener != null) {
                    listener.onTicketTypeChanged(selected);
                }
            }
        }
    }

    /**
     * 初始化view
     */
    private void initViews() {
        View view = inflate(getContext(), R.layout.view_ticket_segment, this);
        ButterKnife.bind(this, view);
    }
}
