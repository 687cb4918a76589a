/*
 * Holds one banner entry: an id, start, creation and end times as longs, an image address, an
 * activity link and an end flag. It travels as an Android Parcelable, with writeToParcel and the
 * Parcel constructor handling the fields in the same order. The no-arg constructor with the
 * setters builds instances by hand.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerList implements Parcelable{
    private int id;
    private long startTime;//开始时间
    private long createTime;//创建时间
    private long endTime;//结束时间
    private String picUrl;//图片地址
    private String actUrl;//活动链接地址
    /**
     * A string flag, not a boolean, returned as set, and never compared against endTime here.
     */
    private String isEnd;//是否结束

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public void setActUrl(String actUrl) {
        this.actUrl = actUrl;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getId() {
        return id;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public String getActUrl() {
        return actUrl;
    }

    public long getEndTime() {
        return endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the int, three longs and three strings in this order, which the Parcel
        // constructor repeats exactly; reordering only one side corrupts every later field.
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.picUrl);
        dest.writeString(this.actUrl);
        dest.writeString(this.isEnd);
    }

    public BannerList() {
    }

    /**
     * Reads back in writeToParcel's order: id first, then start, create and end times, then the
     * three strings.
     */
    protected BannerList(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.createTime = in.readLong();
        this.endTime = in.readLong();
        this.picUrl = in.readString();
        this.actUrl = in.readString();
        this.isEnd = in.readString();
    }

    public static final Parcelable.Creator<BannerList> CREATOR = new Parcelable.Creator<BannerList>() {
        @Override
        public BannerList createFromParcel(Parcel source) {
            return new BannerList(source);
        }

        @Override
        public BannerList[] newArray(int size) {
            return new BannerList[size];
        }
    };
}
