/*
 * Listener that BankDialog calls with the tapped BankList before dismissing.
 */
package com.mironor.app.ui.callback;

import com.mironor.app.model.BankList;

public interface BankDialogCallback {
    void onBankChosen(BankList bank);
}
