/*
 * Response for confirming a cash withdrawal, with helpers that each test Data.result against one
 * code.
 */
package com.mironor.app.model.resp;

/**
 * 提现确认; result 与 CashInfoResp 同义: 0 交易密码错误, 3 成功, 5 需要验证手机
 */
public class ConfirmCashResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;

        /**
         * Any other value, null included, makes all three helpers false, so callers need a
         * fallback branch for unknown codes.
         */
        public String getResult() {
            return result;
        }

        public boolean isSucces() {
            return "3".equals(result);
        }

        public boolean isFail() {
            return "0".equals(result);
        }

        public boolean isNeedPhone() {
            return "5".equals(result);
        }
    }
}
