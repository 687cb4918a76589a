/*
 * Base adapter over a List. getView inflates a row only when no reused view is passed in, then
 * always binds the item at that position through bindItemAt, which by default forwards to
 * bindItem. The constructors and setItems replace a null list with an empty ArrayList, so these
 * paths never leave items null. BaseViewHolder inflates or takes a row view, binds its annotated
 * fields and stores itself as the view's tag for later lookup.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected List<T> items;
    protected Context context;

    protected BaseListAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    protected BaseListAdapter(Context context, List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createItemView(position, parent);
        }
        bindItemAt(position, this.items.get(position), convertView);
        return convertView;
    }

    public abstract View createItemView(int position, ViewGroup parent);

    public void bindItem(T item, View view) {

    }

    /**
     * Override this when binding needs the position; the default ignores it.
     */
    public void bindItemAt(int position, T item, View view) {
        bindItem(item, view);
    }

    public void setItems(List<T> items) {
        // A null list becomes an empty one, as in the constructors.
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public static class BaseViewHolder {
        public View itemView;

        public BaseViewHolder(Context context, int resource) {
            this(View.inflate(context, resource, null));
        }

        public BaseViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            // The tag is how BaseCursorAdapter.bindView and BankAdapter-style lookups find the
            // holder again.
            itemView.setTag(this);
            this.itemView = itemView;
        }
    }
}
