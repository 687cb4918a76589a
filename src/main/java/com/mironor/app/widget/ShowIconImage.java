/*
 * A floating icon that follows the finger. On release it snaps to the left or right side and is
 * clamped inside the public bound fields. Movement uses setX/setY on API 11 and later, and
 * rewrites RelativeLayout margins on older versions. A release without any step past the threshold
 * is reported through OnItemClick instead. The bounds all start at 0, and with them at 0 the drag
 * check never passes, so the owner must set them first.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mironor.app.util.DimenUtil;

/**
 * 可拖动的悬浮图标，松手后贴靠左右边缘
 */
public class ShowIconImage extends ImageView {
    private int screenX;
    private int screenY;
    private RelativeLayout.LayoutParams layoutParams;
    /**
     * Measured in pixels, not dp: the finger must lead the icon's centre by more than 50 px on
     * either axis before the icon moves.
     */
    private final int moveThreshold = 50;
    private int deltaX = 0;
    private int deltaY = 0;
    private boolean moved = false;
    public static int statusBarHeight = 0;
    /**
     * Height of MainActivity's tab bar, set by MainActivity once it is laid out.
     */
    public static int tabHostHeight = 0;
    /**
     * The icon side in dp; init converts it to iconSize in pixels.
     */
    private final int baseSize = 75;
    private int iconSize = 0;
    private int margin = 0;
    /**
     * Extra room of 25 dp allowed below bottomBound.
     */
    private int edgeGap = 0;
    /**
     * Bounds in pixels, written by the owner. Top and bottom are shifted up by statusBarHeight
     * before they are compared with the view position.
     */
    public int topBound = 0;
    public int rightBound = 0;
    public int leftBound = 0;
    public int bottomBound = 0;

    private Context context;

    public ShowIconImage(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ShowIconImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ShowIconImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        iconSize = DimenUtil.dp2px(context, baseSize);
        margin = DimenUtil.dp2px(context, 1);
        edgeGap = DimenUtil.dp2px(context, 25);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        // This is only a starting value; the first move overwrites screenY with the view's actual
        // screen position.
        screenY = wm.getDefaultDisplay().getHeight() / 2;
        // Reused for every margin update on older API levels; it is sized iconSize by iconSize.
        layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int[] location = new int[2];
                getLocationOnScreen(location);
                screenX = location[0];
                screenY = location[1];
                // The offset from the icon's centre to the finger in screen pixels; moving by it
                // recentres the icon under the finger.
                deltaX = (int) event.getRawX() - screenX - getWidth() / 2;
                deltaY = (int) event.getRawY() - screenY - getHeight() / 2;
                if (Math.abs(deltaX) > moveThreshold || Math.abs(deltaY) > moveThreshold) {
                    if (Build.VERSION.SDK_INT >= 11) {
                        // The position before the step is tested, not the one after it, so a step
                        // may end past a bound; the release handling below pulls the icon back
                        // inside.
                        if (getY() >= topBound - statusBarHeight && (getY() + iconSize) <= (bottomBound - statusBarHeight + edgeGap) &&
                                getX() >= leftBound && (getX() + iconSize) <= rightBound) {
                            setX(getX() + deltaX);
                            setY(getY() + deltaY);
                        }
                    } else {
                        if (getTop() >= topBound - statusBarHeight && (getTop() + iconSize) <= (bottomBound - statusBarHeight + edgeGap) &&
                                getLeft() >= leftBound && (getLeft() + iconSize) <= rightBound && layoutParams != null) {
                            layoutParams.leftMargin = getLeft() + deltaX;
                            layoutParams.topMargin = getTop() + deltaY;
                            setLayoutParams(layoutParams);
                        }
                    }
                    // Set only for a step past the threshold, so small jitters still count as a
                    // tap.
                    moved = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Side snap: with rightBound 1000, an icon at x 600 goes to 1000 and one at x 300
                // goes to 0. The clamps below then pull it inside, for example to 1000 - (iconSize
                // + margin).
                if (getX() < rightBound / 2) {
                    setX(0);
                } else {
                    setX(rightBound);
                }
                // Clamping keeps a 1 dp margin from each bound that is crossed, and the bottom
                // limit includes edgeGap.
                if (Build.VERSION.SDK_INT >= 11) {
                    if (getY() < topBound - statusBarHeight) {
                        setY(topBound - statusBarHeight + margin);
                    }
                    if (getY() + iconSize > bottomBound - statusBarHeight + edgeGap) {
                        setY(bottomBound - statusBarHeight + edgeGap - (iconSize + margin));
                    }
                    if (getX() < leftBound) {
                        setX(leftBound + margin);
                    }
                    if (getX() + iconSize > rightBound) {
                        setX(rightBound - (iconSize + margin));
                    }
                } else {
                    // On the older API path, each crossed bound rewrites both margins, keeping the
                    // other axis at its current getLeft or getTop.
                    if (getTop() < topBound - statusBarHeight && layoutParams != null) {
                        layoutParams.leftMargin = getLeft();
                        layoutParams.topMargin = topBound - statusBarHeight + margin;
                        setLayoutParams(layoutParams);
                    }
                    if (getTop() + iconSize > bottomBound - statusBarHeight + edgeGap && layoutParams != null) {
                        layoutParams.leftMargin = getLeft();
                        layoutParams.topMargin = bottomBound - statusBarHeight + edgeGap - (iconSize + margin);
                        setLayoutParams(layoutParams);
                    }
                    if (getLeft() < leftBound && layoutParams != null) {
                        layoutParams.leftMargin = leftBound + margin;
                        layoutParams.topMargin = getTop();
                        setLayoutParams(layoutParams);
                    }
                    if (getLeft() + iconSize > rightBound && layoutParams != null) {
                        layoutParams.leftMargin = rightBound - (iconSize + margin);
                        layoutParams.topMargin = getTop();
                        setLayoutParams(layoutParams);
                    }
                }
                // A tap is reported on release only when no step passed the threshold; the side
                // snap above has already run by then.
                if (!moved && listener != null) {
                    listener.onItemClick();
                }
                break;
            default:
                break;
        }
        // Always consumes the event, so this view receives the whole gesture and clicks come only
        // from listener.
        return true;
    }

    public interface OnItemClick {
        void onItemClick();
    }

    private OnItemClick listener;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }
}
