/*
 * Data turns one result string into two checks; any other value, null included, makes both
 * isSuccess and isNeedImgCode return false.
 */
package com.mironor.app.model.resp;

/**
 * 短信验证码; result 1 已发送, 2 需要图形验证码
 */
public class SmsCodeResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;

        public boolean isSuccess() {
            return "1".equals(result);
        }

        public boolean isNeedImgCode() {
            return "2".equals(result);
        }
    }
}
