/*
 * Cursor adapter for messages. newView inflates a row and attaches a ViewHolder, and bindView
 * loads the current cursor row into a Message and shows its time, title, content and a read or
 * unread background. getItem returns the row at a position as a Message.
 */
package com.mironor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.model.Message;

public class MessageAdapter extends CursorAdapter {
    public MessageAdapter(Context context) {
        // Starts with no cursor, so the list is empty until one is supplied; true asks for
        // automatic requery on content changes.
        super(context, null, true);
    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = (Cursor) super.getItem(position);
        Message message = new Message();
        message.loadFromCursor(cursor);
        return message;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View itemView = View.inflate(context, R.layout.list_item_msg_read, null);
        // The new holder is not kept here. bindView gets it back through itemView.getTag(), which
        // requires the BaseViewHolder constructor to store itself as the tag.
        new ViewHolder(itemView);
        return itemView;
    }

    @Override
    public void bindView(View itemView, Context context, Cursor cursor) {
        Message message = new Message();
        message.loadFromCursor(cursor);
        ViewHolder viewHolder = (ViewHolder) itemView.getTag();
        viewHolder.tv_date.setText(message.getCreateTime());
        viewHolder.tv_content.setText(message.getContent());
        viewHolder.tv_title.setText(message.getTitle());
        viewHolder.parent.setBackgroundResource(message.isRead() ? R.drawable.slt_bg_item_msg_read : R.drawable.slt_bg_item_msg_unread);
    }

    static class ViewHolder extends BaseListAdapter.BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.parent)
        View parent;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
