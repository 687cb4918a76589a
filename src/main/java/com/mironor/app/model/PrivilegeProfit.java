/*
 * Stores one privilege-profit entry as string fields, extending the com.baoyz.orm Model base class
 * and marked for table mapping. The TYPE_ constants are the type codes that getTypeStr maps to
 * labels. isExpire reads isEnd, and isPhone passes the mobile field to FormatUtil.
 */
package com.mironor.app.model;

import com.baoyz.orm.Model;
import com.baoyz.orm.annotation.Table;
import com.mironor.app.util.FormatUtil;

@Table
public class PrivilegeProfit extends Model {

    public static final String TYPE_FOUNDER = "X";//创始人特权
    public static final String TYPE_VIP = "T";//VIP特权
    public static final String TYPE_VIP2 = "V";//VIP终生特权
    public static final String TYPE_INVITE = "I";//邀请好友
    public static final String TYPE_REGISTER = "R";//被邀注册
    /**
     * getTypeStr gives this code the same label as TYPE_REGISTER, so "R" and "N" display the same
     * text.
     */
    public static final String TYPE_INVITED_REGISTER = "N";//被邀注册
    public static final String TYPE_RAISE_RATE = "O";//营销加息

    private String isEnd;
    private String profit;
    private String type;   // 类型

    private String mobile;   //被操作用户手机号
    private String startTime;
    private String endTime;
    private String profitName;

    public String getProfitName() {

        return profitName;
    }

    public boolean isPhone() {
        return FormatUtil.isPhoneNumber(getMobile());
    }

    public boolean isExpire() {
        return "0".equals(isEnd);
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getTypeStr() {
        // Tests the codes one by one and returns the label of the first match. A null or unlisted
        // type, such as "Z", gives 系统发放. Unlike PrivilegeCapital, the mobile field plays no part
        // in the label.
        return TYPE_INVITE.equals(type) ? "邀请好友" : TYPE_REGISTER.equals(type) ? "被邀注册" : TYPE_FOUNDER.equals(type) ? "创始人特权" : TYPE_VIP2.equals(type) ? "VIP终生特权" : TYPE_VIP.equals(type) ? "VIP特权" : TYPE_RAISE_RATE.equals(type) ? "营销加息" : TYPE_INVITED_REGISTER.equals(type) ? "被邀注册" : "系统发放";
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
