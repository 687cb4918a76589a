/*
 * Connects a HomeCommonFragment to its layout: it looks up the three optional buy views, wires
 * debounced click listeners on the buy layout and the info circle to onAtOnceIntoClick and
 * onInfoClick, and undoes both in unbind.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class HomeCommonFragment_ViewBinding<T extends HomeCommonFragment> extends HomeBaseFragment_ViewBinding<T> {
    private View buyLayoutView;
    private View circleView;

    @UiThread
    public HomeCommonFragment_ViewBinding(final T target, View source) {
        super(target, source);
        // The layout is looked up separately so a listener is attached only when the view exists;
        // a missing view leaves the field null and installs no click handler.
        View view = source.findViewById(R.id.ll_at_once_into);
        target.mBuyLl = Utils.findOptionalViewAsType(source, R.id.ll_at_once_into, "field 'mBuyLl'", LinearLayout.class);
        if (view != null) {
            buyLayoutView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onAtOnceIntoClick(clickedView);
                }
            });
        }

        target.mBuyTv = Utils.findOptionalViewAsType(source, R.id.tv_buy, "field 'mBuyTv'", TextView.class);
        target.mBuyTvInfo = Utils.findOptionalViewAsType(source, R.id.tv_buy_info, "field 'mBuyTvInfo'", TextView.class);

        // Same pattern for the info circle, which has no field of its own and is kept only so its
        // listener can be removed later.
        view = source.findViewById(R.id.iv_circle);
        if (view != null) {
            circleView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    target.onInfoClick(clickedView);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() so its fields can still be cleared after
        // the base unbind has run.
        T target = this.target;
        super.unbind();

        target.mBuyLl = null;
        target.mBuyTv = null;
        target.mBuyTvInfo = null;

        if (buyLayoutView != null) {
            buyLayoutView.setOnClickListener(null);
            buyLayoutView = null;
        }

        if (circleView != null) {
            circleView.setOnClickListener(null);
            circleView = null;
        }
    }
}
