/*
 * Lists the user's bank cards with one selectable row. Each item's selected flag drives the
 * selected state of its row's parent view, and selectCard moves that flag to a single card and
 * refreshes the list. Rows reach their views through a ViewHolder stored as the view's tag.
 */
package com.mironor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.util.FormatUtil;

import java.util.List;

public class UserBankAdapter extends BaseListAdapter<UserBankCard> {

    public UserBankAdapter(List<UserBankCard> items) {
        super(items);
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        View convertView = View.inflate(viewGroup.getContext(), R.layout.list_item_into_bank_card, null);
        new ViewHolder(convertView);
        return convertView;
    }

    @Override
    public void bindItem(UserBankCard item, View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.mTvBankName.setText(item.getBankCardName());
        holder.mTvBankNo.setText(FormatUtil.formatBankCardNo(item.getBankCardNo()));
        holder.mParent.setSelected(item.isSelected());
    }

    static class ViewHolder {
        @BindView(R.id.tv_bank_name) TextView mTvBankName;
        @BindView(R.id.tv_bank_no) TextView mTvBankNo;
        @BindView(R.id.parent) View mParent;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    public void selectCard(UserBankCard card){
        // Matches by reference, so the card must be the same instance held in items. A null card,
        // or one that is not in items, leaves every item unselected.
        for (UserBankCard item : items) {
            item.setSelected(card == item);
        }
        // Rebinding makes each visible row pick up its new selected flag through bindItem.
        notifyDataSetChanged();
    }

    public void selectCard(int position){
        selectCard(getItem(position));
    }
}
