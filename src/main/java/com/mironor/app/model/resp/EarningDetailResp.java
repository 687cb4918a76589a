/*
 * Earnings response whose Data holds a total as a string and two URLs for the one-month and
 * three-month views, each returned unchanged and null if absent.
 */
package com.mironor.app.model.resp;

public class EarningDetailResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String totalEarning;
        private String oneMonthUrl;
        private String threeMonthUrl;

        public String getTotalEarning() {
            return totalEarning;
        }

        public String getOneMonthUrl() {
            return oneMonthUrl;
        }

        public String getThreeMonthUrl() {
            return threeMonthUrl;
        }
    }
}
