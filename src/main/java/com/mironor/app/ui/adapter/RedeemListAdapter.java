/*
 * Lists redemption records with a cancel button on each row. bindItem fills a RedeemHolder from a
 * RedeemRecord, stores the record as the button's tag and grays out rows that are not effective. A
 * click on the button reaches cashCancel, which reads the record back from that tag. It then
 * either posts a CashRegretEvent and asks for confirmation or shows a one-button notice.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.event.CashRegretEvent;
import com.mironor.app.model.resp.RedeemList;
import com.mironor.app.ui.activity.SubscribeCashRecordActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.DefaultTwoBtDialog;

import de.greenrobot.event.EventBus;

import java.util.List;

public class RedeemListAdapter extends BaseListAdapter<RedeemList.RedeemRecord> {

    /**
     * The colors are resolved once in the constructor, so bindItem does not look them up for every
     * row.
     */
    private final int grayDarkColor;
    private final int grayDark2Color;
    private final int redColor;
    private boolean selectable = false;

    public RedeemListAdapter(Context context, List<RedeemList.RedeemRecord> data) {
        super(context, data);
        grayDarkColor = context.getResources().getColor(R.color.gray_dark);
        grayDark2Color = context.getResources().getColor(R.color.gray_dark_2);
        redColor = context.getResources().getColor(R.color.red);
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        RedeemHolder holder = new RedeemHolder(viewGroup.getContext(), R.layout.list_item_subscribe_cash_record);
        return holder.itemView;
    }

    @Override
    public void bindItem(RedeemList.RedeemRecord item, View convertView) {
        // Relies on the view's tag being the RedeemHolder built in createItemView.
        RedeemHolder holder = (RedeemHolder) convertView.getTag();
        holder.tvCashRecordDate.setText(item.getDrtime() + "  18点前");
        holder.tvCashRecordLastDate.setText(item.getEndtime());
        holder.tvCashRecordMoney.setText(item.getAmt());
        holder.tvCashRecordTime.setText(item.getCtime());
        // For example, a bank name B with number 1234 shows as "B  ***1234".
        holder.tvCashRecordBank.setText(item.getBkname() + "  ***" + item.getBkno());
        holder.tvCashRecordResult.setText(item.getPayResult());

        holder.btnCashCancel.setBackgroundResource(item.isCanCancel() ? R.drawable.bg_btn_cash_cancel : R.drawable.bg_btn_cash_cancel_gray);
        // cashCancel reads the record from this tag, so the tag must be reset on every bind, or a
        // reused row would act on its previous record.
        holder.btnCashCancel.setTag(item);
        // The cancel area is hidden once payment has succeeded and shown otherwise.
        holder.layoutCashRecordCancel.setVisibility(item.isPaySuccess() ? View.GONE : View.VISIBLE);

        // Effective rows get the white background, a red amount and gray_dark_2 text, while the
        // rest get the gray background with every colored field in gray_dark. The result text
        // color is not set in either case.
        final boolean eff = item.isEffective();

        holder.layoutCashRecord.setBackgroundResource(eff ? R.drawable.bg_cash_cancel_white : R.drawable.bg_cash_cancel_grag);
        holder.tvCashRecordDate.setTextColor(eff ? grayDark2Color : grayDarkColor);
        holder.tvCashRecordLastDate.setTextColor(eff ? grayDark2Color : grayDarkColor);
        holder.tvCashRecordMoney.setTextColor(eff ? redColor : grayDarkColor);
        holder.tvCashRecordTime.setTextColor(eff ? grayDark2Color : grayDarkColor);
        holder.tvCashRecordBank.setTextColor(eff ? grayDark2Color : grayDarkColor);
    }

    class RedeemHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_cash_record_date) TextView tvCashRecordDate;
        @BindView(R.id.tv_cash_record_last_date) TextView tvCashRecordLastDate;
        @BindView(R.id.tv_cash_record_money) TextView tvCashRecordMoney;
        @BindView(R.id.tv_cash_record_bank) TextView tvCashRecordBank;
        @BindView(R.id.tv_cash_record_result) TextView tvCashRecordResult;
        @BindView(R.id.tv_cash_record_time) TextView tvCashRecordTime;
        @BindView(R.id.btn_cash_cancel) Button btnCashCancel;
        @BindView(R.id.layout_cash_record_cancel) RelativeLayout layoutCashRecordCancel;
        @BindView(R.id.layout_cash_record) LinearLayout layoutCashRecord;
        private Context context;

        public RedeemHolder(Context context, int layoutResId) {
            super(context, layoutResId);
            this.context = context;
        }

        @OnClick(R.id.btn_cash_cancel)
        public void cashCancel(View view){
            // The cast requires the holder's context to be a SubscribeCashRecordActivity. Since
            // createItemView passes the parent's context, this holds only if the list lives in
            // that activity.
            SubscribeCashRecordActivity activity = (SubscribeCashRecordActivity)context;
            RedeemList.RedeemRecord redeemInfo =(RedeemList.RedeemRecord)view.getTag();
            if(redeemInfo == null) return;
            if(redeemInfo.isCanCancel()){
                // A cancellable record with an empty or null id does nothing. With an id, isZp
                // decides the outcome: either post the CashRegretEvent and then show a two-button
                // confirmation carrying the id, or show a one-button notice with no event.
                if(!TextUtils.isEmpty(redeemInfo.getDrId())){
                    if(redeemInfo.isZp()) {
                        EventBus.getDefault().post(new CashRegretEvent(redeemInfo));
                        DefaultTwoBtDialog.newInstance("转让退出资金已经在路上了,\n 您确定要取消已选到帐日期？", redeemInfo.getDrId(),"", "").show(activity.getSupportFragmentManager());
                    } else
                        DefaultDialog.newInstance("您本月预约取消次数过于频繁，\n无法再进行取消预约操作").show(activity.getSupportFragmentManager());
                }
            } else {
                // Records that cannot be cancelled get a one-button dialog instead.
                DefaultDialog.newInstance("该笔资金的债权已完成转让，\n不可取消").show(activity.getSupportFragmentManager());
            }
        }
    }
}
