/*
 * Displays one message taken from the "content" argument; arguments must be set before setup,
 * because setupDialog reads them directly.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;

public class ToastDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView mContentTv;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_toast;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        mContentTv.setText(getArguments().getString("content"));
    }
}
