/*
 * Response model for product data. The nested Data holds plain string fields plus a list of
 * ActivityModel entries, and turns three of the string codes into booleans. Each boolean check
 * compares against one exact literal, so a null code, or one in different case, reads as false.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.ActivityModel;

import java.util.List;

public class ProductDataResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Payload of the response. Fields are plain strings, restAmount and startTime included, so no
     * number or date parsing happens here.
     */
    public static class Data {
        private String startTime;

        private List<ActivityModel> activitys;

        public String getLoanTransferName() {
            return loanTransferName;
        }

        public void setLoanTransferName(String loanTransferName) {
            this.loanTransferName = loanTransferName;
        }

        /**
         * True only for the exact value "T". A null flag gives false because equals is called on
         * the literal.
         */
        public boolean isShowLoan() {
            return "T".equals(loanTransferFlag);
        }

        public String getLoanTransferFlag() {
            return loanTransferFlag;
        }

        public void setLoanTransferFlag(String loanTransferFlag) {
            this.loanTransferFlag = loanTransferFlag;
        }

        public String getProductPackageCode() {
            return productPackageCode;
        }

        public void setProductPackageCode(String productPackageCode) {
            this.productPackageCode = productPackageCode;
        }

        public String getLoanTransferUrl() {
            return loanTransferUrl;
        }

        public void setLoanTransferUrl(String loanTransferUrl) {
            this.loanTransferUrl = loanTransferUrl;
        }

        private String loanTransferUrl;
        private String loanTransferFlag;
        private String loanTransferName;
        private String productPackageCode;

        /**
         * True only when userType is exactly "N"; any other value, null included, gives false.
         */
        public boolean isNewAccount() {
            return "N".equals(userType);
        }

        /**
         * Reads the isShow code rather than a separate sale field: true only for exactly "T".
         */
        public boolean isSale() {
            return "T".equals(isShow);
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        private String userType;
        private String restAmount;
        private String isShow;


        public String getRestAmount() {
            return restAmount;
        }

        public void setRestAmount(String restAmount) {
            this.restAmount = restAmount;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Returns the stored list itself, which is null when none was set.
         */
        public List<ActivityModel> getActivitys() {
            return activitys;
        }

        public void setActivitys(List<ActivityModel> activitys) {
            this.activitys = activitys;
        }

    }
}
