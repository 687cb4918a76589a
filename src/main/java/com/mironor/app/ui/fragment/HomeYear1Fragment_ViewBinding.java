/*
 * Binds the one-year page's six view fields after the base binding, and unbind nulls the same six
 * fields.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class HomeYear1Fragment_ViewBinding<T extends HomeYear1Fragment> extends HomeBaseFragment_ViewBinding<T> {
    @UiThread
    public HomeYear1Fragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
        // Looks up tv_description, not tv_income_description as the quarter pages do, so the
        // layout must carry that id.
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDesTv'", HtmlTextView.class);
        // Optional: mPrivilegeGroup stays null when the layout lacks ll_privilege.
        target.mPrivilegeGroup = Utils.findOptionalViewAsType(source, R.id.ll_privilege, "field 'mPrivilegeGroup'", LinearLayout.class);
        target.mIvActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
        // Bound as a plain View, with no type check.
        target.mLayoutCircle = Utils.findRequiredView(source, R.id.layout_circle, "field 'mLayoutCircle'");
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so that the fields below are nulled on this same target.
        T target = this.target;

        super.unbind();

        target.mRateTv = null;
        target.mDesTv = null;
        target.mPrivilegeGroup = null;
        target.mIvActivity = null;
        target.mLayoutCircle = null;
        target.mTvProductType = null;
    }
}
