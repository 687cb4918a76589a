/*
 * Event that carries one redemption record, given at construction and read back through getRecord,
 * for the redemption-cancel case.
 */
package com.mironor.app.event;

import com.mironor.app.model.resp.RedeemList;

/**
 * 悔定提现.
 */
public class CashRegretEvent extends BaseEvent {
    private RedeemList.RedeemRecord record;

    public CashRegretEvent(RedeemList.RedeemRecord record) {
        this.record = record;
    }

    public RedeemList.RedeemRecord getRecord() {
        return record;
    }
}
