/*
 * Binds the Q9 page's rate, description, privilege-group and product-type views after the base
 * binding, and unbind nulls those four fields.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class HomeQuarter9Fragment_ViewBinding<T extends HomeQuarter9Fragment> extends HomeBaseFragment_ViewBinding<T> {
    @UiThread
    public HomeQuarter9Fragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_income_description, "field 'mDesTv'", HtmlTextView.class);
        // Optional lookup: if the layout has no ll_privilege, the field is left null rather than
        // failing the binding.
        target.mPrivilegeGroup = Utils.findOptionalViewAsType(source, R.id.ll_privilege, "field 'mPrivilegeGroup'", LinearLayout.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    }

    @Override
    public void unbind() {
        // Captured before super.unbind() so that the four fields below are cleared on the same
        // target.
        T target = this.target;

        super.unbind();

        target.mRateTv = null;
        target.mDesTv = null;
        target.mPrivilegeGroup = null;
        target.mTvProductType = null;
    }
}
