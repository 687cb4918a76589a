/*
 * Single-method listener handing its implementer one int, named result.
 */
package com.mironor.app.ui.callback;

public interface CashWheelCallBack {
    void onWheelResult(int result);
}
