/*
 * Immutable event pairing one investment number with its new continueStatus string. Both values
 * are stored unchanged, null included, and there are no setters.
 */
package com.mironor.app.event;

/**
 * 到期处理方式修改后发送, 资产列表更新对应投资的 continueStatus
 */
public class ContinueStatusEvent extends BaseEvent {
    private String investNo;
    private String continueStatus;

    public ContinueStatusEvent(String investNo, String continueStatus) {
        this.investNo = investNo;
        this.continueStatus = continueStatus;
    }

    public String getInvestNo() {
        return investNo;
    }

    public String getContinueStatus() {
        return continueStatus;
    }
}
