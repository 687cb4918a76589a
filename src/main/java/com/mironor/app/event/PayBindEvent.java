/*
 * Immutable event carrying a card-binding payment outcome: the int status plus the code and
 * message strings, all fixed at construction with no setters.
 */
package com.mironor.app.event;

/**
 * 绑卡支付结果: status 1 成功, 0 失败
 */
public class PayBindEvent extends BaseEvent {
    private int status;
    private String code;
    private String message;

    public PayBindEvent(int status, String code, String message) {
        this.status = status;
        this.code = code;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
