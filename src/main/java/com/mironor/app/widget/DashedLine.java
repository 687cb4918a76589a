/*
 * Draws a dashed horizontal or vertical line whose stroke width, dash length, gap length and color
 * come from XML attributes. applyAttributes turns these into values and a DashPathEffect once;
 * onDraw puts them on the paint and strokes a path whose length is the display height in pixels,
 * not the view's size.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.mironor.app.R;

public class DashedLine extends View {
    /**
     * These field defaults stay in effect only for the context-only constructor, which skips
     * applyAttributes.
     */
    private int strokeWidth = 3;
    private int dashLength = 3;
    private int gapLength = 3;
    private int color = 0xFFBABABA;
    /**
     * Stays null with the context-only constructor, so that view draws a solid line.
     */
    private PathEffect dashEffect;
    private boolean horizontal = true;

    Paint paint = new Paint();
    Path path = new Path();
    Context context;

    public DashedLine(Context context) {
        super(context);
        this.context = context;
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        applyAttributes(context, attrs);

    }

    public DashedLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedLine);
        horizontal = typedArray.getBoolean(0, true);
        // getDimension gives pixels when the attribute is set; when it is not, the raw default is
        // converted from dp below.
        strokeWidth = (int) typedArray.getDimension(1, 3);
        dashLength = (int) typedArray.getDimension(2, 5);
        gapLength = (int) typedArray.getDimension(3, 5);
        color = typedArray.getColor(4, 0xFFBABABA);

        // Each default not set in XML is multiplied by display density and truncated to int; for
        // example, 5 at density 2.0 gives 10.
        strokeWidth = typedArray.hasValue(1) ? strokeWidth : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, context.getResources().getDisplayMetrics());
        dashLength = typedArray.hasValue(2) ? dashLength : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dashLength, context.getResources().getDisplayMetrics());
        gapLength = typedArray.hasValue(3) ? gapLength : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapLength, context.getResources().getDisplayMetrics());

        // A phase of 1 shifts the start of the dash pattern by one pixel.
        dashEffect = new DashPathEffect(new float[]{ dashLength, gapLength }, 1);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);

        if (horizontal) {
            path.moveTo(0, 1);
            // The end x is the display height, whatever the view's width.
            path.lineTo(context.getResources().getDisplayMetrics().heightPixels, 0);
        } else {
            path.moveTo(1, 0);
            // A vertical line at x = 1, spanning the display height.
            path.lineTo(1, context.getResources().getDisplayMetrics().heightPixels);
        }
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
    }
}
