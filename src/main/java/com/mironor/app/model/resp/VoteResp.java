/*
 * Wraps a Data object with a hongbaoAmount string and a list of InvestList, the item type
 * VoteAdapter displays.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.InvestList;
import java.util.List;

public class VoteResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String hongbaoAmount;
        private List<InvestList> investList;

        public String getHongbaoAmount() {
            return hongbaoAmount;
        }

        public List<InvestList> getInvestList() {
            return investList;
        }

        /**
         * A null list and an empty list both give false, so one call covers both cases before
         * getInvestList is read.
         */
        public boolean noEmpty() {
            return investList != null && !investList.isEmpty();
        }
    }
}
