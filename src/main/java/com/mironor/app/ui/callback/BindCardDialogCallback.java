/*
 * Listener that BindCardDialog calls from its OK button before dismissing.
 */
package com.mironor.app.ui.callback;

public interface BindCardDialogCallback {
    void onConfirm();
}
