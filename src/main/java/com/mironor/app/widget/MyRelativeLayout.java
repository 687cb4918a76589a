/*
 * Blocks its own children while the linked DragLayout is not closed. In that state it intercepts
 * every touch, swallows the gesture and closes the DragLayout when the finger lifts. setDragLayout
 * must be called before any touch arrives, because both handlers read the field without a null
 * check.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class MyRelativeLayout extends RelativeLayout {
    private DragLayout dragLayout;

    public MyRelativeLayout(Context context) {
        super(context);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDragLayout(DragLayout dragLayout){
        this.dragLayout=dragLayout;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragLayout.getStatus()!= DragLayout.Status.Close?true:super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(dragLayout.getStatus() != DragLayout.Status.Close){
            if(event.getAction() == MotionEvent.ACTION_UP){
                // Closing only on ACTION_UP means the rest of the gesture is consumed without
                // acting.
                dragLayout.close();
            }
            return true;
        }


        return super.onTouchEvent(event);
    }
}
