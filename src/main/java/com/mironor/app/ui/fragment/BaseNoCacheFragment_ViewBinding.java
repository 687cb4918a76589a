/*
 * Fills mListView and mTvNoData from the inflated layout and sets both back to null on unbind.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class BaseNoCacheFragment_ViewBinding<T extends BaseNoCacheFragment> implements Unbinder {
    protected T target;

    @UiThread
    public BaseNoCacheFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both views are required; a layout missing either id makes binding throw.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.mTvNoData = null;

        this.target = null;
    }
}
