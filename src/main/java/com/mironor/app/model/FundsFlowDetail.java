/*
 * Holds the stages of one funds-flow record, each as a time string (apply, assign-change, pay,
 * modify, error, success), plus card, bank, amount and error text. The has* methods turn each time
 * into a yes-or-no test of whether that stage occurred. Instances move as Android Parcelables,
 * with writeToParcel and the private Parcel constructor sharing one field order.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 资金流水详情
 *
 */
public class FundsFlowDetail implements Parcelable {
    private String cardId;
    private String bankName;
    private String amount;
    private String applyTime; //申请时间
    private String assignChangeTime;
    private String payTime;//支付时间
    private String modifyTime;
    private String isErrorTime; //失败时间
    /**
     * Has no getter or setter, so within this class it changes only through the Parcel round trip.
     */
    private String errorInfo; //失败原因
    private String successTime;

    /**
     * True when applyTime is neither null nor empty; TextUtils.isEmpty treats both the same, so ""
     * counts as no apply step.
     */
    public boolean hasApply(){
        return !TextUtils.isEmpty(applyTime);
    }
    public boolean hasAssignChange(){
        return !TextUtils.isEmpty(assignChangeTime);
    }
    public boolean hasPay(){
        return !TextUtils.isEmpty(payTime);
    }
    public boolean hasError(){
        // Reads isErrorTime, not errorInfo, so a record with error text but no error time reports
        // false.
        return !TextUtils.isEmpty(isErrorTime);
    }
    public boolean hasModify(){
        return !TextUtils.isEmpty(modifyTime);
    }
    public boolean hasSuccess(){
        return !TextUtils.isEmpty(successTime);
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getAssignChangeTime() {
        return assignChangeTime;
    }

    public void setAssignChangeTime(String assignChangeTime) {
        this.assignChangeTime = assignChangeTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsErrorTime() {
        return isErrorTime;
    }

    public void setIsErrorTime(String isErrorTime) {
        this.isErrorTime = isErrorTime;
    }

    public String getSuccessTime() {
        return successTime;
    }

    public void setSuccessTime(String successTime) {
        this.successTime = successTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cardId);
        dest.writeString(this.bankName);
        dest.writeString(this.amount);
        dest.writeString(this.applyTime);
        dest.writeString(this.assignChangeTime);
        dest.writeString(this.payTime);
        // From here the order departs from the declarations: error time, error info and success
        // time are written before modifyTime, which comes last, and the reader repeats this exact
        // order.
        dest.writeString(this.isErrorTime);
        dest.writeString(this.errorInfo);
        dest.writeString(this.successTime);
        dest.writeString(this.modifyTime);
    }

    public FundsFlowDetail() {
    }

    /**
     * Private, so it is reached only through CREATOR, and it reads the ten strings in the writer's
     * order.
     */
    private FundsFlowDetail(Parcel in) {
        this.cardId = in.readString();
        this.bankName = in.readString();
        this.amount = in.readString();
        this.applyTime = in.readString();
        this.assignChangeTime = in.readString();
        this.payTime = in.readString();
        this.isErrorTime = in.readString();
        this.errorInfo = in.readString();
        this.successTime = in.readString();
        this.modifyTime = in.readString();
    }

    /**
     * Required static name Android uses to rebuild FundsFlowDetail from a Parcel.
     */
    public static final Parcelable.Creator<FundsFlowDetail> CREATOR = new Parcelable.Creator<FundsFlowDetail>() {
        @Override
        public FundsFlowDetail createFromParcel(Parcel source) {
            return new FundsFlowDetail(source);
        }

        @Override
        public FundsFlowDetail[] newArray(int size) {
            return new FundsFlowDetail[size];
        }
    };
}
