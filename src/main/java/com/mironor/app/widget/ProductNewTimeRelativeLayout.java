/*
 * Compound view that inflates item_product_new_time into itself and binds nine children: three
 * text labels, three image views and three time labels. It holds no logic of its own, and callers
 * fill and style the children through the getters. Each of the three constructors stores the
 * context and then calls initView, so the view binds the same way whether it is created in code or
 * inflated from XML.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;

public class ProductNewTimeRelativeLayout extends RelativeLayout {
    @BindView(R.id.tv_today)
    TextView mTvToday;
    @BindView(R.id.tv_tomorrow)
    TextView mTvTomorrow;
    @BindView(R.id.tv_transfer)
    TextView mTvTransfer;
    @BindView(R.id.iv_rain1)
    ImageView mIvRain1;
    @BindView(R.id.iv_rain2)
    ImageView mIvRain2;
    @BindView(R.id.iv_rain3)
    ImageView mIvRain3;
    @BindView(R.id.tv_today_time)
    TextView mTvTodayTime;
    @BindView(R.id.tv_tomorrow_time)
    TextView mTvTomorrowTime;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    private Context context;

    /**
     * Constructor used when the view is created in code.
     */
    public ProductNewTimeRelativeLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Constructor the layout inflater uses when this view appears in XML.
     */
    public ProductNewTimeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Style-attribute variant. As in the other two constructors, context is stored before initView
     * so it is set when binding runs.
     */
    public ProductNewTimeRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout's children are attached under this view, and the binding searches them by id.
        // Any missing id throws at this point, during construction.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.item_product_new_time, this));
    }

    /**
     * The getters return the bound child views, which are null after the binding's unbind.
     */
    public TextView getTvToday() {
        return mTvToday;
    }

    /**
     * Like every setter here, this only swaps the field. It neither adds the new view to nor
     * removes the old view from the layout.
     */
    public void setTvToday(TextView mTvToday) {
        this.mTvToday = mTvToday;
    }

    public TextView getTvTomorrow() {
        return mTvTomorrow;
    }

    public void setTvTomorrow(TextView mTvTomorrow) {
        this.mTvTomorrow = mTvTomorrow;
    }

    public TextView getTvTransfer() {
        return mTvTransfer;
    }

    public void setTvTransfer(TextView mTvTransfer) {
        this.mTvTransfer = mTvTransfer;
    }

    public ImageView getIvRain1() {
        return mIvRain1;
    }

    /**
     * The three image views are independent fields and are not held in an array, so each is read
     * and replaced separately.
     */
    public void setIvRain1(ImageView mIvRain1) {
        this.mIvRain1 = mIvRain1;
    }

    public ImageView getIvRain2() {
        return mIvRain2;
    }

    public void setIvRain2(ImageView mIvRain2) {
        this.mIvRain2 = mIvRain2;
    }

    public ImageView getIvRain3() {
        return mIvRain3;
    }

    public void setIvRain3(ImageView mIvRain3) {
        this.mIvRain3 = mIvRain3;
    }

    public TextView getTvTodayTime() {
        return mTvTodayTime;
    }

    public void setTvTodayTime(TextView mTvTodayTime) {
        this.mTvTodayTime = mTvTodayTime;
    }

    public TextView getTvTomorrowTime() {
        return mTvTomorrowTime;
    }

    public void setTvTomorrowTime(TextView mTvTomorrowTime) {
        this.mTvTomorrowTime = mTvTomorrowTime;
    }

    public TextView getTvTransferTime() {
        return mTvTransferTime;
    }

    /**
     * Replacing a field here does not affect the binding, whose unbind still nulls the field
     * whatever it holds.
     */
    public void setTvTransferTime(TextView mTvTransferTime) {
        this.mTvTransferTime = mTvTransferTime;
    }
}
