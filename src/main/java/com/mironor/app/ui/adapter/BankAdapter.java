/*
 * Lists bank choices. Each row is inflated once, and a ViewHolder binds its views and stores
 * itself as the row's tag; bindItem fetches that tag to fill the row for each item. Glide loads
 * the bank icon from the item's image URL, and the select view's selected state follows the
 * item's.
 */
package com.mironor.app.ui.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mironor.app.R;
import com.mironor.app.model.BankList;

import java.util.List;

public class BankAdapter extends BaseListAdapter<BankList> {
    public BankAdapter(List<BankList> items) {
        super(items);
    }

    @Override
    public View createItemView(int position, ViewGroup parent) {
        View view = View.inflate(parent.getContext(), R.layout.list_item_bank, null);
        // The result is not kept because the constructor stores the holder in the view's tag.
        new ViewHolder(view);
        return view;
    }

    @Override
    public void bindItem(BankList item, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        Glide.with(view.getContext()).load(Uri.parse(item.getImageUrl())).into(holder.iv_icon);
        holder.tv_name.setText(item.getBankName());
        // For example, amounts 5000 and 20000 give "单笔限额5000，每日限额20000".
        holder.tv_des.setText("单笔限额" + item.getAmountNum() + "，每日限额" + item.getAmountDay());
        holder.cb_select.setSelected(item.isSelected());
    }

    static class ViewHolder {
        @BindView(R.id.iv_bank_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_bank_name)
        TextView  tv_name;
        @BindView(R.id.tv_bank_des)
        TextView  tv_des;
        @BindView(R.id.cb_select)
        TextView cb_select;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
