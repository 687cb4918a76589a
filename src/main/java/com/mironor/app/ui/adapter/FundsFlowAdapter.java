/*
 * Cursor-backed list adapter for funds-flow records that shows each row's manage time and a
 * signed, formatted amount. The base hooks createViewHolder and bindViewHolder forward to
 * newViewHolder and bindFlow, while getItem and getItemViewType both read the row through getFlow.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.FundsFlow;
import com.mironor.app.util.FormatUtil;

public class FundsFlowAdapter extends BaseCursorAdapter {
    public FundsFlowAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int position) {
        return getFlow(position);
    }

    /**
     * Builds a new FundsFlow on each call from the row the base getItem returns for pos, so two
     * calls never hand back the same instance.
     */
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
        // The manage type string is parsed directly as the view type. It must be an integer
        // string, or parseInt throws NumberFormatException, and by the adapter contract it must
        // lie between 0 and getViewTypeCount() - 1.
        return Integer.parseInt(flow.getManageType());
    }

    public void bindFlow(ViewHolder viewHolder, Context context, Cursor cursor) {
        FundsFlow flow = new FundsFlow();
        flow.loadFromCursor(cursor);
        viewHolder.mTvDate.setText(flow.getManageTime());
        // Only TYPE_INTO gets a '+'; every other manage type gets '-' before the formatted amount.
        if (FundsFlow.TYPE_INTO.equals(flow.getManageType())) {
            viewHolder.mTvPrice.setText("+" + FormatUtil.formatDecimal(flow.getAmount()));
        } else {
            viewHolder.mTvPrice.setText("-" + FormatUtil.formatDecimal(flow.getAmount()));
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, Cursor cursor) {
        FundsFlow flow = new FundsFlow();
        flow.loadFromCursor(cursor);
        return new ViewHolder(parent.getContext(), R.layout.list_item_income_record);
    }

    class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public ViewHolder(Context context, int layoutId) {
            super(context, layoutId);
        }
    }
}
