/*
 * Describes one bank a user can pick: its code, name, image address, the two limit pairs held as
 * strings, whether extra details are needed, and whether it is currently selected. It is an
 * Android Parcelable, and writeToParcel and the Parcel constructor must handle the fields in the
 * same order. The two booleans are written in different encodings, and each must be read back with
 * its matching call.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BankList implements Parcelable{

    private String bankCode;
    private String amountDay;
    private String imageUrl;
    private String bankName;
    private String amountNum;

    private boolean needComplete;

    private boolean selected;

    private String smallAmountNum;//小额单笔限额
    private String smallAmountDay;//小额单日限额

    public String getAmountDay() {
        return amountDay;
    }

    public void setAmountDay(String amountDay) {
        this.amountDay = amountDay;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getAmountNum() {
        return amountNum;
    }

    public void setAmountNum(String amountNum) {
        this.amountNum = amountNum;
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public boolean getNeedComplete() {
        return this.needComplete;
    }

    /**
     * Takes a boxed Boolean but stores a primitive, so passing null throws NullPointerException
     * during unboxing.
     */
    public void setNeedComplete(Boolean needComplete) {
        this.needComplete = needComplete;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    public String getSmallAmountNum() {
        return smallAmountNum;
    }

    public void setSmallAmountNum(String smallAmountNum) {
        this.smallAmountNum = smallAmountNum;
    }

    public String getSmallAmountDay() {
        return smallAmountDay;
    }

    public void setSmallAmountDay(String smallAmountDay) {
        this.smallAmountDay = smallAmountDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bankCode);
        dest.writeString(this.amountDay);
        dest.writeString(this.imageUrl);
        dest.writeString(this.bankName);
        dest.writeString(this.amountNum);
        // writeValue writes a type tag before the value, so readValue must read this slot, not
        // readByte.
        dest.writeValue(Boolean.valueOf(this.needComplete));
        // Encodes selected as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.smallAmountNum);
        dest.writeString(this.smallAmountDay);
    }

    public BankList() {
    }

    protected BankList(Parcel in) {
        this.bankCode = in.readString();
        this.amountDay = in.readString();
        this.imageUrl = in.readString();
        this.bankName = in.readString();
        this.amountNum = in.readString();
        // The cast-and-unbox cannot meet null, because the writer always boxes a primitive value.
        this.needComplete = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.selected = in.readByte() != 0;
        this.smallAmountNum = in.readString();
        this.smallAmountDay = in.readString();
    }

    public static final Creator<BankList> CREATOR = new Creator<BankList>() {
        @Override
        public BankList createFromParcel(Parcel source) {
            return new BankList(source);
        }
        @Override
        public BankList[] newArray(int size) {
            return new BankList[size];
        }
    };
}
