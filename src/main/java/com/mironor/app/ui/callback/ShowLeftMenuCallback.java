/*
 * Single no-argument listener whose only method is onShowLeftMenu, nothing more.
 */
package com.mironor.app.ui.callback;

public interface ShowLeftMenuCallback {
    void onShowLeftMenu();
}
