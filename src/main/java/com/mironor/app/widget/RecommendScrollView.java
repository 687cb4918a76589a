/*
 * A ScrollView that stops claiming a touch gesture once it looks horizontal, so children that
 * swipe sideways still receive it. The down position is stored, and each move is compared against
 * it.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class RecommendScrollView extends ScrollView {

    private float downX = 0;//记录手指按下时的横坐标。
    private float downY = 0;//记录手指按下时的纵坐标。
    private float touchSlop = 8;//记录系统认为的滑动事件的处罚的最短距离。

    public RecommendScrollView(Context context) {
        super(context);
    }

    public RecommendScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = MotionEvent.obtain(e).getX();
                downY = MotionEvent.obtain(e).getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares the total travel since the down event, not the last step. Down at (100,
                // 200) and a move to (140, 210) give 40 > 10, so false is returned and the child
                // keeps the event; super is not consulted for that move.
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
