/*
 * Response for an ID card and name check; Data.isSuccess is true only when result is exactly "1".
 */
package com.mironor.app.model.resp;

public class CheckIdCardNameResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;

        public boolean isSuccess() {
            return "1".equals(result);
        }
    }
}
