/*
 * Data maps one result string to three mutually exclusive checks; a null or unlisted value makes
 * exist, noExist and isActRegist all return false.
 */
package com.mironor.app.model.resp;

/**
 * 手机号检查; result 1 已注册, 0 未注册, 2 活动注册 (需设置密码)
 */
public class VerifyMobileResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;

        public boolean exist() {
            return "1".equals(result);
        }

        public boolean noExist() {
            return "0".equals(result);
        }

        public boolean isActRegist() {
            return "2".equals(result);
        }
    }
}
