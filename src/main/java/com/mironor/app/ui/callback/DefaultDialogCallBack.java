/*
 * Listener with two callbacks: one without arguments, one passing a String.
 */
package com.mironor.app.ui.callback;

public interface DefaultDialogCallBack {
    void onDefaultOk();
    void onDefaultText(String defaultText);
}
