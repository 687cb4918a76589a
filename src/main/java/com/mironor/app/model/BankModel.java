/*
 * Response holder for the bank list, with a nested Data whose own result string marks success.
 */
package com.mironor.app.model;

import com.mironor.app.model.resp.BaseResponse;

import java.util.List;

/**
 * 银行列表 (缓存 bank_cache 或 assets/config/bank)
 */
public class BankModel extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private List<BankList> bankList;

        /**
         * True only when result is exactly "1"; null or any other value, such as "0", gives false.
         * This is independent of the outer BaseResponse code check.
         */
        public boolean isSuccess() {
            return "1".equals(result);
        }

        public List<BankList> getBankList() {
            return bankList;
        }
    }
}
