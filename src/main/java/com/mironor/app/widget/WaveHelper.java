/*
 * Animates WaveView's waveShiftRatio from 0 to 1 once a second, at constant speed and repeated
 * without end, until cancel is called.
 */
package com.mironor.app.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * Moves the waves of a WaveView: one wave length a second, until cancelled.
 */
public class WaveHelper {

    private final ObjectAnimator shiftAnimator;

    public WaveHelper(WaveView waveView) {
        // ObjectAnimator finds setWaveShiftRatio by this property name, so renaming that setter
        // stops the waves from moving.
        shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        shiftAnimator.start();
    }

    public void cancel() {
        shiftAnimator.cancel();
    }
}
