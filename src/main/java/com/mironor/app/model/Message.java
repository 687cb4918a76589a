/*
 * Message row that is both a database model, through the orm Model base and @Table, and a
 * Parcelable, so a list item can be stored and passed to another screen. The parcel writes the
 * five string fields in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.baoyz.orm.Model;
import com.baoyz.orm.annotation.Table;

/**
 * 我的消息; 列表页存入数据库, 详情页经 Intent 传递
 */
@Table
public class Message extends Model implements Parcelable {
    private String mid;
    private String title;
    private String content;
    private String createTime;
    private String isRead;// T 已读

    public Message() {
    }

    public String getMid() {
        return mid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Only "T" counts as read; null, "F" or lowercase "t" all count as unread.
     */
    public boolean isRead() {
        return "T".equals(isRead);
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in Message(Parcel). A new field written first but
        // not read first would be read back as mid, shifting every later field.
        dest.writeString(this.mid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.isRead);
    }

    protected Message(Parcel in) {
        this.mid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
        this.isRead = in.readString();
    }

    public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
