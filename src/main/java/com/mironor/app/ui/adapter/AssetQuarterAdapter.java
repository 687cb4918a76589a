/*
 * Quarter-term asset list whose rows use list_item_asset_quarter; bindDetail adds the rest-day
 * text, a flag label, the product category and the continue-status text. Tapping the status text
 * reads the row's InvestDetail from that view's tag. The tap then either shows a notice dialog or
 * opens DueProcessActivity for the investment number.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.constant.ContinueStatusStr;
import com.mironor.app.model.InvestDetail;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.ViewUtil;

public class AssetQuarterAdapter extends AssetBaseAdapter<AssetQuarterAdapter.ViewHolder> {
    public AssetQuarterAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindDetail(ViewHolder viewHolder, InvestDetail d) {
        ViewUtil.showRestDay(d.getRestDay(), viewHolder.mTvSurplusDay);
        // The tag is how onChangeClick finds this row's detail, since the holder's detail field is
        // filled only on click.
        viewHolder.mTvType.setTag(d);
        // Both branches set visibility, so a recycled row never keeps the previous row's label
        // state.
        if (d.getFrom9FBank().equalsIgnoreCase("T")) {
            viewHolder.mTvIs9fbank.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mTvIs9fbank.setVisibility(View.GONE);
        }
        String productCodeText = d.getProductCodeText();
        // The status text is set first. applyRestWorkDay is then called on the same view, so it
        // acts on the text already there.
        viewHolder.mTvType.setText(ContinueStatusStr.getStatusText(d.getContinueStatus()));
        ViewUtil.applyRestWorkDay(d.getRestWorkDay(), viewHolder.mTvType);
        viewHolder.mTvCategory.setText(productCodeText);

    }

    @Override
    public ViewHolder createViewHolder(ViewGroup viewGroup, Cursor cursor) {
        return new ViewHolder(viewGroup.getContext(), R.layout.list_item_asset_quarter);
    }

    class ViewHolder extends AssetBaseAdapter.ViewHolder {
        private InvestDetail detail;
        @BindView(R.id.tv_surplus_day)
        TextView mTvSurplusDay;
        @BindView(R.id.tv_type)
        TextView mTvType;
        @BindView(R.id.tv_category)
        TextView mTvCategory;
        @BindView(R.id.tv_is9fbank)
        TextView mTvIs9fbank;

        public ViewHolder(Context context, int layoutRes) {
            super(context, layoutRes);
        }

        @OnClick(R.id.tv_type)
        public void onChangeClick(View view) {
            // The context given to the holder must be a BaseActivity, because the dialogs need its
            // support fragment manager.
            BaseActivity activity = ((BaseActivity) context);
            detail = (InvestDetail) mTvType.getTag();
            // Order matters: a from9FBank value of "T" is checked before isCanUpdate, and only
            // rows that pass neither check reach DueProcessActivity with the flag true.
            if (detail.getFrom9FBank().equalsIgnoreCase("T")) {
                DefaultDialog.newInstance("请到 “示例应用” 修改续投方式").show(activity.getSupportFragmentManager());
            } else if (detail.isCanUpdate()) {
                DefaultDialog.newInstance("您已获得该笔资金的本息续投奖励，7天内不可修改到期处理方式").show(activity.getSupportFragmentManager());
            } else {
                DueProcessActivity.launch(context, detail.getInvestNo(), true);
            }
        }
    }
}
