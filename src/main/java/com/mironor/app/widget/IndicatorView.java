/*
 * Draws one filled rectangle, the full height of the view, over the cell of the current tab. The
 * tab count comes from the indicatorCount attribute, and setPosition moves the rectangle and
 * redraws.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mironor.app.R;

/**
 * Underline below a row of equal tabs: the view's width is split into the tab count and the
 * cell at the current position is filled.
 */
public class IndicatorView extends View {

    /**
     * Kept at 1 or more, so onDraw never divides by zero; it stays 1 when the attribute is absent.
     */
    private int count = 1;
    private int position;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
            count = Math.max(1, a.getInt(R.styleable.IndicatorView_indicatorCount, 1));
            a.recycle();
        }
        paint.setColor(getResources().getColor(R.color.base_green));
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // E.g. width 300 and count 3 give 100-pixel cells, and position 1 fills x from 100 to 200.
        float cell = (float) getWidth() / count;
        canvas.drawRect(cell * position, 0, cell * (position + 1), getHeight(), paint);
    }
}
