/*
 * Wraps a Data object exposing its raw result string and a smallPayUrl; there is no success check,
 * so callers interpret result themselves.
 */
package com.mironor.app.model.resp;

public class SmallPayOrderResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private String smallPayUrl;

        public String getResult() {
            return result;
        }

        public String getSmallPayUrl() {
            return smallPayUrl;
        }
    }
}
