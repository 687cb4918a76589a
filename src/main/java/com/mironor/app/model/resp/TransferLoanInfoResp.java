/*
 * Wraps a Data object with transferLoanName and transferLoanUrl as plain strings; unlike most
 * responses here it carries no result code to check.
 */
package com.mironor.app.model.resp;

public class TransferLoanInfoResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String transferLoanName;
        private String transferLoanUrl;

        public String getTransferLoanName() {
            return transferLoanName;
        }

        public String getTransferLoanUrl() {
            return transferLoanUrl;
        }
    }
}
