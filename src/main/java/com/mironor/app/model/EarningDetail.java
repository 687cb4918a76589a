/*
 * Pairs an earning amount with its time, both kept as the strings set, with no parsing.
 */
package com.mironor.app.model;

public class EarningDetail {
    private String earningTime;//收益时间
    private String earning;//收益

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;
    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;

    }

}
