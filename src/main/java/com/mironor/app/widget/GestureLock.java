/*
 * Draws a 3x3 pad of points and records the order in which a finger passes over them. onTouchEvent
 * starts a new pattern on touch down and adds each newly entered point through addPointAt and
 * pointAt. On lift it either reports success at once (mode 1) or compares the pattern through
 * matches, and the listener hears each of these steps. The points list, the error flag and the
 * last touch position are shared with onDraw, which redraws after every event, and reset clears
 * the pattern from outside.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mironor.app.R;
import com.mironor.app.util.GsonUtil;
import com.mironor.app.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 gesture pad. The points are numbered 0..8 row by row. In mode 1 it only records the drawn
 * pattern; otherwise each drawn pattern is compared with the correct one, given either as the
 * points or as SecurityUtil.hashString of the Gson JSON of the points (the stored form of
 * ConfigUtil.putEncryptedObject).
 */
public class GestureLock extends View {

    public interface OnGestureEventListener {
        void onGestureStarted();

        void onPointsChanged(int numOfPoints);

        void onGestureEvent(boolean matched);
    }

    /**
     * 1 means record only; any other value means check against the correct gesture.
     */
    private int mode;
    /**
     * matches checks this first; while it is set, correctGestureString is ignored.
     */
    private int[] correctGesture;
    private String correctGestureString;
    private OnGestureEventListener listener;

    /**
     * Point indexes in the order they were reached; addPointAt never lets the same point in twice.
     */
    private final List<Integer> points = new ArrayList<>();
    private float touchX;
    private float touchY;
    /**
     * True from a touch down until its lift; a lift while not drawing does nothing.
     */
    private boolean drawing;
    /**
     * Set when the last finished pattern did not match, which turns the drawing red until the next
     * touch down or reset.
     */
    private boolean error;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureLock(Context context) {
        this(context, null);
    }

    public GestureLock(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(2 * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(3 * density);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCorrectGesture(int[] correctGesture) {
        this.correctGesture = correctGesture;
    }

    public void setCorrectGestureString(String correctGestureString) {
        this.correctGestureString = correctGestureString;
    }

    public void setOnGestureEventListener(OnGestureEventListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the points into a new array, so later touches don't change what the caller already
     * holds.
     */
    public int[] getGesture() {
        int[] gesture = new int[points.size()];
        for (int i = 0; i < gesture.length; i++) {
            gesture[i] = points.get(i);
        }
        return gesture;
    }

    public void reset() {
        points.clear();
        drawing = false;
        error = false;
        invalidate();
    }

    /**
     * In the hashed form the drawn array is written as Gson JSON and passed through
     * SecurityUtil.hashString, so it matches only when that JSON equals what was hashed when
     * stored; with neither form set, nothing matches.
     */
    private boolean matches(int[] gesture) {
        if (correctGesture != null) {
            return Arrays.equals(gesture, correctGesture);
        }
        return correctGestureString != null
                && correctGestureString.equals(SecurityUtil.hashString(GsonUtil.gson.toJson(gesture)));
    }

    /**
     * Side of one grid cell: a third of the smaller inner side, so the grid stays square; e.g. 300
     * by 450 inner pixels give 100-pixel cells.
     */
    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int point) {
        float cell = cellSize();
        // Centres the square grid along the longer side: inner width 450 with 100-pixel cells puts
        // the grid 75 pixels in from the left padding; point % 3 is the column.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * 3) / 2;
        return left + cell * (point % 3) + cell / 2;
    }

    private float centerY(int point) {
        float cell = cellSize();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * 3) / 2;
        // point / 3 is the row, so point 7 lies in row 2, column 1.
        return top + cell * (point / 3) + cell / 2;
    }

    private int pointAt(float x, float y) {
        // The hit radius is 35% of a cell, a little more than the drawn 30% rings, and the gaps
        // between rings hit nothing, which returns -1.
        float radius = cellSize() * 0.35f;
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i);
            float dy = y - centerY(i);
            if (dx * dx + dy * dy <= radius * radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The last touch position is kept for the line that runs from the last point to the finger
        // in onDraw.
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every touch down starts a fresh pattern and clears the red error state.
                points.clear();
                error = false;
                drawing = true;
                if (listener != null) {
                    listener.onGestureStarted();
                }
                addPointAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    addPointAt(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (drawing) {
                    drawing = false;
                    // A lift with no point hit reports nothing, so a tap between the points
                    // doesn't count as a failed attempt.
                    if (!points.isEmpty()) {
                        // In mode 1 every pattern counts as matched; the caller then reads it with
                        // getGesture.
                        boolean matched = mode == 1 || matches(getGesture());
                        error = !matched;
                        if (listener != null) {
                            listener.onGestureEvent(matched);
                        }
                    }
                }
                break;
        }
        // Redrawn on every event so the trailing line follows the finger.
        invalidate();
        // Every event is consumed, even a down between the points, so the move and up events keep
        // arriving here.
        return true;
    }

    private void addPointAt(float x, float y) {
        int point = pointAt(x, y);
        // Only the point under the touch is tested, so a point skipped by a fast move is not
        // filled in, and a point already in the pattern changes nothing.
        if (point >= 0 && !points.contains(point)) {
            points.add(point);
            if (listener != null) {
                listener.onPointsChanged(points.size());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Red after a failed match, the base green otherwise; the empty rings always stay gray.
        int color = getResources().getColor(error ? R.color.red : R.color.base_green);
        float radius = cellSize() * 0.3f;
        circlePaint.setColor(getResources().getColor(R.color.gray));
        fillPaint.setColor(color);
        linePaint.setColor(color);
        for (int i = 0; i < 9; i++) {
            canvas.drawCircle(centerX(i), centerY(i), radius, circlePaint);
        }
        // Each reached point gets a dot a third of the ring's radius, joined by a line to the
        // point reached before it.
        for (int i = 0; i < points.size(); i++) {
            int point = points.get(i);
            canvas.drawCircle(centerX(point), centerY(point), radius / 3, fillPaint);
            if (i > 0) {
                int previous = points.get(i - 1);
                canvas.drawLine(centerX(previous), centerY(previous), centerX(point), centerY(point), linePaint);
            }
        }
        // While the finger is down, a line runs from the last reached point to the finger.
        if (drawing && !points.isEmpty()) {
            int last = points.get(points.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, linePaint);
        }
    }
}
