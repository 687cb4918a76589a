/*
 * Lists city names in a ListView, hands the tapped name to the host activity's CityDialogCallback,
 * then dismisses. newInstance keeps the list both in a field and as a copied string list in the
 * arguments. setupDialog falls back to the arguments when the field is empty, so the list survives
 * the fragment being recreated without newInstance.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.ui.callback.CityDialogCallback;

import java.util.ArrayList;
import java.util.List;

public class CityDialog extends BaseDialog{

    private List<String> cities;

    private CityDialogCallback callback;

    @BindView(R.id.lv_list)
    ListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_city;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // The field is null when the system re-created the fragment rather than newInstance
        // building it.
        if (cities == null && getArguments() != null) {
            cities = getArguments().getStringArrayList("cities");
        }
        mListView .setAdapter(
                new ArrayAdapter<String>(context, R.layout.list_item_text, R.id.tv_name, cities));
    }

    @Override
    public void onAttach(Activity act) {
        super.onAttach(act);
        callback = (CityDialogCallback)act;
    }

    @OnItemClick(R.id.lv_list)
    @Instrumented
    public void onItemSelected(AdapterView<?>parent,View itemView, int position, long id) {
        VdsAgent.onItemSelected(this, parent, itemView, position, id);
        // The adapter is backed by cities, so this is the name at the tapped position.
        callback.onCitySelected((String)parent.getAdapter().getItem(position));
        dismiss();
    }

    public static CityDialog newInstance(List<String> citys){
        CityDialog dialog = new CityDialog();
        dialog.cities = citys;
        Bundle args = new Bundle();
        args.putStringArrayList("cities", citys == null ? null : new ArrayList<String>(citys));
        dialog.setArguments(args);
        return dialog;

    }
}
