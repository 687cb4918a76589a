/*
 * One row of a record timeline. The constructor inflates the row layout, binds the date, title and
 * RecordStateView, and applies the title, initial state and line visibility from XML attributes.
 * bindState later sets the date text and state, then colors the date and title from the state.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;

/**
 * 资金流转详情的单条记录视图
 */
public class FundsFlowDetailItemView extends android.widget.LinearLayout {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recordState)
    RecordStateView mRecordState;

    public FundsFlowDetailItemView(Context context) {
        this(context, null);
    }

    public FundsFlowDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.view_funds_flow_detail_item, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FundsFlowDetailItemView);
        // Styleable indexes: 0 is the title, 3 the state (default 0) and 1 hide-line (default
        // false).
        mTvTitle.setText(typedArray.getString(0));

        mRecordState.setState(typedArray.getInt(3, 0));
        mRecordState.setHideLine(typedArray.getBoolean(1, false));
        typedArray.recycle();
    }

    /**
     * 设置当前状态及记录的时间
     */
    public void bindState(int state, String time) {
        mTvDate.setText(time);
        mRecordState.setState(state);
        if (2 == state) {// 状态为2时日期使用状态颜色，其他均为灰色
            mTvDate.setTextColor(mRecordState.getStateColor());
        } else {
            mTvDate.setTextColor(getResources().getColor(R.color.gray));
        }
        // The title takes the state color for every state, unlike the date.
        mTvTitle.setTextColor(mRecordState.getStateColor());
    }

    public void setHideLine(boolean hideLine) {
        mRecordState.setHideLine(hideLine);
    }
}
