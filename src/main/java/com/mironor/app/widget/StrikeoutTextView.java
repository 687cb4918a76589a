package com.mironor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mironor.app.R;

/**
 * 一个带横线的TextView
 */
public class StrikeoutTextView extends TextView {
    private int textWidth; // TextView宽度
    private int lineY; // 横线的y轴坐标
    private Paint paint; // 画笔
    /**
     * Defaults to true, so the line is drawn unless it is turned off.
     */
    private boolean strikeout = true; // 是否显示横线

    /**
     * 构造函数
     *
     * @param context Context
     */
    public StrikeoutTextView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public StrikeoutTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context  Context
     * @param attrs    AttributeSet
     * @param defStyle 默认风格
     */
    public StrikeoutTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        paint = new Paint();
        paint.setColor(Color.BLACK); // 将画笔颜色设置为黑色
        // The dp_1 dimension is read in pixels.
        paint.setStrokeWidth(context.getResources().getDimension(R.dimen.dp_1)); // 将画笔宽度设置为1dp
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The line spans the full view width, padding included, not just the text. Both values are
        // 0 before the first layout, so no line shows until then.
        textWidth = w;
        lineY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing after super puts the line on top of the text.
        super.onDraw(canvas);

        if (strikeout) {
            canvas.drawLine(0, lineY, textWidth, lineY, paint); // 绘制横线
        }
    }

    /**
     * 设置是否显示横线
     *
     * @param strikeout true:显示横线 false:不显示横线
     */
    public void setStrikeout(boolean strikeout) {
        this.strikeout = strikeout;
        // 重新绘制TextView, 将会调用onDraw()
        invalidate();
    }
}
