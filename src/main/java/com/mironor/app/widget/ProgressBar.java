/*
 * Draws the thumb drawable from the left edge to a width proportional to progress, never narrower
 * than the view's height. onMeasure records the measured size, and setProgress stores the value
 * and requests a redraw that applies it.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.mironor.app.R;

public class ProgressBar extends View {
    int width;
    int height;
    /**
     * Loaded by the field initializer, which runs after the super constructor in every
     * constructor.
     */
    Drawable thumb = getResources().getDrawable(R.drawable.bg_account_progress_thumb);
    int minWidth;
    private int progress;

    public ProgressBar(Context context) {
        super(context);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Using the height as the minimum width makes the thumb at least as wide as it is tall,
        // even at progress 0.
        minWidth = height;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Interpolates between minWidth and width. For example, width 300, height 20 and progress
        // 50 give (280 × 0.5) + 20 = 160.
        thumb.setBounds(0, 0, (int) ((width - minWidth) * (progress / 100f)) + minWidth, height);
        thumb.draw(canvas);
    }

    /**
     * Expects a value from 0 to 100. It is used unclamped in draw, so 100 fills the full width.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
