/*
 * Builds a 48dp bar in code with no layout file: a centred single-line title and two square image
 * buttons, one at each edge, each as tall as the bar. The side buttons start out GONE and show
 * once an image and a click listener are set. hide, reset and init all hide the whole bar.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mironor.app.R;

/**
 * Title bar put above a screen's content by TopBarActivity and BaseFragment: an image button on
 * each side and the title in the middle. The side buttons stay hidden until set.
 */
public class TopBar extends RelativeLayout {

    private ImageView leftImageView;
    private TextView titleTextView;
    private ImageView rightImageView;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 48dp in pixels, e.g. 144 at density 3; used for the bar's height and as the side of each
        // button.
        int height = (int) (48 * density);
        // Full width and fixed height, used when the bar is added to a parent without params of
        // its own.
        setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        setMinimumHeight(height);
        setBackgroundColor(getResources().getColor(R.color.base_green));

        titleTextView = new TextView(context);
        titleTextView.setTextColor(getResources().getColor(R.color.white));
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTextView.setSingleLine(true);
        titleTextView.setGravity(Gravity.CENTER);
        // The title is as wide as its text and as tall as the bar, centred horizontally and
        // vertically.
        LayoutParams titleLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleLp.addRule(CENTER_IN_PARENT);
        addView(titleTextView, titleLp);

        // The buttons are added after the title, so where they overlap they are drawn over it and
        // get touches first.
        leftImageView = createButton(context, height, ALIGN_PARENT_LEFT);
        rightImageView = createButton(context, height, ALIGN_PARENT_RIGHT);
    }

    private ImageView createButton(Context context, int size, int alignRule) {
        ImageView imageView = new ImageView(context);
        // CENTER shows the image unscaled in the middle of the square.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setVisibility(GONE);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(alignRule);
        lp.addRule(CENTER_VERTICAL);
        addView(imageView, lp);
        return imageView;
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setTitle(int titleId) {
        titleTextView.setText(titleId);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getLeftImageView() {
        return leftImageView;
    }

    public void setLeftButton(int imageRes, View.OnClickListener listener) {
        leftImageView.setImageResource(imageRes);
        leftImageView.setOnClickListener(listener);
        leftImageView.setVisibility(VISIBLE);
    }

    /**
     * Same as setLeftButton.
     */
    public void setLeftImage(int imageRes, View.OnClickListener listener) {
        setLeftButton(imageRes, listener);
    }

    public void setRightImage(int imageRes, View.OnClickListener listener) {
        rightImageView.setImageResource(imageRes);
        rightImageView.setOnClickListener(listener);
        rightImageView.setVisibility(VISIBLE);
    }

    /**
     * Only toggles visibility; the image and listener set earlier stay.
     */
    public void setRightVisible(boolean visible) {
        rightImageView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Unlike hideBack, this also drops the click listener.
     */
    public void clearLeftButton() {
        leftImageView.setOnClickListener(null);
        leftImageView.setVisibility(GONE);
    }

    public void hideBack() {
        leftImageView.setVisibility(GONE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Used by pages shown inside a screen that has its own bar: this one goes away.
     */
    public void reset() {
        hide();
    }

    /**
     * Same as hide and reset: the whole bar is hidden.
     */
    public void init() {
        hide();
    }
}
