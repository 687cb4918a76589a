/*
 * Fills the lower half of the view with three sine waves drawn back to front, each a quarter wave
 * apart, inside a circle or rectangle clip. setWaveShiftRatio moves all three together and
 * redraws. The single amplitude is set through setFrontWave and applies to every wave.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water filled to half height with three moving waves (back, shadow and front), clipped to a
 * circle or to the view's square. WaveHelper moves the waves.
 */
public class WaveView extends View {

    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    private ShapeType shapeType = ShapeType.CIRCLE;
    /**
     * In pixels, shared by all three waves.
     */
    private float amplitude;
    private int frontColor;
    private int shadowColor;
    private int backColor;
    private float waveShiftRatio;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path clipPath = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * amplitude is in dp.
     */
    public void setFrontWave(int amplitude, int color) {
        // dp to pixels: 8 dp at density 2 gives an amplitude of 16 pixels.
        this.amplitude = amplitude * getResources().getDisplayMetrics().density;
        this.frontColor = color;
        invalidate();
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setWaveColors(int shadowColor, int backColor) {
        this.shadowColor = shadowColor;
        this.backColor = backColor;
        invalidate();
    }

    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    /**
     * 0..1, one full wave length along the width.
     */
    public void setWaveShiftRatio(float waveShiftRatio) {
        this.waveShiftRatio = waveShiftRatio;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // Nothing is drawn before layout, which also keeps drawWave from dividing by a zero width.
        if (w == 0 || h == 0) {
            return;
        }
        // save and restore limit the clip to this draw.
        canvas.save();
        clipPath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            // A circle whose diameter is the shorter side, centred in the view.
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRect(0, 0, w, h, Path.Direction.CW);
        }
        canvas.clipPath(clipPath);
        // Back to front, so the front wave covers the others where they overlap; phases 0.5 and
        // 0.25 of a wave length keep them apart.
        drawWave(canvas, backColor, 0.5f);
        drawWave(canvas, shadowColor, 0.25f);
        drawWave(canvas, frontColor, 0f);
        canvas.restore();
    }

    private void drawWave(Canvas canvas, int color, float phase) {
        int w = getWidth();
        int h = getHeight();
        // The still water line is half the height; the waves swing the amplitude above and below
        // it.
        float level = h / 2f;
        wavePath.reset();
        // The path starts at the bottom-left corner, runs along the wave and closes down the right
        // edge, so it encloses the water below the wave.
        wavePath.moveTo(0, h);
        // Samples every 4 pixels; with w = 101 the last sample is at x = 100, and the line to (w,
        // h) covers the rest.
        for (int x = 0; x <= w; x += 4) {
            // x / w runs over one full period across the width, and the ratio and phase slide it;
            // a ratio of 0.25 moves the wave a quarter of the width.
            double angle = 2 * Math.PI * ((double) x / w + waveShiftRatio + phase);
            wavePath.lineTo(x, (float) (level + amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(w, h);
        wavePath.close();
        paint.setColor(color);
        canvas.drawPath(wavePath, paint);
    }
}
