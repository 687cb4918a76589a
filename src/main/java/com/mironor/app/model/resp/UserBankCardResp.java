/*
 * Wraps a Data object holding a list of UserBankCard, an errorMessage string and a result code;
 * isSuccess is true only for "1". getList returns the stored list itself, not a copy.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.UserBankCard;
import java.util.ArrayList;

public class UserBankCardResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private ArrayList<UserBankCard> list;
        private String errorMessage;

        public ArrayList<UserBankCard> getList() {
            return list;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public boolean isSuccess() {
            return "1".equals(result);
        }
    }
}
