/*
 * Lists banks in a ListView and reports the one tapped. newInstance keeps the list in a field and
 * a copy in the fragment arguments; setupDialog falls back to the arguments when the field is
 * null, as after recreation. A tap marks that bank selected, passes it to the host Activity's
 * BankDialogCallback and dismisses.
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

import com.mironor.app.R;
import com.mironor.app.model.BankList;
import com.mironor.app.ui.adapter.BankAdapter;
import com.mironor.app.ui.callback.BankDialogCallback;

import java.util.ArrayList;
import java.util.List;

public class BankDialog extends BaseDialog {

    private List<BankList> banks;

    private BankDialogCallback callback;

    @BindView(R.id.lv_bank)
    ListView mListView;

    public static BankDialog newInstance(List<BankList> banks) {
        BankDialog dialog = new BankDialog();
        dialog.banks = banks;
        Bundle args = new Bundle();
        // The copy requires BankList to be Parcelable; a null list is stored as null.
        args.putParcelableArrayList("banks", banks == null ? null : new ArrayList<BankList>(banks));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_bank;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        if (banks == null && getArguments() != null) {
            banks = getArguments().getParcelableArrayList("banks");
        }
        mListView.setAdapter(new BankAdapter(banks));
    }

    @OnItemClick(R.id.lv_bank)
    public void onBankSelected(AdapterView<?> adapterView, View view, int position, long id) {
        BankList bank = (BankList) adapterView.getAdapter().getItem(position);
        selectBank(bank);
        callback.onBankChosen(bank);
        dismiss();
    }


    /**
     * Compares by reference and needs banks to be non-null; for [A, B, C] and B, the flags become
     * false, true, false.
     */
    private void selectBank(BankList bank) {
        for (BankList item : banks) {
            item.setSelected(bank == item);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callback = (BankDialogCallback) activity;
    }
}
