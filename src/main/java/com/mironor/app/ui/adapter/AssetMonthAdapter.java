/*
 * Month-term asset list whose rows use list_item_asset_month; bindDetail restyles each row after
 * the base binding has filled it. Product codes containing "HB" get the red-packet look, with the
 * rate block, money and income title hidden. All other rows get the standard look, with those
 * views shown.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.util.FormatUtil;

public class AssetMonthAdapter extends AssetBaseAdapter<AssetMonthAdapter.ViewHolder> {
    /**
     * Top padding of the rate text for standard rows, read once from R.dimen.dp_35 in pixels.
     */
    private int topPadding;

    public AssetMonthAdapter(Context context) {
        super(context);
        topPadding=context.getResources().getDimensionPixelSize(R.dimen.dp_35);
    }

    @Override
    public void bindDetail(ViewHolder viewHolder, InvestDetail d) {

        // Rows are recycled, so each branch sets every view the other branch changes (padding,
        // text, backgrounds, visibility); leaving one out would carry a previous row's style into
        // this one.
        if(d.getProductCode() != null && d.getProductCode().contains("HB")){

            viewHolder.mTvRate.setPadding(0,0,0,0);
            // Clears the rate text that the base binding already set, since the red-packet
            // background replaces it.
            viewHolder.mTvRate.setText("");
            viewHolder.mTvRate.setBackgroundResource(R.drawable.bg_asset_privilege_item_red_packet_left);
            viewHolder.mLLContent.setBackgroundResource(R.drawable.bg_asset_privilege_item_red_packet_right);
            viewHolder.mTvType.setText("现金红包");

            viewHolder.mLlrate.setVisibility(View.GONE);
            viewHolder.mTvMoney.setVisibility(View.GONE);

            viewHolder.mTvMoneyTitle.setText("现金红包（ 元 ）");


            viewHolder.mTvIncomeTitle.setVisibility(View.GONE);

            viewHolder.mTvSurplusDay.setText("");


        }else {
            viewHolder.mTvRate.setPadding(0,topPadding,0,0);
            viewHolder.mTvRate.setText(FormatUtil.formatDecimal(d.getCurrentYields()) + "%");
            viewHolder.mTvRate.setBackgroundResource(R.drawable.bg_asset_privilege_item_left);
            viewHolder.mLLContent.setBackgroundResource(R.drawable.bg_asset_privilege_item_right);
                    // The rate text and money title repeat what the base binding set, so that a
                    // recycled row coming from the red-packet branch gets them back.
                    viewHolder.mTvType.setText( d.isSelf() ? "自有本金" : "虚拟本金");
            viewHolder.mLlrate.setVisibility(View.VISIBLE);
            viewHolder.mTvMoney.setVisibility(View.VISIBLE);

                    viewHolder.mTvMoneyTitle.setText(d.isSelf() ? "自有本金（ 元 ）" : "虚拟本金（ 元 ）");
                        viewHolder.mTvIncomeTitle.setVisibility(View.VISIBLE);
                                viewHolder.mTvIncomeTitle.setText(d.isMillion()?"活动收益（ 元 ）": "剩余可预期收益（ 元 ）");

                                        // Self-funded rows show no validity text; for other rows a
                                        // rest day of 7 gives "有效期7天".
                                        viewHolder.mTvSurplusDay.setText(d.isSelf() ? "" : "有效期"+d.getRestDay()+"天");

        }

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup, Cursor cursor) {
        return new ViewHolder(viewGroup.getContext(), R.layout.list_item_asset_month);
    }

    static class ViewHolder extends AssetBaseAdapter.ViewHolder {
        @BindView(R.id.tv_surplus_day)
        TextView mTvSurplusDay;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.ll_rate)
        LinearLayout mLlrate;
        @BindView(R.id.tv_income_title)
        TextView mTvIncomeTitle;
        @BindView(R.id.ll_content)
        LinearLayout mLLContent;

        public ViewHolder(Context context, int layoutRes) {
            super(context, layoutRes);
        }
    }
}
