/*
 * Event about bank card binding, carrying one flag that tells whether the bank card was updated.
 */
package com.mironor.app.event;

/**
 * 解绑银行卡
 */

public class SettingUpdataBank extends BaseEvent {

    private boolean bankUpdated;

    public SettingUpdataBank(boolean bankUpdated) {
        this.bankUpdated = bankUpdated;
    }

    public boolean isBankUpdated() {
        return bankUpdated;
    }
}
