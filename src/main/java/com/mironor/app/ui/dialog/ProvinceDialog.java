/*
 * Lets the user pick one province from a list and reports the choice to the host activity through
 * ProvinceDialogCallback. The list reaches setupDialog either through the field set by newInstance
 * or, once that field is lost, through the Serializable copy in the arguments; a ProvinceAdapter
 * then displays it. A tap reads the item back from the adapter, passes it to the callback and
 * closes the dialog, so the host activity must implement the callback interface.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnItemClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.ui.adapter.ProvinceAdapter;
import com.mironor.app.ui.callback.ProvinceDialogCallback;

import java.util.ArrayList;
import java.util.List;

public class ProvinceDialog extends BaseDialog {

    @BindView(R.id.lv_list)
    ListView mListView;

    private ProvinceDialogCallback callback;

    /**
     * This field is null after the framework recreates the dialog, since fragment fields are not
     * restored; setupDialog then refills it from the Bundle.
     */
    private List<ProvinceInfo> provinces;

    /**
     * The list is kept by reference in a field, and a copy goes into the arguments Bundle for a
     * recreated dialog.
     */
    public static ProvinceDialog newInstance(List<ProvinceInfo> provinceInfoList) {
        ProvinceDialog provinceDialog = new ProvinceDialog();
        provinceDialog.provinces = provinceInfoList;
        Bundle args = new Bundle();
        args.putSerializable("provinces", provinceInfoList == null ? null : new ArrayList<ProvinceInfo>(provinceInfoList));
        provinceDialog.setArguments(args);
        return provinceDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_province;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setupDialog(Dialog dialog) {
        // The field takes priority, and the Bundle is read only when the field is null; a null
        // list passed to newInstance therefore reaches ProvinceAdapter as null.
        if (provinces == null && getArguments() != null) {
            provinces = (List<ProvinceInfo>) getArguments().getSerializable("provinces");
        }
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(provinces);
        mListView.setAdapter(provinceAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (ProvinceDialogCallback) activity;
    }

    @OnItemClick(R.id.lv_list)
    @Instrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // VdsAgent receives the tap before the selection is handled.
        VdsAgent.onItemSelected(this, parent, view, position, id);
        // The item is fetched from the adapter by position rather than from provinces, so it is
        // whatever the adapter returns for that row.
        ProvinceInfo provinceInfo = (ProvinceInfo) parent.getAdapter().getItem(position);
        callback.onProvinceSelected(provinceInfo);
        dismiss();
    }
}
