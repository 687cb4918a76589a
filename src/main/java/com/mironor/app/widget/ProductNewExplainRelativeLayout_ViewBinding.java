/*
 * ButterKnife binding for ProductNewExplainRelativeLayout, found by ButterKnife.bind through its
 * class name. The constructor looks up each of the six ids in the source view and assigns the
 * matching package-private fields of the target directly, which works because it shares the
 * target's package. unbind nulls those fields and then its own target reference.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductNewExplainRelativeLayout_ViewBinding<T extends ProductNewExplainRelativeLayout> implements Unbinder {
    protected T target;

    @UiThread
    public ProductNewExplainRelativeLayout_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted description names the field in that error.
        target.mIvExplain = Utils.findRequiredViewAsType(source, R.id.iv_explain, "field 'mIvExplain'", ImageView.class);
        target.mLlItemExplain = Utils.findRequiredViewAsType(source, R.id.ll_item_explain, "field 'mLlItemExplain'", LinearLayout.class);
        target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
        target.mRlItemExplain = Utils.findRequiredViewAsType(source, R.id.rl_item_explain, "field 'mRlItemExplain'", RelativeLayout.class);
        target.mDlItemExplain = Utils.findRequiredViewAsType(source, R.id.dl_item_explain, "field 'mDlItemExplain'", DashedLine.class);
        target.mTvItemExplain = Utils.findRequiredViewAsType(source, R.id.tv_item_explain, "field 'mTvItemExplain'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvExplain = null;
        target.mLlItemExplain = null;
        target.mIvArrow = null;
        target.mRlItemExplain = null;
        target.mDlItemExplain = null;
        target.mTvItemExplain = null;

        // Clearing the reference last marks this binding as spent for the check above.
        this.target = null;
    }
}
