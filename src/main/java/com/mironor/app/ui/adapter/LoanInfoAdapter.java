/*
 * List adapter that shows one LoanInfo per row, each value behind a Chinese label, with a protocol
 * icon only for loans that have a URL. createItemView inflates list_item_zp through a ViewHolder,
 * and bindItem fills it after finding the holder through the item view's tag. Tapping the icon
 * posts a ZqProtocolEvent for that row's LoanInfo on the default EventBus.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.event.ZqProtocolEvent;
import com.mironor.app.model.LoanInfo;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LoanInfoAdapter extends BaseListAdapter<LoanInfo> {
    public LoanInfoAdapter(List<LoanInfo> list) {
        super(list);
    }

    @Override
    public void bindItem(LoanInfo loanInfo, View itemView) {
        // Relies on the BaseViewHolder constructor having stored the holder as the item view's
        // tag.
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        viewHolder.mTvName.setText("借款方：" + loanInfo.getLoanName());
        viewHolder.mTvIdCard.setText("身份证：" + loanInfo.getLoanIdCardNo());
        viewHolder.mTvTime.setText("借款期限：" + loanInfo.getTimeLong());
        viewHolder.mTvLoanUse.setText("借款用途：" + loanInfo.getLoanUse());
        viewHolder.mTvAmount.setText("借出金额：" + loanInfo.getLoanAmount());
        viewHolder.mTvStartTime.setText("还款状态：" + loanInfo.getRepayStatusStr());
        viewHolder.mIvZqBiao.setVisibility(loanInfo.isHavaUrl() ? View.VISIBLE : View.GONE);
        // The icon's tag is set even when the icon is hidden, so a recycled row never keeps the
        // previous loan for zqClick.
        viewHolder.mIvZqBiao.setTag(loanInfo);
    }

    @Override
    public View createItemView(int pos, ViewGroup parent) {
        // pos is not used; every row uses the same layout.
        ViewHolder viewHolder = new ViewHolder(parent.getContext(), R.layout.list_item_zp);
        return viewHolder.itemView;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_id_card)
        TextView mTvIdCard;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_loan_use)
        TextView mTvLoanUse;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_start_time)
        TextView mTvStartTime;
        @BindView(R.id.iv_zq_biao)
        ImageView mIvZqBiao;

        public ViewHolder(Context context, int layoutId) {
            super(context, layoutId);
        }

        @OnClick(R.id.iv_zq_biao)
        public void zqClick(View view) {
            // The tag set in bindItem is the only link from the clicked icon back to its row.
            LoanInfo info = (LoanInfo) view.getTag();
            EventBus.getDefault().post(new ZqProtocolEvent(info));
        }
    }
}
