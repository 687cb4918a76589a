/*
 * Listener with two no-argument callbacks that an implementer must both provide.
 */
package com.mironor.app.ui.callback;

public interface ChancePwdCallBack {

    void onFindPassword();

    void onRetryPassword();

}
