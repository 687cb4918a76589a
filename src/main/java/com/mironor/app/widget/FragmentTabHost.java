/*
 * Subclasses the support library's FragmentTabHost without changing it; both constructors only
 * pass their arguments on, so layouts can name this class.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support library's FragmentTabHost under the app's own name, as the layouts use it.
 */
public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {

    public FragmentTabHost(Context context) {
        super(context);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
