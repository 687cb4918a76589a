/*
 * Binds coupon entities to list rows. The owner hands over a list and a mode through setCoupons.
 * getView then reuses or inflates a row, caches its child views in a ViewHolder stored as the
 * row's tag, and bindItem fills them from the coupon at that position. Mode 0 shows the amount as
 * a percentage, and any other mode shows it in yuan with its threshold. Usable coupons get a row
 * click that opens the main screen at a product chosen from the coupon's match type, while other
 * rows have any click listener removed.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mironor.app.R;
import com.mironor.app.model.UserCouponsListEntity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketCouponsAdapter extends BaseAdapter {

	int mode;
	/**
	 * setCoupons replaces this list by reference, so clear() empties the caller's own list rather
	 * than a copy.
	 */
	List<UserCouponsListEntity> coupons = new ArrayList<UserCouponsListEntity>();
	Context context;
	private static String yesFlag = "T", noFlag = "F";

	public TicketCouponsAdapter(Context context) {
		this.context = context;
	}
	
	/**
	 * The list only redraws when the caller follows this with notifyDataSetChanged, and mode is
	 * read again on every bind.
	 */
	public void setCoupons(List<UserCouponsListEntity> coupons,int mode) {
		this.coupons = coupons;
		this.mode = mode;
	}

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means no recycled row is available, and the holder kept as the tag
		// spares the findViewById calls when the row is reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.item_ticket_coupons, null);
			holder.sourceView = (TextView) convertView.findViewById(R.id.tv_source);
			holder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.useTypeView = (TextView) convertView.findViewById(R.id.tv_use_type);
			holder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
			holder.expireView = (TextView) convertView.findViewById(R.id.tv_expire);
			holder.divider = convertView.findViewById(R.id.v_divider);
			holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.ll_row);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		bindItem(position, holder);
		return convertView;
	}

	private void bindItem(int position, ViewHolder holder) {
		final UserCouponsListEntity entity = coupons.get(position);
		holder.sourceView.setText("来源:" + entity.getGetFrom());
		
		if(mode == 0){
			holder.amountView.setText("+"+FormatUtil.formatDecimal(entity.getAmount())+"%");
		}else{
			holder.amountView.setText(FormatUtil.formatDecimal(entity.getAmount()) + "元");
		}
		
		// The line is hidden when the use type is empty or is the literal text "null".
		if(!TextUtils.isEmpty(entity.getUseType())&&!entity.getUseType().equals("null")){
			holder.useTypeView.setVisibility(View.VISIBLE);
			if(mode == 0){
				holder.useTypeView.setText(entity.getUseType()+"");
			}else{
				// Threshold-and-discount text: the condition amount, then the formatted amount,
				// then the use type after a comma.
				holder.useTypeView.setText("满" + entity.getConditionAmount() + "减"
						+ FormatUtil.formatDecimal(entity.getAmount()) + "," + entity.getUseType());
			}
		}else{
			holder.useTypeView.setVisibility(View.GONE);
		}
		

		// A coupon counts as usable only when its use status equals the no flag and its can-use
		// flag equals the yes flag, and anything else greys the row out. If both checks below
		// match, the used label wins because it is set last.
		if (!entity.getUseStatus().equals(noFlag) || !entity.getCanUse().equals(yesFlag)) {
			holder.statusView.setBackgroundResource(R.color.gray);
			// Recycled rows may still carry a listener from an earlier usable coupon, so it is
			// removed here.
			holder.rowLayout.setOnClickListener(null);
			if (entity.getCanUse().equals(noFlag)) {
				holder.statusView.setText("已失效");
			}
			if (entity.getUseStatus().equals(yesFlag)) {
				holder.statusView.setText("已使用");
			}
			holder.divider.setVisibility(View.VISIBLE);
			holder.expireView.setText(entity.getEndTimeStr() + "失效");
		} else {
			holder.statusView.setBackgroundResource(R.drawable.bg_btn_ticket_orange);
			holder.statusView.setText("立即使用");
			holder.divider.setVisibility(View.GONE);
			holder.expireView.setText(entity.getSurplusDay() + "天后失效");
			
			// A new listener is made on each bind so that it captures this entity and not one from
			// an earlier use of the row.
			holder.rowLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The match type is compared in lower case, and any value not listed falls
					// through to the same target as q6.
					switch (entity.getMatchType().toLowerCase()) {
					case "m":
						MainActivity.startWithProductType(context, 10);
						break;
					case "q3":
						MainActivity.startWithProduct(context, 20, 22);
						break;
					case "q6":
						MainActivity.startWithProduct(context, 20, 24);
						break;
					case "q9":
						MainActivity.startWithProduct(context, 20, 26);
						break;
					case "y":
						MainActivity.startWithProductType(context, 30);
						break;
					case "all":
						MainActivity.startWithProductType(context, 10);
						break;

					default:
						MainActivity.startWithProduct(context, 20, 24);
						break;
					}
				}
			});
		}
	}

	static class ViewHolder {
		TextView sourceView, amountView, useTypeView, statusView, expireView;
		LinearLayout rowLayout;
		View divider;
	}
	
	public void clear() {
		coupons.clear();
	}

}
