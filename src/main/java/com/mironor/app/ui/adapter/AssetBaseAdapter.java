/*
 * Base for cursor-backed lists of investment rows. Each cursor row is loaded into a fresh
 * InvestDetail, which fills the shared holder fields, and then bindDetail lets subclasses fill
 * their own extra views. getItem returns that InvestDetail instead of the raw cursor. The holder's
 * image click opens loan information for rows whose shift type is TYPE_SELF.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.ui.activity.LoanInfoActivity;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.TimeUtil;
import com.mironor.app.widget.StrikeoutTextView;

public abstract class AssetBaseAdapter<T extends AssetBaseAdapter.ViewHolder> extends BaseCursorAdapter<T> {
    @Override
    public Object getItem(int i) {
        return getInvestDetail(i);
    }

    public AssetBaseAdapter(Context context) {
        super(context);
    }

    /**
     * Builds a new InvestDetail from the Cursor that the parent's getItem returns for position i,
     * so each call yields a separate object.
     */
    public InvestDetail getInvestDetail(int i) {
        InvestDetail detail = new InvestDetail();
        Cursor cursor = (Cursor) super.getItem(i);
        detail.loadFromCursor(cursor);
        return detail;
    }

    @Override
    public void bindViewHolder(T viewHolder, Context context, Cursor cursor) {
        InvestDetail d = new InvestDetail();
        d.loadFromCursor(cursor);
        viewHolder.mTvRate.setText(FormatUtil.formatDecimal(d.getCurrentYields()) + "%");
        viewHolder.mTvDate.setText(TimeUtil.formatTimestampToDate(d.getInvestTime()));
        viewHolder.mTvPrivilege.setText("特权" + FormatUtil.formatDecimal(d.getPrivateYields()) + "%");
        viewHolder.mTvMoney.setText(FormatUtil.formatDecimal(d.getAmount()));
        viewHolder.mTvIncome.setText(FormatUtil.formatDecimal(d.getRestProfit()));
        viewHolder.mTvCurrentRate.setText("当前预期年化" + FormatUtil.formatDecimal(d.getCurrentBaseYields(), "0.00") + "%");
        // A strike-through on the amount marks rows whose isExit is true.
        viewHolder.mTvMoney.setStrikeout(d.isExit());
        // The tag carries this row's InvestDetail to onBiaoClick, since the holder itself does not
        // store it.
        viewHolder.mIvBiao.setTag(d);
        // The image is visible only for isSelf rows, and it is hidden for any product code
        // starting with "Tzx" even when isSelf is true; the null check guards startsWith.
        viewHolder.mIvBiao.setVisibility(d.isSelf()?View.VISIBLE:View.GONE);
        if (d.getProductCode()!=null && d.getProductCode().startsWith("Tzx")) {
            viewHolder.mIvBiao.setVisibility(View.GONE);
        }
        viewHolder.mTvMoneyTitle.setText(d.isSelf()?"自有本金（ 元 ）":"虚拟本金（ 元 ）");
        // Runs last so a subclass can override anything set above, such as the rate text and money
        // title that the month adapter rewrites.
        bindDetail(viewHolder, d);


    }

    public void bindDetail(T viewHolder, InvestDetail d) {
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_rate)
        TextView mTvRate;
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_current_rate)
        TextView mTvCurrentRate;
        @BindView(R.id.tv_privilege)
        TextView mTvPrivilege;
        @BindView(R.id.tv_money)
        StrikeoutTextView mTvMoney;
        @BindView(R.id.tv_income)
        TextView mTvIncome;
        @BindView(R.id.tv_money_title)
        TextView mTvMoneyTitle;
        @BindView(R.id.iv_biao)
        ImageView mIvBiao;
        Context context;
        public ViewHolder(Context context, int layoutRes) {
            super(context, layoutRes);
            this.context = context;
        }
        @OnClick(R.id.iv_biao)
        public void onBiaoClick(View view) {
            InvestDetail detail = (InvestDetail) view.getTag();
            // Rows with no tag or another shift type ignore the click. The from9FBank value picks
            // between the two LoanInfoActivity launches, with "T" in any case choosing
            // startWithBank9fPid.
            if (detail != null && InvestDetail.TYPE_SELF.equals(detail.getShiftType())) {
                if (detail.getFrom9FBank().equalsIgnoreCase("T")) {
                    LoanInfoActivity.startWithBank9fPid(context, detail.getInvestNo());
                }else {
                    LoanInfoActivity.startWithPid(context, detail.getInvestNo());
                }

            }
        }
    }
}
