/*
 * Connects ActivityCommonView to its inflated layout. It type-checks and assigns the container and
 * the three image, text and row views, and routes clicks on each row to target.onItemClick through
 * debouncing listeners. The row views are kept in their own fields so unbind can detach their
 * listeners. unbind also nulls every bound field and throws if it is called a second time.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ActivityCommonView_ViewBinding<T extends ActivityCommonView> implements Unbinder {
    protected T target;

    private View viewTab1;

    private View viewTab2;

    private View viewTab3;

    @UiThread
    public ActivityCommonView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, naming the field in the error.
        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", android.widget.LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_tab1, "method 'onItemClick'");
        viewTab1 = view;
        // Debouncing drops clicks that arrive before the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab2, "method 'onItemClick'");
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_tab3, "method 'onItemClick'");
        viewTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
        // Array order defines the tab index that setTabTitles, loadTabImage and onItemClick use:
        // element i belongs to tab i+1.
        target.mIvTabs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'mIvTabs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'mIvTabs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.iv_tab3, "field 'mIvTabs'", ImageView.class));
        target.mTvTabs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'mTvTabs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'mTvTabs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'mTvTabs'", TextView.class));
        // The row views found for click handling are found again here as an array, which initView
        // then gives layout params to.
        target.mRlTabs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.rl_tab1, "field 'mRlTabs'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rl_tab2, "field 'mRlTabs'", RelativeLayout.class), Utils.findRequiredViewAsType(source, R.id.rl_tab3, "field 'mRlTabs'", RelativeLayout.class));
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLlContainer = null;
        target.mIvTabs = null;
        target.mTvTabs = null;
        target.mRlTabs = null;

        // Listeners are detached before the references are dropped, so the views stop calling into
        // the target.
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
        viewTab3.setOnClickListener(null);
        viewTab3 = null;

        // Clearing target marks the binding as released for the guard above.
        this.target = null;
    }
}
