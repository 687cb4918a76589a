/*
 * Response model for the user's coupons. The base response wraps a Data object holding a result
 * code, an extra yield figure and a coupon list.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.UserCouponsListEntity;

import java.util.List;

/**
 * 我的优惠券
 */
public class UserCouponsResp extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * A raw string; no helper here tests it for success.
         */
        private String result;
        /**
         * A primitive double, so an absent value reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double extraYields;
        private List<UserCouponsListEntity> wkUserCouponsList;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public double getExtraYields() {
            return extraYields;
        }

        public void setExtraYields(double extraYields) {
            this.extraYields = extraYields;
        }

        public List<UserCouponsListEntity> getWkUserCouponsList() {
            return wkUserCouponsList;
        }

        public void setWkUserCouponsList(List<UserCouponsListEntity> wkUserCouponsList) {
            this.wkUserCouponsList = wkUserCouponsList;
        }
    }
}
