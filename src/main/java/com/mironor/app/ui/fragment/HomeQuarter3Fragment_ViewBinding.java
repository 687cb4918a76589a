/*
 * Looks up the rate, description and product-type views in the inflated layout and stores them in
 * a HomeQuarter3Fragment's fields after the base binding has run; unbind clears them again.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class HomeQuarter3Fragment_ViewBinding<T extends HomeQuarter3Fragment> extends HomeBaseFragment_ViewBinding<T> {
    @UiThread
    public HomeQuarter3Fragment_ViewBinding(T target, View source) {
        super(target, source);

        // Each lookup is required, so a layout missing one of these ids fails here instead of
        // leaving a null field.
        target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
        target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_income_description, "field 'mDesTv'", HtmlTextView.class);
        target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mRateTv = null;
        target.mDesTv = null;
        target.mTvProductType = null;
    }
}
