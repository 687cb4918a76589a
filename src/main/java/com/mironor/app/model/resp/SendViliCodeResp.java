/*
 * Wraps a Data object with a result code and an int sec; isSuccess holds only for result "1", and
 * a null result counts as failure.
 */
package com.mironor.app.model.resp;

public class SendViliCodeResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private int sec;

        public int getSec() {
            return sec;
        }

        public boolean isSuccess() {
            return "1".equals(result);
        }
    }
}
