/*
 * Lists coupons with at most one selected row, whose index selectedPosition holds, with -1 meaning
 * none. The last row always reads as a no-coupon choice, whatever its item, and other rows show
 * the coupon name and a description built from its type. setSelectedPosition changes the index and
 * rebinds every row.
 */
package com.mironor.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.model.UserCouponsListEntity;
import com.mironor.app.widget.CheckBox;

import java.util.List;

public class UserCouponsAdapter extends BaseListAdapter<UserCouponsListEntity> {

    private int selectedPosition = -1;
    public UserCouponsAdapter(List<UserCouponsListEntity> items) {
        super(items);
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        // Inflating against the parent without attaching keeps the layout params declared in the
        // row layout.
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_user_coupons, viewGroup, false);
        new ViewHolder(convertView);
        return convertView;
    }

    @Override
    public void bindItemAt(int position, UserCouponsListEntity item, View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.checkbox.setSelected(position == selectedPosition);
        // The last position is reserved for the no-discount choice, so the item list must end with
        // an entry standing for that choice.
        if(position == getCount() - 1){ //不使用优惠
                holder.tv_name.setText("不使用优惠");
                // INVISIBLE still reserves the description's space in the layout, unlike GONE.
                holder.tv_des.setVisibility(View.INVISIBLE);
        } else {
            // A reused view may come from the last row, where the description was hidden, so it is
            // made visible again here.
            holder.tv_name.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tv_des.setVisibility(View.VISIBLE);
            holder.tv_name.setText(item.getCouponsName());
            switch (item.getCouponsType()){
                case "TQ":
                    holder.tv_des.setText("+" + item.getAmount() + "%");
                    break;
                case "JX":
                    holder.tv_des.setText("+" + item.getAmount() + "%");
                    break;
                case "DX":
                    // For example, a condition amount of 100 and an amount of 10 give 满100减10.
                    holder.tv_des.setText("满" + item.getConditionAmount() + "减" + item.getAmount());
                    break;
                case "YHHD":
                    holder.tv_des.setText("");
                    break;
            }
        }
    }
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.tv_name) TextView tv_name;
        @BindView(R.id.tv_des) TextView tv_des;
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
