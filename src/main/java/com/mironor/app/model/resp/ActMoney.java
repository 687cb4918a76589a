/*
 * Response holder whose Data carries one amount as a string; it adds no success check beyond
 * BaseResponse.
 */
package com.mironor.app.model.resp;

/**
 * getActMoney 的返回
 */
public class ActMoney extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String amount;

        public String getAmount() {
            return amount;
        }
    }
}
