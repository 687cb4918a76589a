/*
 * A status marker for a record: an icon stacked above a short vertical line, both built in code.
 * setState picks the icon and tints the line from the stateColors table. getStateColor reads the
 * same table so callers can match the line colour. Until setState is called, the view shows the
 * success icon and a green line.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.mironor.app.R;

public class RecordStateView extends LinearLayout {
    private ImageView stateIcon;
    private View stateLine;

    private int state;
    /**
     * Indexed by state: 0 is gray, 1 is green and 2 is red. Only these three values are valid for
     * setState and getStateColor.
     */
    private int[] stateColors;

    public RecordStateView(Context context) {
        super(context);
        init(null);
    }

    public RecordStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RecordStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        stateColors = new int[]{getResources().getColor(R.color.gray),
                getResources().getColor(R.color.green_light),
                getResources().getColor(R.color.red_light)
        };

        // Children are stacked top to bottom and centred horizontally.
        setOrientation(android.widget.LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        stateIcon = new ImageView(getContext());
        stateLine = new View(getContext());

        android.widget.LinearLayout.LayoutParams lp = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
        stateLine.setLayoutParams(lp);
        stateIcon.setImageResource(R.drawable.ic_record_state_suc);

        stateLine = new View(getContext());
        stateLine.setBackgroundColor(getResources().getColor(R.color.green_light));
        // The line is 3 dp wide and 15 dp tall, taken from dimension resources.
        stateLine.setLayoutParams(new android.widget.LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp_3), getResources().getDimensionPixelSize(R.dimen.dp_15)));

        // The icon is added first so that it sits above the line.
        addView(stateIcon);
        addView(stateLine);
    }

    /**
     * State 1 shows the success icon, 2 the failure icon and any other value the normal icon. The
     * line colour indexes stateColors directly, so a value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException after the icon has already changed.
     */
    public void setState(int state) {
        this.state = state;
        if (1 == state) {
            stateIcon.setImageResource(R.drawable.ic_record_state_suc);
        } else if (2 == state) {
            stateIcon.setImageResource(R.drawable.ic_record_state_fail);
        } else {
            stateIcon.setImageResource(R.drawable.ic_record_state_normal);
        }
        stateLine.setBackgroundColor(stateColors[this.state]);
    }

    public void setHideLine(boolean hide) {
        stateLine.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * Returns the colour for the last value passed to setState. Before any call it returns gray,
     * because state starts at 0.
     */
    public int getStateColor() {
        return stateColors[state];
    }
}
