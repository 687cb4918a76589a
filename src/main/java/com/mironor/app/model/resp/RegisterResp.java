/*
 * Registration response whose Data returns the result string and the mobile number. isSuccess is
 * true only when result is exactly "1", and null gives false.
 */
package com.mironor.app.model.resp;

public class RegisterResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private String mobile;

        public String getResult() {
            return result;
        }

        public String getMobile() {
            return mobile;
        }

        public boolean isSuccess() {
            return "1".equals(result);
        }
    }
}
