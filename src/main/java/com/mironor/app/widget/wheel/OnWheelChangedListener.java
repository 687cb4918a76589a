/*
 * Called after the new index is stored; a drag calls it once per item passed.
 */
package com.mironor.app.widget.wheel;

/**
 * Told each time the current item of a WheelView changes, also while it is being dragged.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
