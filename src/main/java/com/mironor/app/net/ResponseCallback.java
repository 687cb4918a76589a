/*
 * Every hook is an empty no-op, so subclasses override only the ones they need.
 */
package com.mironor.app.net;

public class ResponseCallback<T> {
    public void onStart() {
    }

    public void onFinish() {
    }

    public void onSuccess(T model) {
    }

    public void onFailure(Throwable throwable, int code) {
    }
}
