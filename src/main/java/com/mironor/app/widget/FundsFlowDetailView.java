/*
 * Shows one funds-flow record: bank name, amount and a timeline of item rows. Each row's state is
 * 1 or 0 depending on whether that step happened. A bank-card error shows an extra error row, plus
 * either a modify row or a modify button. Child views are bound in onFinishInflate, so
 * setFundsFlowDetail works only on an instance inflated from XML. A tap on the modify button opens
 * ModifyBankCardActivity with the stored detail.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.FundsFlowDetail;
import com.mironor.app.ui.activity.ModifyBankCardActivity;

public class FundsFlowDetailView extends android.widget.LinearLayout {

    @BindView(R.id.tv_bank_name)
    TextView mBankNameTv;
    @BindView(R.id.tv_price)
    TextView mPriceTv;
    @BindView(R.id.item_apply)
    FundsFlowDetailItemView mApplyItemView;
    @BindView(R.id.item_assign_change)
    FundsFlowDetailItemView mAssignItemView;
    @BindView(R.id.item_pay)
    FundsFlowDetailItemView mPayItemView;
    @BindView(R.id.item_bank_error)
    FundsFlowDetailItemView mBankErrorItemView;
    @BindView(R.id.item_bank_modify)
    FundsFlowDetailItemView mBankModifyItemView;
    @BindView(R.id.item_success)
    FundsFlowDetailItemView mSuccessItemView;
    @BindView(R.id.tv_modify)
    TextView mModifyTv;
    @BindView(R.id.tv_success_hint)
    TextView mSuccessTv;

    private FundsFlowDetail detail;

    public void setFundsFlowDetail(FundsFlowDetail detail) {
        this.detail = detail;

        mBankNameTv.setText(detail.getBankName());
        // The amount is shown with a leading minus; e.g. 100.00 appears as -100.00.
        mPriceTv.setText("-" + detail.getAmount());

        mApplyItemView.bindState(this.detail.hasApply() ? 1 : 0,
                this.detail.getApplyTime());
        mAssignItemView.bindState(this.detail.hasAssignChange() ? 1 : 0,
                this.detail.getAssignChangeTime());
        mPayItemView.bindState(this.detail.hasPay() ? 1 : 0,
                this.detail.getPayTime());
        mSuccessItemView.bindState(this.detail.hasSuccess() ? 1 : 0,
                this.detail.getSuccessTime());
        // The success row and modify button are reset to their defaults on each call; the error
        // branch below may then change them.
        mSuccessItemView.setVisibility(View.VISIBLE);

        mModifyTv.setVisibility(View.GONE);
        mSuccessTv.setVisibility(this.detail.hasSuccess() ? View.VISIBLE : View.GONE);

        // Three outcomes. No error hides the error and modify rows. A fixed error shows both rows
        // in state 1 with the line visible. An unfixed error shows the error row in state 2 with
        // its line hidden, hides the success and modify rows, and shows the modify button.
        if (this.detail.hasError()) {// 若卡号有误
            mBankErrorItemView.setVisibility(View.VISIBLE);
            if (this.detail.hasModify()) {// 已修改银行卡，显示信息
                mBankErrorItemView.bindState(1,
                        this.detail.getIsErrorTime()); // bank error
                mBankModifyItemView.setVisibility(View.VISIBLE);
                mBankModifyItemView.bindState(1,
                        this.detail.getModifyTime());               // bank modify
                mBankErrorItemView.setHideLine(false);
            } else {// 未修改银行卡，显示修改银行卡按钮
                mBankErrorItemView.bindState(2,
                        this.detail.getIsErrorTime()); // bank error
                mBankErrorItemView.setHideLine(true);
                mSuccessItemView.setVisibility(View.GONE);
                mBankModifyItemView.setVisibility(View.GONE);
                mModifyTv.setVisibility(View.VISIBLE);
            }
        } else {
            mBankErrorItemView.setVisibility(View.GONE);
            mBankModifyItemView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.tv_modify)
    public void onMotifyClick(View view) {
        // Opens the card editor with the last detail passed to setFundsFlowDetail.
        ModifyBankCardActivity.start(getContext(), detail);
    }

    public FundsFlowDetailView(Context context) {
        super(context);
    }

    public FundsFlowDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait until inflation has added the children looked up by id.
        ButterKnife.bind(this);
    }
}
