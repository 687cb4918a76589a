/*
 * Response model for a card-binding and password-free small payment query. The inherited base
 * response carries the envelope. The nested Data holds the bound card details and display flags,
 * all kept as strings, and isSuccess reads its result code.
 */
package com.mironor.app.model.resp;

public class SmallPayResp extends BaseResponse {

    /**
     * Null until setData is called, so callers must check it before reading any Data field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * "result":"",（1：绑定  其他：未绑定）
         "bankNo”:“”,（储蓄卡号）
         "lastbankNo”:“”,（上次定期购买储蓄卡号）
         "smallpaySelected”:“”,（小额免密协议显示1：显示 ，0：不显示）
         "bankName”:“”, (银行名字)
         "isShow": (是否显示免密按钮 1 显示 0不显示)
         */
        private String result;
        private String bankNo;
        private String lastbankNo;
        private String smallpaySelected;
        private String bankName;
        /**
         * isShow holds a "1" or "0" string with no boolean helper, so callers compare it
         * themselves.
         */
        private String isShow;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getLastbankNo() {
            return lastbankNo;
        }

        public void setLastbankNo(String lastbankNo) {
            this.lastbankNo = lastbankNo;
        }

        public String getSmallpaySelected() {
            return smallpaySelected;
        }

        public void setSmallpaySelected(String smallpaySelected) {
            this.smallpaySelected = smallpaySelected;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        /**
         * True only when result is exactly "1". Calling equals on the literal means a null result
         * gives false instead of throwing, and so do values such as "01" or " 1".
         */
        public boolean isSuccess() {
            return "1".equals(result);
        }

    }
}
