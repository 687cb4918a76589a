/*
 * Stacks every adapter item in one vertical LinearLayout and moves that column so the current item
 * sits in the vertical middle, shifted by the drag offset. onTouchEvent turns finger movement into
 * scrollOffset and steps currentItem whenever the offset passes half an item; requestLayout then
 * lets onLayout place the column again. On release the offset drops to 0, so the current item
 * returns to the middle. Shadows and the foreground are drawn over the items in dispatchDraw, and
 * setCurrentItem only has an effect once setViewAdapter has supplied items.
 */
package com.mironor.app.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mironor.app.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel: the items stand in itemsLayout, the current one in the middle of the visible
 * ones. Dragging moves the items; the item that passes the middle becomes the current one, and
 * on release the wheel settles on it.
 */
public class WheelView extends ViewGroup {

    /**
     * Holds one view per adapter item, all created at once by setViewAdapter.
     */
    public LinearLayout itemsLayout;

    private AbstractWheelTextAdapter viewAdapter;
    /**
     * Only affects the measured height: this many item heights plus padding.
     */
    private int visibleItems = 5;
    private int currentItem;
    /**
     * Height of the first item, used for every item; it stays 0 with no items, which stops the
     * drag steps and shadows.
     */
    private int itemHeight;
    /**
     * How far in pixels the column is dragged from its rest position, positive downward; kept
     * within half an item either way.
     */
    private float scrollOffset;
    private float lastTouchY;

    private Drawable centerDrawable;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setWheelBackground(int resource) {
        setBackgroundResource(resource);
    }

    public void setWheelForeground(int resource) {
        centerDrawable = getResources().getDrawable(resource);
        invalidate();
    }

    public void setShadowColor(int start, int middle, int end) {
        int[] colors = new int[]{start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Every item view is built again from the adapter with a null convertView, so the earlier
        // views are dropped.
        itemsLayout.removeAllViews();
        for (int i = 0; i < viewAdapter.getItemsCount(); i++) {
            itemsLayout.addView(viewAdapter.getItem(i, null, itemsLayout));
        }
        // Clamps the kept index into the new range and tells listeners if that moved it.
        setCurrentItem(currentItem);
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Without an adapter or items the call is ignored, so an index set before any items exist
        // is lost.
        int count = viewAdapter != null ? viewAdapter.getItemsCount() : 0;
        if (count == 0) {
            return;
        }
        // Out-of-range indexes are clamped, e.g. 12 with 10 items becomes 9; listeners hear only a
        // real change.
        index = Math.max(0, Math.min(count - 1, index));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            requestLayout();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // The column gets the wheel's full width unless the width is unspecified.
        int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets the column take the height of all its items, not just the
        // visible ones.
        itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
        int width = resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec);
        // With 40-pixel items and 5 visible items the wheel asks for 200 pixels plus padding.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Puts the middle of the current item at the middle of the wheel, then adds the drag:
        // height 200, items of 40, current item 3 and offset 10 give top = 80 - 120 + 10 = -30.
        int top = (getHeight() - itemHeight) / 2 - currentItem * itemHeight + (int) scrollOffset;
        itemsLayout.layout(0, top, getWidth(), top + itemsLayout.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag once it starts here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                int count = viewAdapter != null ? viewAdapter.getItemsCount() : 0;
                // Dragging down past half an item selects the item above and takes an item height
                // off the offset so the column doesn't jump: items of 40 and an offset of 25
                // become the previous item and offset -15.
                while (itemHeight > 0 && scrollOffset > itemHeight / 2f && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // The mirror case for dragging up: the next item becomes current and an item
                // height is added back.
                while (itemHeight > 0 && scrollOffset < -itemHeight / 2f && currentItem < count - 1) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // no dragging past the first or the last item
                scrollOffset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, scrollOffset));
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release the offset is dropped, so the current item jumps back to the middle
                // without animation.
                scrollOffset = 0;
                requestLayout();
                break;
        }
        // Every event is consumed, so the moves and the release after a touch down come here.
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int center = getHeight() / 2;
        // Each shadow covers one and a half items from its edge; with items of 40 that is 60
        // pixels at the top and at the bottom.
        int shadowHeight = (int) (itemHeight * 1.5);
        // setShadowColor creates both shadows together, so checking one is enough.
        if (topShadow != null) {
            topShadow.setBounds(0, 0, getWidth(), shadowHeight);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
            bottomShadow.draw(canvas);
        }
        if (centerDrawable != null) {
            // The foreground frames the middle slot, one item high, wherever the dragged items
            // happen to be.
            centerDrawable.setBounds(0, center - itemHeight / 2, getWidth(), center + itemHeight / 2);
            centerDrawable.draw(canvas);
        }
    }
}
