/*
 * Carries one bound bank card's details, such as bank, branch, location, card numbers, flags and
 * timestamps, and can cross process or component boundaries as an Android Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, rebuilds them in that same order. The no-arg constructor with the setters is the other
 * way to build a card.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankCard implements Parcelable {

    private long createTime;
    private long updateTime;
    private String bankCity;//开户行市
    /**
     * This flag and canChange, disable and canRedeem are strings, not booleans, and nothing here
     * parses or checks their values.
     */
    private String canInvest;//是否可投资
    private String bankName;//开户行
    private String cardType;
    private String bankProvince;//开户行省
    private String bankCode;//开户行代码
    /**
     * Held independently of cardNo: no conversion between the two happens here, so each must be
     * set on its own.
     */
    private String enctryCardNo;//加密后的银行卡号
    private int id;
    private String cardNo;//银行卡号
    private String canChange;//是否可以转换
    private int userId;
    private String payWay;//支付方式
    private String disable;//是否可用
    private String agreeNo;//协议号
    private String canRedeem;//可到账赎回
    private String bankBranch;//开户行支行

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setCanInvest(String canInvest) {
        this.canInvest = canInvest;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setEnctryCardNo(String enctryCardNo) {
        this.enctryCardNo = enctryCardNo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCanChange(String canChange) {
        this.canChange = canChange;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public void setDisable(String disable) {
        this.disable = disable;
    }

    public void setAgreeNo(String agreeNo) {
        this.agreeNo = agreeNo;
    }

    public void setCanRedeem(String canRedeem) {
        this.canRedeem = canRedeem;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }


    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getCanInvest() {
        return canInvest;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardType() {
        return cardType;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getEnctryCardNo() {
        return enctryCardNo;
    }

    public int getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCanChange() {
        return canChange;
    }

    public int getUserId() {
        return userId;
    }

    public String getPayWay() {
        return payWay;
    }

    public String getDisable() {
        return disable;
    }

    public String getAgreeNo() {
        return agreeNo;
    }

    public String getCanRedeem() {
        return canRedeem;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format. The Parcel constructor reads longs, strings and
        // ints back in exactly this sequence, so a field added or moved here must be added or
        // moved at the same place there, or every later value shifts.
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeString(this.bankCity);
        dest.writeString(this.canInvest);
        dest.writeString(this.bankName);
        dest.writeString(this.cardType);
        dest.writeString(this.bankProvince);
        dest.writeString(this.bankCode);
        dest.writeString(this.enctryCardNo);
        dest.writeInt(this.id);
        dest.writeString(this.cardNo);
        dest.writeString(this.canChange);
        dest.writeInt(this.userId);
        dest.writeString(this.payWay);
        dest.writeString(this.disable);
        dest.writeString(this.agreeNo);
        dest.writeString(this.canRedeem);
        dest.writeString(this.bankBranch);
    }

    /**
     * Lets callers create an empty card and fill it through the setters; unset strings stay null
     * and numbers stay 0.
     */
    public BankCard() {
    }

    /**
     * Mirrors writeToParcel step for step. For example, the tenth value read is the int id because
     * the tenth value written was the int id.
     */
    protected BankCard(Parcel in) {
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.bankCity = in.readString();
        this.canInvest = in.readString();
        this.bankName = in.readString();
        this.cardType = in.readString();
        this.bankProvince = in.readString();
        this.bankCode = in.readString();
        this.enctryCardNo = in.readString();
        this.id = in.readInt();
        this.cardNo = in.readString();
        this.canChange = in.readString();
        this.userId = in.readInt();
        this.payWay = in.readString();
        this.disable = in.readString();
        this.agreeNo = in.readString();
        this.canRedeem = in.readString();
        this.bankBranch = in.readString();
    }

    /**
     * Android finds this field by its required name CREATOR to rebuild BankCards from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<BankCard> CREATOR = new Parcelable.Creator<BankCard>() {
        @Override
        public BankCard createFromParcel(Parcel source) {
            return new BankCard(source);
        }

        @Override
        public BankCard[] newArray(int size) {
            return new BankCard[size];
        }
    };
}
