/*
 * Single no-argument listener whose only method is onConfirm, nothing more.
 */
package com.mironor.app.ui.callback;

public interface ConfirmPasswordCallback {
    void onConfirm();
}
