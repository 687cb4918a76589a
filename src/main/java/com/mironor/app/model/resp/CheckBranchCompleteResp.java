/*
 * Response deciding which prompts to show. Data carries "T" flags, three strings q, y and total, a
 * BankCard and a list of investment numbers.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.BankCard;
import java.util.List;

public class CheckBranchCompleteResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String isShowComplete;
        private String isShowContinued;
        private String isQ;
        private String isY;
        private String q;
        private String y;
        private String total;
        private BankCard bankCard;
        private List<String> investNoList;

        public String getQ() {
            return q;
        }

        public String getY() {
            return y;
        }

        public String getTotal() {
            return total;
        }

        public BankCard getBankCard() {
            return bankCard;
        }

        /**
         * Null when the reply has no list.
         */
        public List<String> getInvestNoList() {
            return investNoList;
        }

        /**
         * Each flag getter is true only for exactly "T". Null, "F" or any other value gives false,
         * so an absent field reads as not shown.
         */
        public boolean isShowComplete() {
            return "T".equals(isShowComplete);
        }

        public boolean isShowContinued() {
            return "T".equals(isShowContinued);
        }

        public boolean isQ() {
            return "T".equals(isQ);
        }

        public boolean isY() {
            return "T".equals(isY);
        }
    }
}
