/*
 * Holds the details of one loan as strings for display. Two helpers derive from them: a status
 * label computed from repayStatus, and a check for whether a contract URL is present. As a
 * Parcelable the object can move between Android components. writeToParcel and the Parcel
 * constructor process the nine fields in the same order, and CREATOR calls that constructor.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class LoanInfo implements Parcelable {
    private String loanName;// 共享微贷

    private String loanIdCardNo;//身份证号

    private String timeLong;// 周期

    private String remainTimeLong;// 剩余天数

    private String loanAmount;//贷款金额

    private String repayStartTime;//下一次还款时间

    private String url;//借款合同url

    private String repayStatus;//0 提前还款到期 1 未到期 2 已到期

    private String loanUse;//借款用途

    public String getRepayStatusStr() {
        // "1" maps to 未到期 and "2" maps to 已到期. Every other value, including "0", null or an
        // unexpected code, falls through to 提前还款到期, so the label is never null.
        return "1".equals(getRepayStatus()) ? "未到期" : "2".equals(getRepayStatus()) ? "已到期" : "提前还款到期";
    }

    public boolean isHavaUrl() {
        // TextUtils.isEmpty treats null and "" alike as no URL. A whitespace-only string still
        // counts as present.
        return !TextUtils.isEmpty(getUrl());
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public String getLoanIdCardNo() {
        return loanIdCardNo;
    }

    public void setLoanIdCardNo(String loanIdCardNo) {
        this.loanIdCardNo = loanIdCardNo;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }

    public String getRemainTimeLong() {
        return remainTimeLong;
    }

    public void setRemainTimeLong(String remainTimeLong) {
        this.remainTimeLong = remainTimeLong;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getRepayStartTime() {
        return repayStartTime;
    }

    public void setRepayStartTime(String repayStartTime) {
        this.repayStartTime = repayStartTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRepayStatus() {
        return repayStatus;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    public String getLoanUse() {
        return loanUse;
    }

    public void setLoanUse(String loanUse) {
        this.loanUse = loanUse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor below depends on.
        dest.writeString(this.loanName);
        dest.writeString(this.loanIdCardNo);
        dest.writeString(this.timeLong);
        dest.writeString(this.remainTimeLong);
        dest.writeString(this.loanAmount);
        dest.writeString(this.repayStartTime);
        dest.writeString(this.url);
        dest.writeString(this.repayStatus);
        dest.writeString(this.loanUse);
    }

    public LoanInfo() {
    }

    /**
     * Must read in exactly the order writeToParcel writes. A mismatch silently moves values, for
     * example putting the ID card number into timeLong, instead of failing.
     */
    protected LoanInfo(Parcel in) {
        this.loanName = in.readString();
        this.loanIdCardNo = in.readString();
        this.timeLong = in.readString();
        this.remainTimeLong = in.readString();
        this.loanAmount = in.readString();
        this.repayStartTime = in.readString();
        this.url = in.readString();
        this.repayStatus = in.readString();
        this.loanUse = in.readString();
    }

    public static final Creator<LoanInfo> CREATOR = new Creator<LoanInfo>() {
        public LoanInfo createFromParcel(Parcel source) {
            return new LoanInfo(source);
        }

        public LoanInfo[] newArray(int size) {
            return new LoanInfo[size];
        }
    };
}
