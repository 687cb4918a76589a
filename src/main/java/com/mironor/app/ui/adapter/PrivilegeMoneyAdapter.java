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
import com.mironor.app.util.FormatUtil;

/**
 * Cursor adapter for privilege-capital rows. bindCapital reads the cursor row into a
 * PrivilegeCapital and fills a list_item_privilege holder with dates, a '+' amount, a type or
 * mobile label and gray or colored styling. createViewHolder and bindViewHolder forward to
 * newViewHolder and bindCapital, and getItem returns getCapital, a fresh PrivilegeCapital for the
 * row at a position.
 */
public class PrivilegeMoneyAdapter extends BaseCursorAdapter {
    public PrivilegeMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindViewHolder(BaseListAdapter.BaseViewHolder viewHolder, Context context, Cursor cursor) {
        bindCapital((ViewHolder) viewHolder, context, cursor);
    }

    @Override
    public BaseListAdapter.BaseViewHolder createViewHolder(ViewGroup parent, Cursor cursor) {
        return newViewHolder(parent, cursor);
    }

    @Override
    public Object getItem(int position) {
        return getCapital(position);
    }

    /**
     * Each call builds a new PrivilegeCapital from the row the base getItem returns for pos.
     */
    public PrivilegeCapital getCapital(int pos) {
        Cursor cursor = (Cursor) super.getItem(pos);
        PrivilegeCapital capital = new PrivilegeCapital();
        capital.loadFromCursor(cursor);
        return capital;
    }

    public void bindCapital(ViewHolder viewHolder, Context context, Cursor cursor) {
        PrivilegeCapital capital = new PrivilegeCapital();
        capital.loadFromCursor(cursor);
        boolean isPhone = capital.isPhone();
        viewHolder.tv_date.setText(capital.getStartTime());
        // An expired red packet shows '无' (none) as its due date; every other row shows its end
        // time.
        viewHolder.tv_due_date.setText(capital.isRedPacket() && capital.isExpire() ? "无" : capital.getEndTime());
        viewHolder.tv_left.setText("+" + FormatUtil.formatDecimal(capital.getCapital()));
        // The mobile replaces the type string only when a mobile is present and isPhone is false;
        // for example, an empty mobile always shows getTypeStr().
        if (TextUtils.isEmpty(capital.getMobile())) {
            viewHolder.tv_invite_type.setText(capital.getTypeStr());
        } else {
            viewHolder.tv_invite_type.setText(isPhone ? capital.getTypeStr() : capital.getMobile());
        }
        // tv_phone gets the formatted mobile whichever label the branch above chose.
        viewHolder.tv_phone.setText(FormatUtil.formatMobile(capital.getMobile()));

        // For red packets, the gray look and the red-packet badge follow isCash; for other types
        // they follow isExpire, and the badge is the expire image.
        if (capital.isRedPacket()) {
            viewHolder.tv_date.setBackgroundResource(capital.isCash() ? R.drawable.bg_privilege_item_top_gray : R.drawable.bg_privilege_item_top);
            viewHolder.tv_left.setBackgroundResource(capital.isCash() ? R.drawable.bg_privilege_item_bottom_left_gray : R.drawable.bg_privilege_item_bottom_left);
            viewHolder.tv_left.setTextColor(capital.isCash() ? mContext.getResources().getColor(R.color.gray_dark_high) : mContext.getResources().getColor(R.color.red));
            viewHolder.iv_expire.setVisibility(capital.isCash() ? View.VISIBLE : View.GONE);
            // Both branches set the badge image, its visibility, the backgrounds and the text
            // color, so a recycled row never keeps styling from another capital type.
            viewHolder.iv_expire.setImageResource(R.drawable.bg_privilege_red_packet);
        } else {
            boolean isExpire = capital.isExpire();
            viewHolder.tv_date.setBackgroundResource(isExpire ? R.drawable.bg_privilege_item_top_gray : R.drawable.bg_privilege_item_top);
            viewHolder.tv_left.setBackgroundResource(isExpire ? R.drawable.bg_privilege_item_bottom_left_gray : R.drawable.bg_privilege_item_bottom_left);
            viewHolder.tv_left.setTextColor(isExpire ? mContext.getResources().getColor(R.color.gray_dark_high) : mContext.getResources().getColor(R.color.red));
            viewHolder.iv_expire.setVisibility(isExpire ? View.VISIBLE : View.GONE);
            viewHolder.iv_expire.setImageResource(R.drawable.bg_privilege_expire);
        }
    }

    public ViewHolder newViewHolder(ViewGroup parent, Cursor cursor) {
        // One layout for every row; the cursor argument is not read.
        return new ViewHolder(parent.getContext(), R.layout.list_item_privilege);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_left)
        TextView tv_left;
        @BindView(R.id.tv_invite_type)
        TextView tv_invite_type;
        @BindView(R.id.tv_due_date)
        TextView tv_due_date;
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_phone)
        TextView tv_phone;
        @BindView(R.id.iv_expire)
        ImageView iv_expire;

        public ViewHolder(Context context, int layoutId) {
            super(context, layoutId);
        }
    }
}
