/*
 * Extends the base holder binding with the five month-row views; the base constructor binds the
 * shared views and the iv_biao click first.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;

public class AssetMonthAdapter$ViewHolder_ViewBinding<T extends AssetMonthAdapter.ViewHolder> extends AssetBaseAdapter$ViewHolder_ViewBinding<T> {

    @UiThread
    public AssetMonthAdapter$ViewHolder_ViewBinding(final T target, View source) {
        super(target, source);

        target.mTvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'mTvSurplusDay'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mLlrate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'mLlrate'", LinearLayout.class);
        target.mTvIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_income_title, "field 'mTvIncomeTitle'", TextView.class);
        target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind because that call sets this.target to null, and
        // reading it afterwards would give null.
        final T target = (T)this.target;
        super.unbind();

        // These fields are cleared only after super.unbind has checked for a repeated call, so a
        // second unbind throws before it reaches them.
        target.mTvSurplusDay = null;
        target.mTvType = null;
        target.mLlrate = null;
        target.mTvIncomeTitle = null;
        target.mLLContent = null;
    }
}
