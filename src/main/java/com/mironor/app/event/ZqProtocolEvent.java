/*
 * Event that carries one LoanInfo object, given at construction and read back through getLoanInfo.
 */
package com.mironor.app.event;

import com.mironor.app.model.LoanInfo;

public class ZqProtocolEvent extends BaseEvent {
    private LoanInfo loanInfo;
    public ZqProtocolEvent(LoanInfo data) {
        this.loanInfo=data;
    }

    public LoanInfo getLoanInfo() {
        return loanInfo;
    }
}
