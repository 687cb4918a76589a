/*
 * Holds one bank card's details for a user, plus a selection flag and the linked BankList that are
 * both marked transient. The completeness checks needEdit and isFull read
 * bankInfo.getNeedComplete() to decide whether the location fields count or only the mobile number
 * does. The object is passed between Android components as a Parcelable; writeToParcel and the
 * Parcel constructor must use the same field order. Equality and hashing look only at the
 * province, city and branch fields.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mironor.app.util.FormatUtil;

public class UserBankCard implements Parcelable {
    private String bankCardName;//银行名称
    private String bankCardMobile;//银行手机号
    private String bankCardNo;//银行卡号
    private String bankCardProvince;//银行所在省份
    private String bankCardCity;//银行所在城市
    private String bankCardBranchName;//银行支行名称

    /**
     * Although both are transient, writeToParcel still writes selected and bankInfo, so they
     * survive a Parcel round trip.
     */
    private transient boolean selected;
    private transient BankList bankInfo;

    /**
     * bankInfo must be set first, or the call throws NullPointerException. For example, a bank
     * that needs complete details, with the mobile set but the branch empty, gives true; a bank
     * that doesn't, with the mobile set, gives false even if the card number is empty.
     */
    public boolean needEdit() {
        return bankInfo.getNeedComplete() ? TextUtils.isEmpty(bankCardMobile) || TextUtils.isEmpty(bankCardNo) ||
                TextUtils.isEmpty(bankCardProvince) || TextUtils.isEmpty(bankCardCity) ||
                TextUtils.isEmpty(bankCardBranchName) : TextUtils.isEmpty(bankCardMobile);
    }

    /**
     * Unlike needEdit, this ignores bankInfo and is true when any one of province, city or branch
     * is empty.
     */
    public boolean isShowBranch() {
        return TextUtils.isEmpty(getBankCardProvince())
                || TextUtils.isEmpty(getBankCardCity())
                || TextUtils.isEmpty(getBankCardBranchName());
    }

    public boolean hasBankBranchInfo() {
        return !TextUtils.isEmpty(this.bankCardBranchName);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCardMobile() {
        return bankCardMobile;
    }

    public void setBankCardMobile(String bankCardMobile) {
        this.bankCardMobile = bankCardMobile;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBankCardProvince() {
        return bankCardProvince;
    }

    public void setBankCardProvince(String bankCardProvince) {
        this.bankCardProvince = bankCardProvince;
    }

    public String getBankCardCity() {
        return bankCardCity;
    }

    public void setBankCardCity(String bankCardCity) {
        this.bankCardCity = bankCardCity;
    }

    public String getBankCardBranchName() {
        return bankCardBranchName;
    }

    public void setBankCardBranchName(String bankCardBranchName) {
        this.bankCardBranchName = bankCardBranchName;
    }

    public BankList getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(BankList bankInfo) {
        this.bankInfo = bankInfo;
    }

    /**
     * bankInfo must be set here too. The mobile must pass FormatUtil.isPhoneNumber. When the bank needs
     * complete details, province, city and branch must also be non-empty. Card number is not
     * checked here, unlike needEdit.
     */
    public boolean isFull(){
        // For example, a valid mobile with getNeedComplete() false gives true even when province,
        // city and branch are all empty.
        return FormatUtil.isPhoneNumber(bankCardMobile)
                && !(bankInfo.getNeedComplete() &&
                (TextUtils.isEmpty(bankCardProvince)
                    || TextUtils.isEmpty(bankCardCity)
                || TextUtils.isEmpty(bankCardBranchName)));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields back in this exact order; reordering either side
        // shifts values into the wrong fields.
        dest.writeString(this.bankCardName);
        dest.writeString(this.bankCardMobile);
        dest.writeString(this.bankCardNo);
        dest.writeString(this.bankCardProvince);
        dest.writeString(this.bankCardCity);
        dest.writeString(this.bankCardBranchName);
        // Parcel is written without a boolean write here, so the flag is stored as one byte (1 or
        // 0) and read back as "not zero".
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.bankInfo, 0);
    }

    public UserBankCard() {
    }

    protected UserBankCard(Parcel in) {
        this.bankCardName = in.readString();
        this.bankCardMobile = in.readString();
        this.bankCardNo = in.readString();
        this.bankCardProvince = in.readString();
        this.bankCardCity = in.readString();
        this.bankCardBranchName = in.readString();
        this.selected = in.readByte() != 0;
        // Uses BankList's class loader so the nested Parcelable can be rebuilt.
        this.bankInfo = in.readParcelable(BankList.class.getClassLoader());
    }

    public static final Creator<UserBankCard> CREATOR = new Creator<UserBankCard>() {
        public UserBankCard createFromParcel(Parcel source) {
            return new UserBankCard(source);
        }

        public UserBankCard[] newArray(int size) {
            return new UserBankCard[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserBankCard that = (UserBankCard) o;

        // Only location fields are compared, so two cards with different numbers or mobiles but
        // the same province, city and branch are equal; null matches only null.
        if (bankCardProvince != null ? !bankCardProvince.equals
                (that.bankCardProvince) : that.bankCardProvince != null)
            return false;
        if (bankCardCity != null ? !bankCardCity.equals(that.bankCardCity) : that
                .bankCardCity != null)
            return false;
        return !(bankCardBranchName != null ? !bankCardBranchName.equals
                (that.bankCardBranchName) : that.bankCardBranchName != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares, so equal cards hash equally; a null field
        // counts as 0 and each step multiplies by 31.
        int result = bankCardProvince != null ? bankCardProvince.hashCode() : 0;
        result = 31 * result + (bankCardCity != null ? bankCardCity.hashCode() : 0);
        result = 31 * result + (bankCardBranchName != null ? bankCardBranchName.hashCode() :
                0);
        return result;
    }
}
