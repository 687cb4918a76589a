/*
 * Shows privilege rows read from a cursor. bindViewHolder loads each row into a PrivilegeProfit
 * and fills the holder's text, backgrounds, colors and expiry icon, while getItem turns the row at
 * a position into a PrivilegeCapital instead. createViewHolder builds a ViewHolder from
 * list_item_privilege, whose @BindView fields match the ids in that layout.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.PrivilegeCapital;
import com.mironor.app.model.PrivilegeProfit;
import com.mironor.app.util.FormatUtil;

public class PrivilegeRateAdapter extends BaseCursorAdapter<PrivilegeRateAdapter.ViewHolder> {

    public PrivilegeRateAdapter(Context context) {
        super(context);
    }

    @Override
    public Object getItem(int i) {
        return getCapital(i);
    }

    /**
     * Builds a new PrivilegeCapital on every call from the cursor that super.getItem returns for
     * the position, so no result is cached between calls.
     */
    public PrivilegeCapital getCapital(int position){
        final PrivilegeCapital capital = new PrivilegeCapital();
        capital.loadFromCursor((Cursor) super.getItem(position));
        return capital;
    }

    @Override
    public void bindViewHolder(ViewHolder vh, Context context, Cursor cursor) {
        final PrivilegeProfit profit = new PrivilegeProfit();
        profit.loadFromCursor(cursor);
        vh.tv_date.setText(profit.getStartTime()); //起始日期
        String endTime = profit.getEndTime();
        // An empty or null end time shows a fixed permanent-validity label instead of a date.
        vh.tv_due_date.setText(TextUtils.isEmpty(endTime) ? "永久有效" : endTime);
        String left = FormatUtil.formatRate(profit.getProfit());
        // For example, a formatted rate of 1.5 shows as +1.5%, while an empty result leaves the
        // field blank.
        vh.tv_left.setText(TextUtils.isEmpty(left) ? "" : "+" + left + "%"); //权益
        vh.tv_phone.setText(FormatUtil.formatMobile(profit.getMobile()));
        String type = profit.getTypeStr();
        vh.tv_invite_type.setText(type);
        // Rows of this one type show no phone number, overriding the text set just above.
        if(type.equals("VIP终生特权")){
            vh.tv_phone.setText("");
        }
        // Expired rows switch both backgrounds and the rate color to gray and show the expiry
        // icon. Each of these four settings is made in both cases, so a reused row keeps nothing
        // from its previous item.
        final boolean expire = profit.isExpire();
        vh.tv_date.setBackgroundResource(expire ? R.drawable.bg_privilege_item_top_gray : R.drawable.bg_privilege_item_top);
        vh.tv_left.setBackgroundResource(expire ? R.drawable.bg_privilege_item_bottom_left_gray : R.drawable.bg_privilege_item_bottom_left);
        vh.tv_left.setTextColor(expire ? mContext.getResources().getColor(R.color.gray_dark_high) : mContext.getResources().getColor(R.color.red));
        vh.iv_expire.setVisibility(expire ? View.VISIBLE : View.GONE);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup, Cursor cursor) {
        return new ViewHolder(viewGroup.getContext(), R.layout.list_item_privilege);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_left) TextView tv_left;
        @BindView(R.id.tv_invite_type) TextView tv_invite_type;
        @BindView(R.id.tv_due_date) TextView tv_due_date;
        @BindView(R.id.tv_date) TextView tv_date;
        @BindView(R.id.tv_phone) TextView tv_phone;
        @BindView(R.id.iv_expire) ImageView iv_expire;
        public ViewHolder(Context context, int id) {
            super(context, id);
        }
    }
}
