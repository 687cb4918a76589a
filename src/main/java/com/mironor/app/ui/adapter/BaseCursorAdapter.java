/*
 * CursorAdapter base that splits row handling into holder creation and holder binding. newView
 * asks the subclass for a holder and returns its itemView, and bindView gets the holder back from
 * the view's tag. This relies on BaseViewHolder tagging its itemView with itself.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseCursorAdapter<T extends BaseListAdapter.BaseViewHolder> extends CursorAdapter {
	public BaseCursorAdapter(Context context) {
		// Starts with no cursor, and the true flag asks for auto-requery.
		super(context, null, true);
	}

	public abstract void bindViewHolder(T holder, Context context, Cursor cursor);

	public abstract T createViewHolder(ViewGroup parent, Cursor cursor);

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		T holder = createViewHolder(parent, cursor);
		return holder.itemView;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		T holder = (T) view.getTag();
		bindViewHolder(holder, context, cursor);
	}
}
