/*
 * Carries one coupon record as plain fields with getters and setters and no logic of its own.
 * Name, code and type start as empty strings, the other strings start null, and the numbers start
 * at zero until a setter runs. No field is derived from another here, so any value shown to the
 * user comes straight from whatever filled this object.
 */
package com.mironor.app.model;

public class UserCouponsListEntity {
    /**
     * These three start as "" rather than null, so their getters never return null before a setter
     * runs, unlike the later String fields.
     */
    private String couponsName = "";
    private String couponsCode = "";
    private String couponsType = "";
    /**
     * Both times stay 0 until set; this class does not fix their unit or check that endTime
     * follows startTime.
     */
    private long startTime;
    private long endTime;
    /**
     * The amount is a double while conditionAmount is an int, so comparing them widens the int.
     */
    private double amount;
    private String matchType;
    private int userId;
    private String getFrom;
    private String canUse;
    private String useStatus;
    /**
     * Kept apart from endTime and not computed from it here; the two can disagree if set
     * separately.
     */
    private String endTimeStr;
    private String useType;
    /**
     * Stored as given; it is not worked out from endTime here.
     */
    private long surplusDay;
    /**
     * Declared as Object, so a caller must check its runtime type before using it.
     */
    private Object useTime;
    private int conditionAmount;//	使用条件(优惠券需要的最小金额:元)

    public long getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(long surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getUseType() {
        return useType;
    }

    public void setUseType(String useType) {
        this.useType = useType;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }


    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public void setCouponsCode(String couponsCode) {
        this.couponsCode = couponsCode;
    }

    public void setCouponsType(String couponsType) {
        this.couponsType = couponsType;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setMatchType(String matchType) {
        this.matchType = matchType;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGetFrom(String getFrom) {
        this.getFrom = getFrom;
    }

    public void setCanUse(String canUse) {
        this.canUse = canUse;
    }

    public void setUseStatus(String useStatus) {
        this.useStatus = useStatus;
    }

    public void setUseTime(Object useTime) {
        this.useTime = useTime;
    }

    public void setConditionAmount(int conditionAmount) {
        this.conditionAmount = conditionAmount;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public String getCouponsCode() {
        return couponsCode;
    }

    public String getCouponsType() {
        return couponsType;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public double getAmount() {
        return amount;
    }

    public String getMatchType() {
        return matchType;
    }

    public int getUserId() {
        return userId;
    }

    public String getGetFrom() {
        return getFrom;
    }

    public String getCanUse() {
        return canUse;
    }

    public String getUseStatus() {
        return useStatus;
    }

    public Object getUseTime() {
        return useTime;
    }

    public int getConditionAmount() {
        return conditionAmount;
    }
}
