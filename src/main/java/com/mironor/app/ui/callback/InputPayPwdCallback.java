/*
 * Single-method listener handing its implementer one String, named payPwd.
 */
package com.mironor.app.ui.callback;

public interface InputPayPwdCallback {

    void onPayPwdInput(String payPwd);

}
