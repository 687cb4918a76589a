/*
 * Groups a result string with two coupon lists, and the nested CouponsListEntity describes one
 * coupon. Only couponsName and couponsType have typed accessors. The other coupon fields are
 * declared as Object and have no accessors, so whatever fills them decides their runtime types.
 */
package com.mironor.app.model;

import java.util.List;

public class TicketCouponsEntity {

    private List<CouponsListEntity> couponsList;

    private String result;

    private List<UserCouponsListEntity> userCouponsList;

    public void setResult(String result) {
        this.result = result;
    }

    public void setCouponsList(List<CouponsListEntity> couponsList) {
        this.couponsList = couponsList;
    }

    public void setUserCouponsList(List<UserCouponsListEntity> userCouponsList) {
        this.userCouponsList = userCouponsList;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns the stored list reference itself, so a caller's changes to it show through this
     * object. It is null until setCouponsList is called.
     */
    public List<CouponsListEntity> getCouponsList() {
        return couponsList;
    }

    public List<UserCouponsListEntity> getUserCouponsList() {
        return userCouponsList;
    }

    public static class CouponsListEntity {
        
        /**
         * Declared as Object, so code reading this or the other Object fields must check or cast
         * the runtime type first.
         */
        private Object amount;
        
        private Object canUse;
        
        private Object conditionAmount;
        
        private Object couponsCode;
        
        private String couponsName;
        
        private String couponsType;
        
        private Object endTime;
        
        private Object endTimeStr;
        
        private Object getFrom;
        
        private Object matchType;
        
        private Object startTime;
        
        private Object surplusDay;
        
        private Object useStatus;
        
        private Object useTime;
        
        private Object useType;
        
        private Object userId;

        public void setCouponsType(String couponsType) {
            this.couponsType = couponsType;
        }

        public void setCouponsName(String couponsName) {
            this.couponsName = couponsName;
        }

        public String getCouponsType() {
            return couponsType;
        }

        public String getCouponsName() {
            return couponsName;
        }
    }

}
