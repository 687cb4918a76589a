/*
 * Shows earning records from a cursor as list rows. Each row is read into a fresh EarningInfo and
 * displayed as its time plus a signed, formatted amount. BaseCursorAdapter drives the calls: it
 * asks this class to create holders that inflate the income-record layout and to bind them against
 * the cursor's current row.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.EarningInfo;
import com.mironor.app.util.FormatUtil;

public class EarningAdapter extends BaseCursorAdapter {

    public EarningAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int position) {
        return getEarningInfo(position);
    }

    @Override
    public BaseListAdapter.BaseViewHolder createViewHolder(ViewGroup parent, Cursor cursor) {
        return createEarningViewHolder(parent, cursor);
    }

    @Override
    public void bindViewHolder(BaseListAdapter.BaseViewHolder viewHolder, Context context, Cursor dataCursor) {
      bindEarningInfo((ViewHolder) viewHolder, context, dataCursor);
    }

    @Override
    public Cursor swapCursor(Cursor newCursor) {
      return super.swapCursor(newCursor);
    }

    /**
     * Builds a new EarningInfo from the cursor returned by the base getItem for this position.
     * getItem delegates here, so callers get a model object rather than the raw cursor.
     */
    public EarningInfo getEarningInfo(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        EarningInfo info = new EarningInfo();
        info.loadFromCursor(cursor);
        return info;
    }

    /**
     * The amount always gets a leading plus, so an earning of 12.5 shows as + followed by
     * formatDecimal's text for 12.5.
     */
    public void bindEarningInfo(ViewHolder viewHolder, Context context, Cursor dataCursor) {
        EarningInfo info = new EarningInfo();
        info.loadFromCursor(dataCursor);
        viewHolder.mTvDate.setText(info.getEarningTime());
        viewHolder.mTvPrice.setText("+" + FormatUtil.formatDecimal(info.getEarning()));
    }

    /**
     * The cursor is not used here, and every row uses the same layout.
     */
    public ViewHolder createEarningViewHolder(ViewGroup parent, Cursor cursor) {
      return new ViewHolder(parent.getContext(), R.layout.list_item_income_record);
    }


    /**
     * Static because it needs nothing from the adapter. The base holder takes the context and the
     * layout id.
     */
    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public ViewHolder(Context context, int resLayout) {
            super(context, resLayout);
        }
    }

}
