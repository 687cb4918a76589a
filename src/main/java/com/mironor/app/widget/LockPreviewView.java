/*
 * Draws nine dots in a centred square grid, each in the highlight color when its index appears in
 * the array given to setGesture and gray otherwise. Only which points are used is shown, not their
 * order.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mironor.app.R;

/**
 * Small 3x3 preview of a gesture drawn on GestureLock: the points of the gesture are filled.
 */
public class LockPreviewView extends View {

    private int[] gesture = new int[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPreviewView(Context context) {
        this(context, null);
    }

    public LockPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGesture(int[] gesture) {
        // A null gesture is stored as an empty array, so onDraw always has an array to loop over.
        this.gesture = gesture != null ? gesture : new int[0];
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - cell * 3) / 2;
        float top = (getHeight() - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            boolean selected = false;
            // A value outside 0..8 matches no dot and is ignored.
            for (int point : gesture) {
                selected |= point == i;
            }
            paint.setColor(getResources().getColor(selected ? R.color.base_green : R.color.gray));
            // The dot radius is a quarter of a cell: a 120-pixel view has 40-pixel cells and dots
            // of radius 10.
            canvas.drawCircle(left + cell * (i % 3) + cell / 2, top + cell * (i / 3) + cell / 2, cell / 4, paint);
        }
    }
}
