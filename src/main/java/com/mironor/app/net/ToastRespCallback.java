/*
 * Shows a long toast on failure and picks its message: a timeout message when the cause is a
 * socket timeout, a general busy message otherwise while connected, and a no-connection message
 * when offline. Success and the start and finish hooks stay inherited no-ops.
 */
package com.mironor.app.net;

import android.app.Activity;
import android.content.Context;

import com.mironor.app.util.NetUtil;
import com.mironor.app.util.ToastUtil;

import java.net.SocketTimeoutException;

public class ToastRespCallback<T> extends ResponseCallback<T> {

    private Context context;

    public ToastRespCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Throwable throwable, int code) {
        if (throwable == null) {
            return;
        }
        throwable.printStackTrace();
        // Skips the toast when there is no context or the Activity is finishing; the stack trace
        // above is still printed.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        if (NetUtil.isNetworkConnected(context)) {
            if (throwable.getCause() instanceof SocketTimeoutException) {
                ToastUtil.showLongToast(context, "请求超时，请检查网络");
            } else {
                ToastUtil.showLongToast(context, "服务器繁忙，请稍后重试");
            }
        } else {
            ToastUtil.showLongToast(context, "没有网络连接，请检查");
        }
    }
}
