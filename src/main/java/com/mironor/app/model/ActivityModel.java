/*
 * Holds an activity's name and profit rate as strings exactly as received, with no parsing or
 * checks in the getters and setters.
 */
package com.mironor.app.model;

public class ActivityModel {
    private String activity_profit; //活动收益率
    private String activity_name;   //活动名称

    public String getActivity_name() {
        return activity_name;
    }
    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }
    public String getActivity_profit() {
        return activity_profit;
    }
    public void setActivity_profit(String activity_profit) {
        this.activity_profit = activity_profit;
    }

}
