/*
 * Cursor-backed adapter for funds-flow records with two row kinds. Inflows (TYPE_INTO) use the
 * income layout and view type 0, and all other rows use the cash layout with a detail panel and
 * view type 1. The base hooks createViewHolder and bindViewHolder forward to newViewHolder and
 * bindFlow, and getItem and getItemViewType read a fresh FundsFlow through getFlow.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.FundsFlow;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.FundsFlowDetailLayout;

public class FundsFlowAdapter2 extends BaseCursorAdapter {
    @Override
    public Object getItem(int position) {
        return getFlow(position);
    }

    public FundsFlow getFlow(int pos) {
        Cursor cursor = (Cursor) super.getItem(pos);
        FundsFlow flow = new FundsFlow();
        flow.loadFromCursor(cursor);
        return flow;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public BaseListAdapter.BaseViewHolder createViewHolder(ViewGroup parent, Cursor cursor) {
        return newViewHolder(parent, cursor);
    }

    @Override
    public void bindViewHolder(BaseListAdapter.BaseViewHolder viewHolder, Context context, Cursor cursor) {
        bindFlow((ViewHolder) viewHolder, context, cursor);
    }

    @Override
    public int getItemViewType(int position) {
        FundsFlow flow = getFlow(position);
        // Uses the same TYPE_INTO test as newViewHolder, so a recycled view of type 1 was built
        // from the cash layout. The result stays within 0..1, as getViewTypeCount() requires.
        return FundsFlow.TYPE_INTO.equals(flow.getManageType()) ? 0 : 1;
    }

    public void bindFlow(ViewHolder viewHolder, Context context, Cursor cursor) {
        FundsFlow flow = new FundsFlow();
        flow.loadFromCursor(cursor);
        viewHolder.mTvDate.setText(flow.getManageTime());
        if (FundsFlow.TYPE_INTO.equals(flow.getManageType())) {
            viewHolder.mTvPrice.setText("+" + FormatUtil.formatDecimal(flow.getAmount()));
        } else {
            viewHolder.mTvPrice.setText("-" + FormatUtil.formatDecimal(flow.getAmount()));
            // mDetailLayout is bound optionally and is touched only in this non-inflow branch,
            // which matches the rows that newViewHolder gives the cash layout.
            viewHolder.mDetailLayout.setTag(flow);
            viewHolder.mDetailLayout.setFundsFlow(flow);
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, Cursor cursor) {
        FundsFlow flow = new FundsFlow();
        flow.loadFromCursor(cursor);
        // The layout follows the cursor row that is current at creation time; for example, an
        // inflow row gets list_item_income_record.
        return FundsFlow.TYPE_INTO.equals(flow.getManageType()) ? new ViewHolder(parent.getContext(), R.layout.list_item_income_record) : new ViewHolder(parent.getContext(), R.layout.list_item_cash_record);
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @Nullable
        @BindView(R.id.detailLayout)
        FundsFlowDetailLayout mDetailLayout;

        public ViewHolder(Context context, int layoutId) {
            super(context, layoutId);
        }
    }

    public FundsFlowAdapter2(Context context) {
        super(context);
    }
}
