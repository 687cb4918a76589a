/*
 * Event that holds one account-detail data object, which is stored when the event is constructed.
 */
package com.mironor.app.event;

import com.mironor.app.model.resp.AccountDetailResp;

public class ProductDetailDataEvent extends BaseEvent {
    private AccountDetailResp.Data data;

    public ProductDetailDataEvent(AccountDetailResp.Data data) {
        this.data=data;
    }
}
