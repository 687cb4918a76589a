package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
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

import java.util.List;

/**
 * Lists provinces. A tap passes the chosen ProvinceInfo to the host's ProvinceDialogCallback and
 * closes the dialog.
 */
public class ProvinceDialog extends BaseDialog {

    @BindView(R.id.lv_list)
    ListView mListView;

    private ProvinceDialogCallback callback;

    private List<ProvinceInfo> provinces;

    /**
     * The list is kept by reference in a field and is not put into the arguments Bundle.
     */
    public static ProvinceDialog newInstance(List<ProvinceInfo> provinceInfoList) {
        ProvinceDialog provinceDialog = new ProvinceDialog();
        provinceDialog.provinces = provinceInfoList;
        return provinceDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_province;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        ProvinceAdapter provinceAdapter = new ProvinceAdapter(provinces);
        mListView.setAdapter(provinceAdapter);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement ProvinceDialogCallback.
        callback = (ProvinceDialogCallback) activity;
    }

    @OnItemClick
    @Instrumented
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reports the tap to VdsAgent before handling it.
        VdsAgent.onItemSelected(this, parent, view, position, id);
        // The item is read from the adapter, so it matches the row that was shown.
        ProvinceInfo provinceInfo = (ProvinceInfo) parent.getAdapter().getItem(position);
        // The callback runs before dismiss.
        callback.onProvinceSelected(provinceInfo);
        dismiss();
    }
}
