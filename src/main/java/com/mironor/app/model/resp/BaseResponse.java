/*
 * Shared code and message fields inherited by every response class.
 */
package com.mironor.app.model.resp;

/**
 * 接口返回的公共部分: code 与 message; code "300" 表示 Token 过期 (见 net/WukongClient)
 */
public class BaseResponse {
    /**
     * 成功的返回码 (本项目约定: 服务端成功时返回 "200")
     */
    public static final String CODE_SUCCESS = "200";

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Compares only the outer code with CODE_SUCCESS. Nested Data classes check their own result
     * field separately, often against "1".
     */
    public boolean isSuccess() {
        return CODE_SUCCESS.equals(code);
    }
}
