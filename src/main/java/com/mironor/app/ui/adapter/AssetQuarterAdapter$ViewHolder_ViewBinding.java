/*
 * Extends the base holder binding with the quarter-row views and routes clicks on tv_type to
 * onChangeClick, so the row has two click targets: iv_biao from the base class and tv_type here.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AssetQuarterAdapter$ViewHolder_ViewBinding<T extends AssetQuarterAdapter.ViewHolder>
        extends AssetBaseAdapter$ViewHolder_ViewBinding<T> {
    /**
     * Kept only so unbind can detach the tv_type listener.
     */
    private View typeView;

    @UiThread
    public AssetQuarterAdapter$ViewHolder_ViewBinding(final T target, View source) {
        super(target, source);

        target.mTvSurplusDay = Utils.findRequiredViewAsType(source, R.id.tv_surplus_day, "field 'mTvSurplusDay'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTvType' and method 'onChangeClick'");
        target.mTvType = Utils.castView(view, R.id.tv_type, "field 'mTvType'", TextView.class);
        this.typeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeClick(p0);
            }
        });
        target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvIs9fbank = Utils.findRequiredViewAsType(source, R.id.tv_is9fbank, "field 'mTvIs9fbank'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind clears this.target, and the cast to the
        // holder class gives access to its own fields.
        final AssetQuarterAdapter.ViewHolder target = (AssetQuarterAdapter.ViewHolder) this.target;
        super.unbind();

        target.mTvSurplusDay = null;
        target.mTvType = null;
        target.mTvCategory = null;
        target.mTvIs9fbank = null;

        // The base unbind removes only the iv_biao listener, so this one has to be removed here.
        this.typeView.setOnClickListener(null);
        this.typeView = null;
    }
}
