/*
 * Shows the activity's loading dialog in onStart and dismisses it in onFinish. A delivered
 * response is routed through handleResponse. Successful responses go to the typed onSuccess(T)
 * hook, and failed ones show the server message, with code "83005" replaced by a fixed
 * identity-number prompt. Transport failures still get ToastRespCallback's toasts.
 */
package com.mironor.app.net;

import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.ui.activity.BaseActivity;

public class ProgressRespCallback<T extends BaseResponse> extends ToastRespCallback {

    private BaseActivity activity;

    public ProgressRespCallback(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public void onStart() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void onFinish() {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
    }

    public void onSuccess(T resp) {

    }

    public void handleResponse(T resp) {
        super.onSuccess(resp);
        if (resp != null) {
            if (resp.isSuccess()) {
                this.onSuccess(resp);
            } else {
                if (activity != null) {
                    if ("83005".equals(resp.getCode())) {
                        activity.showMessage("您的身份证号不正确，请重新输入");
                    } else {
                        activity.showMessage(resp.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(Object responseModel) {
        // Overrides the raw superclass method, so deliveries arrive here and are cast to T before
        // handleResponse runs.
        T resp = (T) responseModel;
        handleResponse(resp);
    }
}
