/*
 * Drives a ViewPager from a main-thread Handler. startAutoScroll posts scrollTask, which advances
 * one page and reposts itself, and stopAutoScroll removes it. dispatchTouchEvent pauses the cycle
 * when a finger goes down and resumes it on up or cancel. In border mode 2 it also lets the parent
 * intercept drags that go past the first or last page.
 */
package com.mironor.app.ui.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that turns to the next page every interval ms while auto scroll is on, going back
 * to the first page after the last one.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Slide border mode 2: a drag past the first or the last page is left to the parent view.
     */
    private static final int SLIDE_BORDER_MODE_TO_PARENT = 2;

    private long interval = 1500;
    private int slideBorderMode;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll;
    private boolean stoppedByTouch;
    private float downX;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing the pending task first keeps a single chain of posts; without it, two start
        // calls would advance two pages per interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 1) {
            int next = getCurrentItem() + 1;
            // With 3 pages on page 2, next is 3, so the pager jumps to 0 without animation; from
            // page 0 it animates to page 1.
            setCurrentItem(next < count ? next : 0, next < count);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (stopScrollWhenTouch) {
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        if (slideBorderMode == SLIDE_BORDER_MODE_TO_PARENT && getParent() != null) {
            if (action == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
            }
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            int current = getCurrentItem();
            float dx = ev.getX() - downX;
            // With 4 pages on page 3 and the finger moved left (dx < 0), atBorder is true, so the
            // parent may take the drag; inside the range, interception is disallowed.
            boolean atBorder = count <= 1 || (current == 0 && dx > 0) || (current == count - 1 && dx < 0);
            getParent().requestDisallowInterceptTouchEvent(!atBorder);
        }
        return super.dispatchTouchEvent(ev);
    }
}
