/*
 * Stores one privilege-capital entry as string fields and turns its codes into flags and a display
 * label. It extends the com.baoyz.orm Model base class and is marked for table mapping. isExpire,
 * isCash and isRedPacket each compare one field with a fixed code by exact equality. isPhone
 * passes the mobile check to FormatUtil.
 */
package com.mironor.app.model;

import android.text.TextUtils;

import com.baoyz.orm.Model;
import com.baoyz.orm.annotation.Table;
import com.mironor.app.util.FormatUtil;

@Table
public class PrivilegeCapital extends Model {
    public static final String TYPE_INVITE = "I";//邀请好友
    public static final String TYPE_REGISTER = "R";//被邀注册

    private String isEnd;

    private String capital;

    private String isRedeem;  //是否允许赎回 T允许 F不允许

    private String type;   // 类型

    private String mobile;   //被操作用户手机号

    private String startTime;

    private String endTime;

    public boolean isExpire() {
        // True only when isEnd is exactly "0"; any other value, or null, gives false.
        return "0".equals(getIsEnd());
    }

    public boolean isPhone() {
        return FormatUtil.isPhoneNumber(getMobile());
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public boolean isCash() {
        return "T".equals(getIsRedeem());
    }

    public String getIsRedeem() {
        return isRedeem;
    }

    public void setIsRedeem(String isRedeem) {
        this.isRedeem = isRedeem;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getTypeStr() {
        // The order of checks matters. Type "X" returns the mobile field itself, even when it is
        // null. Otherwise an empty mobile gives 系统发放 before type is read. After that, "R" gives
        // 被邀注册 and every other type, including "I", gives 邀请好友.
        return "X".equals(type) ? getMobile() : TextUtils.isEmpty(mobile) ? "系统发放" : TYPE_REGISTER.equals(type) ? "被邀注册" : "邀请好友";
    }

    public boolean isRedPacket() {
        return "X".equals(getType());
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
