/*
 * Lists provinces by name. createItemView inflates list_item_text and attaches a ViewHolder as the
 * view's tag, and bindItem reads that tag back to set the province text.
 */
package com.mironor.app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.model.ProvinceInfo;

import java.util.List;

public class ProvinceAdapter extends BaseListAdapter<ProvinceInfo> {

    public ProvinceAdapter(List<ProvinceInfo> items) {
        super(items);
    }

    @Override
    public View createItemView(int i, ViewGroup viewGroup) {
        View convertView = View.inflate(viewGroup.getContext(), R.layout.list_item_text, null);
        // The holder is not kept here; it stays reachable through the tag it sets on the view.
        new ViewHolder(convertView);
        return convertView;
    }

    @Override
    public void bindItem(ProvinceInfo item, View convertView) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        holder.tv_name.setText(item.getProvince());
    }

    static class ViewHolder {
        @BindView(R.id.tv_name) TextView tv_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
