/*
 * Extends WebActivity's binding, so super binds the parent's views first. This class then binds
 * the buy button into mBtBuy and routes its debounced clicks to onBuyClick.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class SpecialWebActivity_ViewBinding<T extends SpecialWebActivity> extends WebActivity_ViewBinding<T> {

    private View buyView;

    @UiThread
    public SpecialWebActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // One lookup serves both the field and the click method. castView then checks that the
        // view is a Button.
        View view = Utils.findRequiredView(source, R.id.bt_buy, "field 'mBtBuy' and method 'onBuyClick'");
        target.mBtBuy = Utils.castView(view, R.id.bt_buy, "field 'mBtBuy'", Button.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBuyClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target into a local before super.unbind() keeps it available for clearing
        // mBtBuy, whatever the parent does to the field.
        SpecialWebActivity target = (SpecialWebActivity) this.target;

        super.unbind();

        target.mBtBuy = null;

        buyView.setOnClickListener(null);
        buyView = null;
    }
}
