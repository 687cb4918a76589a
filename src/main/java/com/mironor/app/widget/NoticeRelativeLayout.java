/*
 * Builds a notice bar. Each constructor inflates view_notice into this layout and binds its views,
 * and the getters hand those views to callers to fill and show. Tapping the close icon calls
 * stop() on the notice text view, hides the notice container and sets the shared static flag
 * Const.enabled to false.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.constant.Const;

public class NoticeRelativeLayout extends RelativeLayout {

    @BindView(R.id.tv_notice)
    AutoScrollTextView2 mTvNotice;

    @BindView(R.id.iv_notice)
    ImageView mIvNotice;

    @BindView(R.id.rl_notice)
    RelativeLayout mRlNotice;

    @BindView(R.id.iv_notice_close)
    ImageView mIvNoticeClose;

    public NoticeRelativeLayout(Context context) {
        super(context);
        initView();
    }

    public NoticeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NoticeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches view_notice's views as children and returns
        // this layout, so binding against it fills the @BindView fields.
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_notice, this));
    }

    public AutoScrollTextView2 getTvNotice() {
        return mTvNotice;
    }

    public ImageView getIvNotice() {
        return mIvNotice;
    }

    public RelativeLayout getRlNotice() {
        return mRlNotice;
    }

    @OnClick(R.id.iv_notice_close)
    public void setIvNoticeClose() {
        // Skips the whole close while the fields are unbound, so the flag changes only when the
        // notice is actually hidden.
        if (mRlNotice != null && mTvNotice != null) {
            mTvNotice.stop();
            mRlNotice.setVisibility(View.GONE);
            Const.enabled = false;
        }
    }

}
