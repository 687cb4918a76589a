/*
 * Finds the six views of the second annual-account page in the inflated layout and stores them on
 * the fragment after the base binding has bound its own fields. unbind reverses this by clearing
 * the same six fields once the base binding has been released.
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

public class HomeYear2Fragment_ViewBinding<T extends HomeYear2Fragment>
    extends HomeBaseFragment_ViewBinding<T> {

  @UiThread public HomeYear2Fragment_ViewBinding(T target, View source) {
    super(target, source);

    // Required lookups throw at bind time if the id is absent or the view has another type. The
    // privilege group is looked up as optional, so a layout without it leaves that field null.
    target.mRateTv = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mRateTv'", TextView.class);
    target.mDesTv = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mDesTv'", HtmlTextView.class);
    target.mPrivilegeGroup = Utils.findOptionalViewAsType(source, R.id.ll_privilege, "field 'mPrivilegeGroup'", LinearLayout.class);
    target.mIvActivity = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mIvActivity'", ImageView.class);
    target.mLayoutCircle = Utils.findRequiredView(source, R.id.layout_circle, "field 'mLayoutCircle'");
    target.mTvProductType = Utils.findRequiredViewAsType(source, R.id.tv_product_type, "field 'mTvProductType'", TextView.class);
  }

  @Override public void unbind() {
    // The target is copied to a local before super.unbind(), so the fields below are cleared on
    // this fragment whatever the base unbind does with the shared reference.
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
