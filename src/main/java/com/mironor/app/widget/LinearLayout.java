/*
 * Subclasses android.widget.LinearLayout without adding any behaviour; all three constructors only
 * pass their arguments on to the platform class.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A plain android LinearLayout under the app's own name, so layouts and segments can refer to it.
 */
public class LinearLayout extends android.widget.LinearLayout {

    public LinearLayout(Context context) {
        super(context);
    }

    public LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
