/*
 * Payment response whose Data carries a result string and a payJson string, both returned
 * unchanged. Parsing payJson is left to the caller.
 */
package com.mironor.app.model.resp;

public class PayWeixinResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private String payJson;

        public String getResult() {
            return result;
        }

        public String getPayJson() {
            return payJson;
        }
    }
}
