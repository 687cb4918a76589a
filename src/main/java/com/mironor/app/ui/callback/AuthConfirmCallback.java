/*
 * Listener that AuthConfirmDialog calls from its OK button before dismissing.
 */
package com.mironor.app.ui.callback;

public interface AuthConfirmCallback {
    void onConfirm();
}
