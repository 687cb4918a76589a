/*
 * Turns an item index into a view for a wheel. getItem returns null for an index outside
 * 0..getItemsCount()-1. Otherwise it reuses convertView or inflates the item layout, and writes
 * getItemText(index) into the text view that itemTextResourceId selects.
 */
package com.mironor.app.widget.wheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Items of a WheelView: each is inflated from the item layout and shows getItemText in the
 * TextView with the item text id (or in the item itself when that id is 0).
 */
public abstract class AbstractWheelTextAdapter {

    protected Context context;
    private int itemResourceId;
    private int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    public void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /**
     * For example, with getItemsCount() of 5, index 5 or -1 gives null and no view is built. A
     * reused convertView is only retitled, so it must come from the same item layout.
     */
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            // attachToRoot is false, so parent only supplies layout parameters and the caller adds
            // the returned view itself.
            view = LayoutInflater.from(context).inflate(itemResourceId, parent, false);
        }
        // With an id of 0 the whole item view is cast, so the layout's root must then be a
        // TextView or the cast throws. With a nonzero id that the layout lacks, the text is
        // silently skipped.
        TextView textView = (TextView) (itemTextResourceId == 0 ? view : view.findViewById(itemTextResourceId));
        if (textView != null) {
            textView.setText(getItemText(index));
        }
        return view;
    }
}
