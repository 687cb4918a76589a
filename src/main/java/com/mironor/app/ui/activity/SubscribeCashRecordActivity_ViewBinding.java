/*
 * Adds the binding of tv_empty to mTvEmpty on top of the base list binding, and clears it on
 * unbind.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mironor.app.R;

public class SubscribeCashRecordActivity_ViewBinding<T extends SubscribeCashRecordActivity> extends BaseRefreshListActivity_ViewBinding<T> {
  @UiThread
  public SubscribeCashRecordActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind(), so the local still refers to the activity whatever the parent
    // does to this.target.
    T target = this.target;

    super.unbind();

    target.mTvEmpty = null;
  }
}
