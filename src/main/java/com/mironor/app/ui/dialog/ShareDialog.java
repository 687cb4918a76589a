/*
 * Shows share options with two buttons, tv_session and tv_timeline, and a tap on either one closes
 * the dialog. setupDialog is empty and does not call super. shareEngine is taken from AppModule
 * when the dialog object is constructed.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.ShareEngine;

public class ShareDialog extends BaseDialog {

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    ShareEngine shareEngine = AppModule.getShareEngine();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected void setupDialog(Dialog dialog) {

    }

    @OnClick(R.id.tv_session)
    public void onSessionClick(View view) {
        dismiss();
    }

    @OnClick(R.id.tv_timeline)
    public void onTimelineClick(View view) {
        dismiss();
    }
}
