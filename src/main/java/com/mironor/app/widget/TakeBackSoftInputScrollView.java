/*
 * A ScrollView that hides the soft keyboard whenever a touch starts on it, and otherwise scrolls
 * as usual. This works only when it was created with an Activity context that currently has a
 * focused view.
 */
package com.mironor.app.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

public class TakeBackSoftInputScrollView extends ScrollView {

    private Context context;

    public TakeBackSoftInputScrollView(Context context) {
        super(context);
        this.context = context;
    }

    public TakeBackSoftInputScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TakeBackSoftInputScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下时隐藏软键盘
                // Each check guards the next call: a context that is not an Activity, no focused
                // view, or a focused view without a window token means nothing is hidden.
                if (null != context) {
                    if (context instanceof Activity) {
                        if (((Activity) context).getCurrentFocus() != null) {
                            // HIDE_NOT_ALWAYS hides the keyboard only if the user did not
                            // explicitly show it.
                            if (((Activity) context).getCurrentFocus().getWindowToken() != null) {
                                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                                        .hideSoftInputFromWindow(((Activity) context).getCurrentFocus().getWindowToken(),
                                                InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        // Always passes the event on, so hiding the keyboard never blocks scrolling.
        return super.onTouchEvent(ev);
    }
}
