/*
 * Binds each InvestList to a row showing name, amount, end time and hongbao amount, plus a check
 * box that mirrors the item's selected flag. The selection is stored on the items themselves, so
 * toggleItem and setAllSelected change the models and then refresh every row, and the count, total
 * and code methods all read those same flags.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.InvestList;

import java.math.BigDecimal;
import java.util.List;

/**
 * Investments offered for the renewal red packet, each with a selection the list toggles. The
 * total is the sum of the selected items' hongbaoAmount.
 */
public class VoteAdapter extends BaseListAdapter<InvestList> {

    public VoteAdapter(List<InvestList> items) {
        super(items);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        return new ViewHolder(parent.getContext()).itemView;
    }

    @Override
    public void bindItem(InvestList item, View view) {
        // The row's tag is cast to ViewHolder, so every view passed in must carry one.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.mTvName.setText(item.getProductName());
        holder.mTvAmount.setText(item.getAmount());
        holder.mTvEndTime.setText(item.getEndTimeStr());
        holder.mTvHongbao.setText(item.getHongbaoAmount());
        holder.mCbSelect.setChecked(item.isSelected());
    }

    public void toggleItem(int position) {
        InvestList item = items.get(position);
        item.setSelected(!item.isSelected());
        notifyDataSetChanged();
    }

    public void setAllSelected(boolean selected) {
        for (InvestList item : items) {
            item.setSelected(selected);
        }
        notifyDataSetChanged();
    }

    private int getSelectedCount() {
        int count = 0;
        for (InvestList item : items) {
            if (item.isSelected()) count++;
        }
        return count;
    }

    /**
     * count comes from the caller, for example the list size: with 5 items and all 5 selected this
     * returns true, with 4 selected it returns false.
     */
    public boolean isAllSelected(int count) {
        return getSelectedCount() == count;
    }

    public boolean isNoneSelected() {
        return getSelectedCount() == 0;
    }

    public String getTotalAmount() {
        BigDecimal total = BigDecimal.ZERO;
        for (InvestList item : items) {
            // Empty or null amounts are skipped; a non-numeric amount makes the BigDecimal
            // constructor throw NumberFormatException.
            if (item.isSelected() && !TextUtils.isEmpty(item.getHongbaoAmount())) {
                // BigDecimal keeps decimal strings exact: "1.5" plus "2.25" gives "3.75", with no
                // binary floating-point error.
                total = total.add(new BigDecimal(item.getHongbaoAmount()));
            }
        }
        // toPlainString never uses exponent notation; with nothing selected the result is "0".
        return total.toPlainString();
    }

    /**
     * The invest numbers of the selected items, separated by commas.
     */
    public String getSelectedCodes() {
        StringBuilder codes = new StringBuilder();
        for (InvestList item : items) {
            if (item.isSelected()) {
                // A comma goes before every code except the first, so selected codes A and B give
                // "A,B", and no selection gives an empty string.
                if (codes.length() > 0) codes.append(",");
                codes.append(item.getInvestNo());
            }
        }
        return codes.toString();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_end_time)
        TextView mTvEndTime;
        @BindView(R.id.tv_hongbao)
        TextView mTvHongbao;
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;

        public ViewHolder(Context context) {
            super(context, R.layout.list_item_vote);
        }
    }
}
