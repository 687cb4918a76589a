/*
 * Shows a transfer amount with four account choices, Q3, Q6, Q9 and Y, and reports the chosen
 * code. newInstance stores the amount and callback. setupDialog resets the boxes to Q6 and prints
 * the amount. Each row's click handler clears every box before selecting its own. onForwardClick
 * reads the selection, passes it to the callback and dismisses.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.widget.CheckBox;

public class SpecialForwardDialog extends BaseDialog {
    @BindView(R.id.item_bxxt_8_select)
    CheckBox mCheckBoxQ3;
    @BindView(R.id.item_bxxt_10_select)
    CheckBox mCheckBoxQ6;
    @BindView(R.id.item_bxxt_11_select)
    CheckBox mCheckBoxQ9;
    @BindView(R.id.item_bxxt_12_select)
    CheckBox mCheckBoxY;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    private String amount;
    private Callback callback;

    public static SpecialForwardDialog newInstance(String amount, Callback callback) {
        SpecialForwardDialog dialog = new SpecialForwardDialog();
        dialog.setCallback(callback);
        dialog.amount = amount;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_special_forward;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Clearing first and then selecting Q6 makes Q6 the default, so tapping forward straight
        // away yields "Q6".
        clearSelection();
        mCheckBoxQ6.setSelected(true);
        mTvAmount.setText("转投金额(元)：" + amount);
    }

    @OnClick(R.id.bt_forward)
    public void onForwardClick(View v) {
        String account = getSelectedAccount();
        // Null only when no box is selected; the dialog then stays open and shows a long toast
        // asking for an account.
        if (account == null) {
            ToastUtil.showLongToast(context, "请选择转投账户");
        } else {
            // The callback is optional; with none set, a valid selection still dismisses the
            // dialog.
            if (callback != null) {
                callback.onSelected(account);
            }
            dismiss();
        }
    }

    private String getSelectedAccount() {
        // Checks the boxes in the order Q3, Q6, Q9, Y and returns the code of the first selected
        // one, or null if none is selected.
        return mCheckBoxQ3.isSelected() ? "Q3" : mCheckBoxQ6.isSelected() ? "Q6" : mCheckBoxQ9.isSelected() ? "Q9" : mCheckBoxY.isSelected() ? "Y" : null;
    }

    @OnClick(R.id.item_bxxt_8)
    public void onQ3Click(View v) {
        clearSelection();
        mCheckBoxQ3.setSelected(true);
    }

    @OnClick(R.id.item_bxxt_10)
    public void onQ6Click(View v) {
        clearSelection();
        mCheckBoxQ6.setSelected(true);
    }

    @OnClick(R.id.item_bxxt_11)
    public void onQ9Click(View v) {
        clearSelection();
        mCheckBoxQ9.setSelected(true);
    }

    @OnClick(R.id.item_bxxt_12)
    public void onYClick(View v) {
        clearSelection();
        mCheckBoxY.setSelected(true);
    }

    /**
     * Every selection path calls this first, so only the newly chosen box stays selected.
     */
    private void clearSelection() {
        mCheckBoxQ3.setSelected(false);
        mCheckBoxQ6.setSelected(false);
        mCheckBoxQ9.setSelected(false);
        mCheckBoxY.setSelected(false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSelected(String account);
    }
}
