/*
 * Offers three option views. A tap maps the clicked view's id to a tag, hands the tag to the host
 * Activity through QuarterTimeCallback and then dismisses the dialog.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.QuarterTimeCallback;

public class CalQuarterTimeSelect extends BaseDialog {
    private QuarterTimeCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quarter_time_select;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Adds nothing to the base hook; the option views need no setup.
        super.setupDialog(dialog);
    }

    @OnClick({R.id.dialog_quarter_time_90, R.id.dialog_quarter_time_180, R.id.dialog_quarter_time_270})
    public void onTimeClick(View view) {
        String tag = "";
        // A view id outside these three cases leaves the initial tag unchanged.
        switch (view.getId()) {
            case R.id.dialog_quarter_time_90:
                tag = "";
                break;
            case R.id.dialog_quarter_time_180:
                tag = "";
                break;
            case R.id.dialog_quarter_time_270:
                tag = "";
                break;
        }
        callback.onQuarterTimeSelected(tag);
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host Activity implements QuarterTimeCallback.
        callback = (QuarterTimeCallback) activity;
    }
}
