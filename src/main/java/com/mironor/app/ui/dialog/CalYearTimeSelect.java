/*
 * Offers four option views and works like CalQuarterTimeSelect. The clicked view's id selects a
 * tag, which goes to the host Activity's QuarterTimeCallback before the dialog is dismissed.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.QuarterTimeCallback;

public class CalYearTimeSelect extends BaseDialog {
    /**
     * Same interface as CalQuarterTimeSelect, so a host gets results from both through one
     * onQuarterTimeSelected method.
     */
    private QuarterTimeCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_year_time_select;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
    }

    @OnClick({R.id.dialog_year_1, R.id.dialog_year_2, R.id.dialog_year_3, R.id.dialog_year_4})
    public void onTimeClick(View view) {
        String tag = "";
        // An id outside these four cases leaves the initial tag unchanged.
        switch (view.getId()) {
            case R.id.dialog_year_1:
                tag = "";
                break;
            case R.id.dialog_year_2:
                tag = "";
                break;
            case R.id.dialog_year_3:
                tag = "";
                break;
            case R.id.dialog_year_4:
                tag = "";
                break;
        }
        callback.onQuarterTimeSelected(tag);
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host Activity must implement QuarterTimeCallback, or this cast throws.
        callback = (QuarterTimeCallback) activity;
    }
}
