/*
 * Turns the layout into a slide-out menu. Child 0 is a menu lying behind, and the last child (a
 * MyRelativeLayout) is a main panel the user drags to the right with ViewDragHelper to reveal the
 * menu. Touches pass through onInterceptTouchEvent, which gives up on vertical moves, and then to
 * dragCallback. That callback clamps the panel's offset to 0..maxOffset, re-lays out the children
 * and calls onDragOffsetChanged. onDragOffsetChanged scales the panel, slides and fades the menu,
 * and reports the percent and open/close transitions to a DragListener. open() and close() either
 * animate through smoothSlideViewTo, with computeScroll driving the frames, or jump at once.
 * onFinishInflate must run before onSizeChanged and onLayout, because both read leftView and
 * mainView.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nineoldandroids.view.ViewHelper;
import com.mironor.app.R;

public class DragLayout extends FrameLayout {

    /**
     * The dragged panel. It sits at child index 2 when the shadow has been inserted at index 1,
     * otherwise at index 1.
     */
    private MyRelativeLayout mainView;
    private View leftView;
    /**
     * Y of the last ACTION_DOWN, used to measure vertical travel during interception.
     */
    private float downY;
    private ViewDragHelper dragHelper;

    private ImageView shadowView; // 在mainView的左边加个阴影

    /**
     * Current left edge of mainView in pixels, kept within 0..maxOffset by the drag callback;
     * getStatus and onLayout both read it.
     */
    private int dragOffset; // mainView的偏移量

    /**
     * leftWidth minus the drag_menu_range dimension; e.g. a 1080 px menu and a 200 px range give
     * 880.
     */
    private int maxOffset;// 最大偏移量
    private int leftWidth;
    private int viewHeight;

    private Context context;

    private int touchSlop;
    // 手势识别器，用来判断是否是左右拖动
    private GestureDetectorCompat gestureDetector;

    // 开关阴影
    private boolean shadowEnabled = true;

    /**
     * May be null; onDragOffsetChanged then skips every callback.
     */
    private DragListener dragListener;

    /**
     * 监听器
     */
    public interface DragListener {
        void onOpen();

        /**
         * Receives dragOffset / maxOffset, from 0 when closed to 1 when fully open.
         */
        void onDrag(float percent);

        void onClose();
    }

    /**
     * 设置监听器
     */
    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        if (shadowEnabled) {
            // 初始化阴影
            shadowView = new ImageView(context);
            shadowView.setImageResource(R.drawable.shadow);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Index 1 puts the shadow after the menu (index 0) and before the panel, so it is
            // drawn over the menu and under the panel.
            addView(shadowView, 1, lp);
        }

        leftView = getChildAt(0);
        // The cast needs the layout's second declared child to be a MyRelativeLayout, or inflation
        // fails here.
        mainView = (MyRelativeLayout) getChildAt(shadowEnabled ? 2 : 1);
        mainView.setDragLayout(this);

        // Clickable children consume ACTION_DOWN, so later move events keep flowing through
        // onInterceptTouchEvent, where a drag can be taken over.
        leftView.setClickable(true);
        mainView.setClickable(true);
    }

    public View getVg_main() {
        return mainView;
    }

    public View getVg_left() {
        return leftView;
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 滑动距离
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetectorCompat(context, new YScrollDetector());
        // 初始化
        dragHelper = ViewDragHelper.create(this, dragCallback);
    }

    // 在尺寸发生变化之时，确定拖放的最大值
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both panes take the menu's measured size; the main panel is laid out with the same width
        // and height.
        leftWidth = leftView.getMeasuredWidth();
        viewHeight = leftView.getMeasuredHeight();
        maxOffset = leftWidth - getContext().getResources().getDimensionPixelSize(R.dimen.drag_menu_range);
    }

    // 重新布局 framlayout
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Ignores the given bounds and only places the menu at the origin and the panel at
        // dragOffset; shadowView is positioned in onViewPositionChanged.
        leftView.layout(0, 0, leftWidth, viewHeight);
        mainView.layout(dragOffset, 0, dragOffset + leftWidth, viewHeight);
    }

    // 能否拦截触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 获取到移动点相对于最初按下点的距离
                float moveY = Math.abs(downY - ev.getY());
                // With a touch slop of 24 px, a finger that has moved 30 px up or down from the
                // down point is not intercepted on that move.
                if (moveY >= touchSlop) {
                    return false;
                }
                break;
        }
        // && short-circuits, so the gesture detector sees the event only when the drag helper
        // would intercept; both must agree before the drag starts.
        return dragHelper.shouldInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev);
    }

    // 把触摸事件交给ViewDragHelper处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
        }
        // Always returns false; the drag helper has already acted on the event.
        return false;
    }

    // 动画效果
    private void onDragOffsetChanged(int dragOffset) {
        // e.g. a dragOffset of 440 with a maxOffset of 880 gives 0.5.
        float percent = 1.0f * dragOffset / maxOffset;
        applyFoldTransform(percent);
        // preState is the cached status. The first getStatus() call recomputes it from dragOffset,
        // so the status checks that follow see the new value, and onOpen or onClose fires only on
        // the change.
        DragLayout.Status preState = status;
        if (dragListener != null) {
            dragListener.onDrag(percent);
            if (preState != getStatus() && status == DragLayout.Status.Close) {// 关闭
                dragListener.onClose();
            } else if (preState != getStatus() && status == DragLayout.Status.Open) {
                dragListener.onOpen();
            }
        }
    }

    private void applyFoldTransform(float percent) {
        // Panel scale runs from 1.0 when closed to 0.7 when open; at 0.5 it is 0.85.
        float scale = 1.0f - percent * 0.3f;//0.7-1.0
        ViewHelper.setScaleX(mainView, scale);
        ViewHelper.setScaleY(mainView, scale);
        // The menu moves from -width/2.3 to 0 (about -469.6 px for a 1080 px menu), shrinks from
        // 1.3 to 1.0 and fades in from alpha 0 to 1.
        ViewHelper.setTranslationX(leftView, -leftView.getWidth() / 2.3f + leftView.getWidth() / 2.3f * percent);
        ViewHelper.setScaleX(leftView, 1.3f - percent * 0.3f);
        ViewHelper.setScaleY(leftView, 1.3f - percent * 0.3f);
        ViewHelper.setAlpha(leftView, percent);
        if (shadowEnabled) {
            // At percent 0 the shadow is scaled 1.4 by 1.85; at percent 1 it is 0.7*1.4*0.88 ≈
            // 0.862 by 0.7*1.85*0.88 ≈ 1.140.
            ViewHelper.setScaleX(shadowView, scale * 1.4f * (1 - percent * 0.12f));
            ViewHelper.setScaleY(shadowView, scale * 1.85f * (1 - percent * 0.12f));
        }
    }

    // 松手后让其自动归位
    @Override
    public void computeScroll() {
        // Each continueSettling step moves mainView and triggers onViewPositionChanged; frames
        // keep being requested until the slide started by smoothSlideViewTo ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // 左右滑动的识别类
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // True when the horizontal distance is at least the vertical one, so a tie counts as
            // horizontal.
            return Math.abs(distanceY) <= Math.abs(distanceX);
        }
    }

    // callback
    private ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // 当触摸点触摸到了main的时候才能拖动，其他子孩子不行
            return child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // The bounds check uses dragOffset + dx rather than left; inside the range the
            // proposed left is returned unchanged.
            if (dragOffset + dx < 0) {
                left = 0;
            } else if (dragOffset + dx > maxOffset) {
                left = maxOffset;
            }
            return left;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A positive range lets ViewDragHelper apply its horizontal slop check to the panel
            // and begin a drag.
            return leftWidth;
        }

        // up时返回
        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // A rightward fling opens and a leftward fling closes. With zero x velocity the
            // position decides: with a maxOffset of 880, releasing the panel at 300 opens it,
            // since 300 > 264.
            if (xvel > 0) {
                // 打开
                open();
            } else if (xvel < 0) {
                // 关闭
                close();
            } else if (releasedChild == mainView && dragOffset > maxOffset * 0.3) {
                // 打开
                open();
            } else if (releasedChild == leftView && dragOffset > maxOffset * 0.7) {
                open();
            } else {
                close();
            }
        }

        // 偏移监听，动画效果
        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {

            // For the panel, left is the new offset; for any other view, the reported left is
            // added to the current offset.
            if (changedView == mainView) {
                dragOffset = left;
            } else {
                dragOffset = dragOffset + left;
            }

            // 屏蔽越界
            if (dragOffset < 0) {
                dragOffset = 0;
            } else if (dragOffset > maxOffset) {
                dragOffset = maxOffset;
            }

            // 阴影跟随mainView
            if (DragLayout.this.shadowEnabled) {
                // The shadow is moved to the panel's bounds on every position change.
                shadowView.layout(dragOffset, 0, dragOffset + leftWidth, viewHeight);
            }

            if (changedView == leftView) {// 如果移动的leftview那么剩下的应该是mainView的
                leftView.layout(0, 0, leftWidth, viewHeight);
                mainView.layout(dragOffset, 0, dragOffset + leftWidth, viewHeight);
            }

            // 做事件的接口回调
            onDragOffsetChanged(dragOffset);
        }
    };

    // 当前状态
    private Status status = Status.Close;

    public enum Status {
        Drag, Open, Close
    }

    /**
     * Recomputes and caches the state: Close only at exactly 0, Open only at exactly maxOffset,
     * and Drag anywhere between.
     */
    public Status getStatus() {
        if (dragOffset == 0) {
            status = Status.Close;
        } else if (dragOffset == maxOffset) {
            status = Status.Open;
        } else {
            status = Status.Drag;
        }
        return status;
    }

    /**
     * 打开
     */
    public void open() {
        openSmoothly(true);
    }

    public void openSmoothly(boolean smooth) {
        if (smooth) {
            // smoothSlideViewTo returns false when no movement is needed; otherwise the invalidate
            // starts the computeScroll loop.
            if (dragHelper.smoothSlideViewTo(mainView, maxOffset, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // The immediate path sets the offset, lays out the panel and runs onDragOffsetChanged,
            // so transforms and listener calls happen at once, without animation.
            dragOffset = maxOffset;
            mainView.layout(maxOffset, 0, maxOffset + leftWidth, viewHeight);
            onDragOffsetChanged(maxOffset);
        }
    }

    /**
     * 关闭
     */
    public void close() {
        closeSmoothly(true);
    }

    public void closeSmoothly(boolean smooth) {
        if (smooth) {// 平滑关闭，后续由computeScroll()继续
            if (dragHelper.smoothSlideViewTo(mainView, 0, 0)) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            // Same immediate path as openSmoothly(false), but with an offset of 0.
            dragOffset = 0;
            mainView.layout(0, 0, leftWidth, viewHeight);
            onDragOffsetChanged(0);
        }
    }
}
