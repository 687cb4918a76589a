package com.mironor.app.ui.callback;

public interface ChancePwdCallBack {

    void onConfirm();

    void onPwdCancel();

}
