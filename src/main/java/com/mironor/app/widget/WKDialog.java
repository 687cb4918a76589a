/*
 * Passes each touch the dialog receives to the base handling, calling the listener first when
 * isOutside judges the touch to lie outside the window.
 */
package com.mironor.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

/**
 * Dialog that tells a listener when the user touches outside its window.
 */
public class WKDialog extends Dialog {

    private OnTouchOutside onTouchOutside;

    public WKDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setOnTouchOutside(OnTouchOutside onTouchOutside) {
        this.onTouchOutside = onTouchOutside;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (onTouchOutside != null && isOutside(event)) {
            onTouchOutside.onTouchOutside();
        }
        // The base handler still runs afterwards, so the dialog's own cancel-on-touch-outside
        // setting still applies.
        return super.onTouchEvent(event);
    }

    private boolean isOutside(MotionEvent event) {
        // ACTION_OUTSIDE counts as outside without checking coordinates.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            return true;
        }
        // Apart from that, only a touch down is tested, so moves and lifts never trigger the
        // listener.
        if (event.getAction() != MotionEvent.ACTION_DOWN || getWindow() == null) {
            return false;
        }
        View decorView = getWindow().getDecorView();
        // Coordinates are relative to the decor view, so negative values or values past its size
        // lie outside; with a 600-pixel-wide window, x = 650 is outside.
        int x = (int) event.getX();
        int y = (int) event.getY();
        return x < 0 || y < 0 || x > decorView.getWidth() || y > decorView.getHeight();
    }

    public interface OnTouchOutside {
        void onTouchOutside();
    }
}
