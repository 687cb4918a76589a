/*
 * Compound view that inflates item_product_new_explain into itself and binds its children through
 * ButterKnife. Callers can show or hide the arrow icon and call addExplains to replace the single
 * explain text and dashed line with a row of styled label TextViews. The getters and setters
 * expose the bound child views. Every other method dereferences the bound fields, so the
 * constructor's initView must have run first.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.util.DimenUtil;

import java.util.List;

public class ProductNewExplainRelativeLayout extends RelativeLayout {
    @BindView(R.id.iv_explain)
    ImageView mIvExplain;
    @BindView(R.id.ll_item_explain)
    LinearLayout mLlItemExplain;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.rl_item_explain)
    RelativeLayout mRlItemExplain;
    @BindView(R.id.dl_item_explain)
    DashedLine mDlItemExplain;
    @BindView(R.id.tv_item_explain)
    TextView mTvItemExplain;
    /**
     * Kept for the dp conversions and for creating label TextViews in addExplains.
     */
    private Context context;

    public ProductNewExplainRelativeLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout to this view and returns this, so
        // ButterKnife looks up the ids among the attached children.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.item_product_new_explain, this));
    }

    public void hideArrow() {
        mIvArrow.setVisibility(GONE);
    }

    public void showArrow() {
        mIvArrow.setVisibility(VISIBLE);
    }

    /**
     * Children are only appended and existing ones are never removed, so a second call adds a
     * second set of labels. The list must not be null, because the for-each loop dereferences it.
     */
    public void addExplains(List<String> explains) {
        mTvItemExplain.setVisibility(GONE);
        mDlItemExplain.setVisibility(GONE);
        // Converted once before the loop: a 10dp right margin separates labels, and 6dp horizontal
        // and 3dp vertical padding sit inside each label.
        int rightSpace = DimenUtil.dp2px(context, 10);
        int hSpace = DimenUtil.dp2px(context, 6);
        int vSpace = DimenUtil.dp2px(context, 3);
        for (String explain : explains) {
            // TextUtils.isEmpty is true for both null and "", so such entries produce no label.
            if (!TextUtils.isEmpty(explain)) {
                TextView textView = new TextView(context);
                textView.setText(explain);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, rightSpace, 0);
                textView.setLayoutParams(params);
                textView.setBackgroundResource(R.drawable.shape_green_explain);
                textView.setTextColor(0xff1cc7b9);
                textView.setPadding(hSpace, vSpace, hSpace, vSpace);
                // The single-argument setTextSize takes scaled pixels (sp).
                textView.setTextSize(11);
                mLlItemExplain.addView(textView);
            }
        }
    }

    public ImageView getIvExplain() {
        return mIvExplain;
    }

    /**
     * The setters only replace the field. They do not add or remove anything in the displayed
     * hierarchy, so later calls such as hideArrow act on the replacement view.
     */
    public void setIvExplain(ImageView mIvExplain) {
        this.mIvExplain = mIvExplain;
    }

    public LinearLayout getLlItemExplain() {
        return mLlItemExplain;
    }

    public void setLlItemExplain(LinearLayout mLlItemExplain) {
        this.mLlItemExplain = mLlItemExplain;
    }

    public ImageView getIvArrow() {
        return mIvArrow;
    }

    public void setIvArrow(ImageView mIvArrow) {
        this.mIvArrow = mIvArrow;
    }

    public RelativeLayout getRlItemExplain() {
        return mRlItemExplain;
    }

    public void setRlItemExplain(RelativeLayout mRlItemExplain) {
        this.mRlItemExplain = mRlItemExplain;
    }

    public DashedLine getDlItemExplain() {
        return mDlItemExplain;
    }

    public void setDlItemExplain(DashedLine mDlItemExplain) {
        this.mDlItemExplain = mDlItemExplain;
    }

    public TextView getTvItemExplain() {
        return mTvItemExplain;
    }

    public void setTvItemExplain(TextView mTvItemExplain) {
        this.mTvItemExplain = mTvItemExplain;
    }
}
