/*
 * Adds the required lv_list ListView to the base list binding. unbind keeps a local target before
 * calling super.unbind, and then nulls mListView through that local.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.mironor.app.R;

public class FundsFlowBaseFragment_ViewBinding<T extends FundsFlowBaseFragment> extends BaseListFragment_ViewBinding<T> {
    @UiThread
    public FundsFlowBaseFragment_ViewBinding(T target, View source) {
        super(target, source);

        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mListView = null;
    }
}
