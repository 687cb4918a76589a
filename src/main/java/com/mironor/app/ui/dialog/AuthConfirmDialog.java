/*
 * Shows the two strings given to newInstance in two text views, with OK and Cancel buttons. OK
 * notifies the host Activity, which onAttach casts to AuthConfirmCallback, and then dismisses;
 * Cancel only dismisses.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.callback.AuthConfirmCallback;
import com.mironor.app.widget.HtmlTextView;

public class AuthConfirmDialog extends BaseDialog {
    private String name;
    private String idCard;

    private AuthConfirmCallback callback;

    @BindView(R.id.tv_name)
    HtmlTextView mNameTv;

    @BindView(R.id.tv_id_card)
    HtmlTextView mIdCardTv;

    /**
     * The values are kept in fields only, not in fragment arguments.
     */
    public static AuthConfirmDialog newInstance(String name, String idCard) {
        AuthConfirmDialog dialog = new AuthConfirmDialog();
        dialog.name = name;
        dialog.idCard = idCard;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_auth_confirm;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        // String concatenation turns a null name or idCard into the text "null".
        mNameTv.setText("" + name );
        mIdCardTv.setText("" + idCard);
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        callback.onConfirm();
        dismiss();
    }

    @OnClick(R.id.bt_cancel)
    public void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host Activity does not implement AuthConfirmCallback.
        callback = (AuthConfirmCallback) activity;
    }
}
