/*
 * Carries one row of an investment list as display strings plus a UI selection flag. As a
 * Parcelable it can be passed between Android components. writeToParcel and the Parcel constructor
 * handle the fields in the same fixed order, and CREATOR uses that constructor to rebuild
 * instances.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvestList implements Parcelable {
    private String productName;// 产品名称

    private String endTimeStr;//到期时间

    private String timeLongStr;// 自然天数

    private String amount;//投资本金

    private String profit;

    private String hongbaoAmount;

    private String investNo;// 投资号

    /**
     * Being transient keeps it out of Java serialization, yet writeToParcel still carries it.
     */
    private transient boolean selected;

    public String getProductName() {
        return productName;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getTimeLongStr() {
        return timeLongStr;
    }

    public String getAmount() {
        return amount;
    }

    public String getProfit() {
        return profit;
    }

    public String getHongbaoAmount() {
        return hongbaoAmount;
    }

    public String getInvestNo() {
        return investNo;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public InvestList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.productName);
        dest.writeString(this.endTimeStr);
        dest.writeString(this.timeLongStr);
        dest.writeString(this.amount);
        dest.writeString(this.profit);
        dest.writeString(this.hongbaoAmount);
        dest.writeString(this.investNo);
        // The flag is written as the byte 1 or 0, and the constructor reads any non-zero byte back
        // as true.
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow exactly the order used by writeToParcel. Adding or reordering a field on
     * only one side shifts every later value into the wrong field without raising an error.
     */
    protected InvestList(Parcel in) {
        this.productName = in.readString();
        this.endTimeStr = in.readString();
        this.timeLongStr = in.readString();
        this.amount = in.readString();
        this.profit = in.readString();
        this.hongbaoAmount = in.readString();
        this.investNo = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<InvestList> CREATOR = new Creator<InvestList>() {
        public InvestList createFromParcel(Parcel source) {
            return new InvestList(source);
        }

        public InvestList[] newArray(int size) {
            return new InvestList[size];
        }
    };
}
