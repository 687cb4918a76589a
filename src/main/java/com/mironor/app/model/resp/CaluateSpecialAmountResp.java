/*
 * Response holder whose Data returns two strings, an expiring special amount and an extra yield.
 * Both are unparsed, null if absent, and there is no result check of its own.
 */
package com.mironor.app.model.resp;

public class CaluateSpecialAmountResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String expireSpecialAmount;
        private String extraYield;

        public String getExpireSpecialAmount() {
            return expireSpecialAmount;
        }

        public String getExtraYield() {
            return extraYield;
        }
    }
}
