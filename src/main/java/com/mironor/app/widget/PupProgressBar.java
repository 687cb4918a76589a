/*
 * FrameLayout container whose children are bound once inflation finishes: a floating label, start
 * and end texts, and the inner ProgressBar. setProgress pushes a value to the inner bar and sets
 * the label through the PupTextEvaluator. When the size changes, onSizeChanged animates progress
 * from 0 up to the stored value and moves the label horizontally. setPupTextEvaluator must be
 * called before any setProgress.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.mironor.app.R;
import com.mironor.app.util.DimenUtil;

public class PupProgressBar extends FrameLayout {
    private int progress;
    /**
     * Required before setProgress, which calls it without a null check.
     */
    private PupTextEvaluator textEvaluator;

    @BindView(R.id.tv_pup)
    TextView mPupTv;
    @BindView(R.id.tv_start)
    TextView mStartTv;
    @BindView(R.id.tv_end)
    TextView mEndTv;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;

    protected PupProgressBar() {
        super(null);
    }

    public PupProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding with only this works because inflation has already added the children that the
        // ids refer to.
        ButterKnife.bind(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int duration = 800;

        // animates the bar up to the current progress and slides the label along
        ObjectAnimator animator = ObjectAnimator.ofInt(this, "progress", 0, progress);
        animator.setDuration(duration);
        animator.start();

        float fraction = progress / 100f;
        // Bar width less 20dp, scaled by the fraction. Nothing below reads this value.
        int progressWidth = (int) (fraction * (mProgressBar.getMeasuredWidth() - DimenUtil.dp2px(getContext(), 20)));
        // Start position: 20dp from the left, with the label centred on that point.
        int x = DimenUtil.dp2px(getContext(), 20) - mPupTv.getMeasuredWidth() / 2;
        // Track length is w less 40dp and horizontal padding. For example, if 40dp converts to
        // 120px, padding is 0, w is 420 and progress is 50, the offset is 150.
        float offset = (int) (fraction * (w - DimenUtil.dp2px(getContext(), 40) - getPaddingLeft() - getPaddingRight()));
        // This value is used as the horizontal target. The (1 - fraction) times bar height term
        // adds to the offset, for example 0.5 × 20 + 150 = 160.
        int y = (int) ((1 - fraction) * mProgressBar.getMeasuredHeight() + offset);
        // The label jumps to the start position before animating toward the target over the same
        // 800 ms as the bar.
        ViewHelper.setX(mPupTv, x);
        ViewPropertyAnimator.animate(mPupTv).x((float) y).setDuration(duration).start();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        mProgressBar.setProgress(progress);
        // The evaluator receives the fraction, so 75 is passed as 0.75.
        mPupTv.setText(textEvaluator.evaluate(progress / 100f));
    }

    public void setPupTextEvaluator(PupTextEvaluator pupTextEvaluator) {
        this.textEvaluator = pupTextEvaluator;
    }

    public interface PupTextEvaluator {
        String evaluate(float fraction);
    }
}
