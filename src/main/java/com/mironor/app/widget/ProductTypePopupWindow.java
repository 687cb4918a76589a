/*
 * Full-screen translucent popup that offers four product types as a vertical choice of text items.
 * selectByType maps a type code (20, 30 or 50, anything else meaning 10) to an item index, and
 * clicking an item goes through the same onItemClick. onItemClick marks exactly one item selected
 * with its right drawable, reports the item's type code to the listener and dismisses the popup.
 * Touches not consumed by an item also dismiss it.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.PopupWindowCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.util.ViewUtil;

/**
 * 产品类型选择框
 */
public class ProductTypePopupWindow extends PopupWindow {
    /**
     * The order month, quarter, year, special fixes indexes 0 to 3, which selectByType and
     * indexToType depend on.
     */
    @BindViews({R.id.tv_month, R.id.tv_quarter, R.id.tv_year, R.id.tv_special})
    TextView[] mTvItems;
    /**
     * The same two Drawable instances are placed on all four items, one set per window.
     */
    private final Drawable selectedDrawable;
    private final Drawable unselectedDrawable;
    /**
     * Package-private and null until setListener is called.
     */
    OnProductTypeChangeListener listener;

    public ProductTypePopupWindow(Context context) {
        super(context);
        View view = View.inflate(context, R.layout.view_product_type_popup, null);
        // The binding fills mTvItems and attaches item click listeners before the view becomes the
        // window's content.
        ButterKnife.bind(this, view);
        setContentView(view);
        // MATCH_PARENT in both dimensions lets the translucent background cover the area below the
        // anchor.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.translucent)));
        // The root only sees touches that no clickable item consumed. Returning true consumes the
        // touch after dismissing.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        selectedDrawable = context.getResources().getDrawable(R.drawable.ic_product_type_sel);
        unselectedDrawable = context.getResources().getDrawable(R.drawable.ic_product_type_nor);
    }

    /**
     * Maps a type code to an index, for example 30 to 2 and 99 to 0, then reuses the click path.
     * The listener therefore fires and dismiss runs even when the popup is not showing.
     */
    public void selectByType(int type) {
        int index;
        switch (type) {
            case 20:
                index = 1;
                break;
            case 30:
                index = 2;
                break;
            case 50:
                index = 3;
                break;
            default:
                index = 0;
        }
        // mTvItems must already be bound, which the constructor ensures.
        onItemClick(mTvItems[index]);
    }

    @OnClick({R.id.tv_month, R.id.tv_quarter, R.id.tv_year, R.id.tv_special})
    public void onItemClick(View v) {
        for (int i = 0; i < mTvItems.length; i++) {
            TextView textView = mTvItems[i];
            // Compared by identity, so only one of the bound TextViews is selected.
            if (v == textView) {
                textView.setSelected(true);
                ViewUtil.setDrawableRight(textView, selectedDrawable);
                if (listener != null) {
                    // The listener runs inside the loop, before the later items are updated and
                    // before dismiss.
                    listener.onTypeChanged(indexToType(i));
                }
            } else {
                ViewUtil.setDrawableRight(textView, unselectedDrawable);
                textView.setSelected(false);
            }
        }
        // Runs whether or not v matched an item.
        dismiss();
    }

    /**
     * Inverse of the selectByType mapping. Index 0 and any other index give 10, so
     * selectByType(99) reports 10 to the listener.
     */
    private int indexToType(int i) {
        switch (i) {
            case 1:
                return 20;
            case 2:
                return 30;
            case 3:
                return 50;
            default:
                return 10;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            // Shows the window below the anchor with zero x and y offsets and a fixed gravity
            // argument.
            PopupWindowCompat.showAsDropDown(this, anchor, 0, 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnProductTypeChangeListener listener) {
        this.listener = listener;
    }

    public interface OnProductTypeChangeListener {
        void onTypeChanged(int type);
    }
}
