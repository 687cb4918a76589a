/*
 * Immutable event carrying a payment outcome, an error code, a message and a notify URL. Values
 * are stored as passed, without checks, so result can be any int, not only 1 or 0.
 */
package com.mironor.app.event;

/**
 * 支付结果: result 1 成功, 0 失败
 */
public class PayEvent extends BaseEvent {
    private int result;
    private String errorCode;
    private String message;
    private String notifyUrl;

    public PayEvent(int result, String errorCode, String message, String notifyUrl) {
        this.result = result;
        this.errorCode = errorCode;
        this.message = message;
        this.notifyUrl = notifyUrl;
    }

    public int getResult() {
        return result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
