/*
 * A SwipeRefreshLayout that leaves mostly horizontal drags to its children, using the same
 * down-point comparison as RecommendScrollView. Vertical drags and ties go to the normal refresh
 * interception.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RecommendSwipeRefreshLayout extends SwipeRefreshLayout {
    private float downX = 0;//记录手指按下时的横坐标。
    private float downY = 0;//记录手指按下时的纵坐标。

    public RecommendSwipeRefreshLayout(Context context) {
        super(context);
    }

    public RecommendSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(e).getX();
                downY = MotionEvent.obtain(e).getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A tie, such as 30 across and 30 down, does not count as horizontal, so the move
                // falls through to super.onInterceptTouchEvent and may start the refresh pull.
                if (Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {//判断是否继续传递信号
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }

        return super.onInterceptTouchEvent(e);
    }
}
