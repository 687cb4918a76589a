/*
 * A vertical layout whose first child, a TextView title, expands and collapses the children after
 * it. The first onMeasure with at least two children records them, hides the third child and, if
 * the default-expanded attribute is set, simulates a tap on the title. Each tap then shows or
 * hides the second and third children together, following the third child's current visibility,
 * and swaps the title's arrow drawable.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.util.ViewUtil;

/**
 * 用于控制折叠，即点击全部显示
 */
public class FoldLinearLayout extends android.widget.LinearLayout implements View.OnClickListener {
    private TextView titleView;
    private View foldableView;
    private View extraView;
    private boolean expandedByDefault;

    public FoldLinearLayout(Context context) {
        this(context, null);
    }

    public FoldLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FoldLinearLayout);
        // Index 0 of the styleable array; defaults to collapsed.
        expandedByDefault = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The null check makes this setup run once. The first child must be a TextView; with only
        // two children, getChildAt(2) returns null.
        if (titleView == null && getChildCount() > 1) {
            titleView = (TextView) getChildAt(0);
            foldableView = getChildAt(1);
            titleView.setOnClickListener(this);
            extraView = getChildAt(2);
            if (extraView != null) {
                extraView.setVisibility(View.GONE);
            }
            if (expandedByDefault) {
                // performClick goes through onClick, so expanding by default takes the same path
                // as a user tap.
                titleView.performClick();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to the analytics agent before handling it.
        VdsAgent.onClick(this, view);
        // Toggling keys off extraView, so with only two children a tap changes nothing.
        if (extraView != null) {
            if (extraView.getVisibility() == View.GONE) {
                foldableView.setVisibility(View.VISIBLE);
                extraView.setVisibility(View.VISIBLE);
                ViewUtil.setDrawableRight(titleView, R.drawable.ic_arrow_top);
            } else {
                extraView.setVisibility(View.GONE);
                foldableView.setVisibility(View.GONE);
                ViewUtil.setDrawableRight(titleView, R.drawable.ic_arrow_down);
            }
        }
    }
}
