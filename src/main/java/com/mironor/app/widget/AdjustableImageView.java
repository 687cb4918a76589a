/*
 * An ImageView that sizes itself from its drawable's aspect ratio when adjustViewBounds is on, a
 * drawable is set, and exactly one dimension is fixed by the parent. It tracks the flag through
 * the overridden setter. When an ancestor delays pressed state, as scrolling containers report,
 * the computed size may exceed the parent's offer.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

public class AdjustableImageView extends ImageView {
    /**
     * Mirror of the adjustViewBounds flag, kept because onMeasure reads it; it is false until the
     * setter runs.
     */
    boolean adjustBounds;

    public AdjustableImageView(Context context) {
        super(context);
    }

    public AdjustableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        this.adjustBounds = adjustViewBounds;
        super.setAdjustViewBounds(adjustViewBounds);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d == null || !adjustBounds) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int dw = d.getIntrinsicWidth();
        int dh = d.getIntrinsicHeight();

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        //height is fixed: derive the width from the drawable's aspect ratio
        if(heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY)
        {
            // Example: height 300 with a 400x200 drawable gives a width of 300 * 400 / 200 = 600.
            int width = heightSize * dw / dh;
            if (isParentPressDelayed()) {
                setMeasuredDimension(width, heightSize);
            } else {
                // Outside such a container, the width is capped by the size the parent offers.
                setMeasuredDimension(Math.min(width, widthSize), Math.min(heightSize, heightSize));
            }
        } else if(widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY){
            // Example: width 600 with a 400x200 drawable gives a height of 600 * 200 / 400 = 300.
            int height = widthSize * dh / dw;
            if (isParentPressDelayed()) {
                setMeasuredDimension(widthSize, height);
            } else {
                setMeasuredDimension(Math.min(widthSize, widthSize), Math.min(height, heightSize));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private boolean isParentPressDelayed() {
        ViewParent parent = getParent();
        while (parent != null && parent instanceof ViewGroup) {
            // Walks up the ancestors and returns true at the first ViewGroup that delays pressed
            // state. The SDK 14 check gates the call to shouldDelayChildPressedState.
            if (Build.VERSION.SDK_INT >= 14 && ((ViewGroup)parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }
}
