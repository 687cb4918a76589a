/*
 * Compound view that inflates item_product_new_info into itself and binds a title text, a content
 * text and a question icon. Clicks on the icon arrive, through the binding's listener, at
 * onQuestionClick, which forwards them to an optional OnItemClick callback. Callers fill the texts
 * through the getters.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;

public class ProductNewInfoLinearLayout extends LinearLayout {
    @BindView(R.id.tv_info_title)
    TextView mTvInfoTitle;
    @BindView(R.id.tv_info_content)
    TextView mTvInfoContent;
    @BindView(R.id.iv_question)
    ImageView mIvQuestion;
    /**
     * Stays null until setOnItemClick is called. A click with no listener does nothing.
     */
    private OnItemClick listener;

    public ProductNewInfoLinearLayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.item_product_new_info, this));

    }

    public TextView getTvInfoTitle() {
        return mTvInfoTitle;
    }

    public void setTvInfoTitle(TextView mTvInfoTitle) {
        this.mTvInfoTitle = mTvInfoTitle;
    }

    public TextView getTvInfoContent() {
        return mTvInfoContent;
    }

    public void setTvInfoContent(TextView mTvInfoContent) {
        this.mTvInfoContent = mTvInfoContent;
    }

    public ImageView getIvQuestion() {
        return mIvQuestion;
    }

    public void setIvQuestion(ImageView mIvQuestion) {
        this.mIvQuestion = mIvQuestion;
    }

    /**
     * Wired by the binding class, which attaches a click listener to iv_question that calls this
     * method.
     */
    @OnClick(R.id.iv_question)
    public void onQuestionClick() {
        if (listener != null) {
            listener.onItemClicked();
        }
    }

    /**
     * Passing null turns the forwarding off, because onQuestionClick checks for null.
     */
    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    /**
     * The callback carries no arguments, so the receiver cannot tell which instance was clicked
     * unless it registered a separate listener per view.
     */
    public interface OnItemClick {
        void onItemClicked();
    }
}
