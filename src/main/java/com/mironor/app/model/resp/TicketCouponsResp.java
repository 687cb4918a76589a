/*
 * Response whose data field is itself a list of user coupon entries, read and replaced through
 * getUserCouponsList and setUserCouponsList.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.UserCouponsListEntity;

import java.util.List;

public class TicketCouponsResp extends BaseResponse {
    private List<UserCouponsListEntity> data;

    public List<UserCouponsListEntity> getUserCouponsList() {
        return data;
    }

    public void setUserCouponsList(List<UserCouponsListEntity> data) {
        this.data = data;
    }

}
