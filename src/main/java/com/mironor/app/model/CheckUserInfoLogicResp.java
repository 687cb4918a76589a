/*
 * Bundles the result of a user-info check: an int type and code, sale-area, activity and packet
 * codes, a show flag and an optional SpecialSaleResp.SpecialVo. It has no no-arg constructor, so
 * it is built either with all seven values or from a Parcel through CREATOR. The Parcel round trip
 * writes the ints, then the four strings, then the nested Parcelable, and reads them back in the
 * same order.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mironor.app.model.resp.SpecialSaleResp;

/**
 * 验证用户信息结果
 * <p>
 */
public class CheckUserInfoLogicResp implements Parcelable {
    private int mType;//验证类型
    private int mCode;
    private String mSpecialCode;//特卖专区
    private String mSpecialName;//活动名称
    private String mPacketCode;// 活动红包
    private String mIsShow; //用于控制按钮是否显示
    private SpecialSaleResp.SpecialVo mSpecialVo;//特卖类型

    /**
     * The only public way to build one, so every field is supplied up front, and any string or
     * specialVo may be null.
     */
    public CheckUserInfoLogicResp(int type, int code, String specialCode, String specialName, String
            packetCode, String isShow, SpecialSaleResp.SpecialVo specialVo) {
        this.mType = type;
        this.mCode = code;
        this.mSpecialCode = specialCode;
        this.mSpecialName = specialName;
        this.mPacketCode = packetCode;
        this.mIsShow = isShow;
        this.mSpecialVo = specialVo;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public int getCode() {
        return mCode;
    }

    public void setCode(int code) {
        this.mCode = code;
    }

    public String getSpecialCode() {
        return mSpecialCode;
    }

    public void setSpecialCode(String specialCode) {
        this.mSpecialCode = specialCode;
    }

    public String getSpecialName() {
        return mSpecialName;
    }

    public void setSpecialName(String specialName) {
        this.mSpecialName = specialName;
    }

    public String getPacketCode() {
        return mPacketCode;
    }

    public void setPacketCode(String packetCode) {
        this.mPacketCode = packetCode;
    }

    public String getIsShow() {
        return mIsShow;
    }

    public void setIsShow(String isShow) {
        this.mIsShow = isShow;
    }

    public SpecialSaleResp.SpecialVo getSpecialVo() {
        return mSpecialVo;
    }

    public void setSpecialVo(SpecialSaleResp.SpecialVo vo) {
        this.mSpecialVo = vo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mType);
        dest.writeInt(this.mCode);
        dest.writeString(this.mSpecialCode);
        dest.writeString(this.mSpecialName);
        dest.writeString(this.mPacketCode);
        dest.writeString(this.mIsShow);
        // Writes the nested object with its class name, or a null marker when mSpecialVo is null,
        // so the constructor gets null back in that case.
        dest.writeParcelable(this.mSpecialVo, flags);
    }

    protected CheckUserInfoLogicResp(Parcel in) {
        this.mType = in.readInt();
        this.mCode = in.readInt();
        this.mSpecialCode = in.readString();
        this.mSpecialName = in.readString();
        this.mPacketCode = in.readString();
        this.mIsShow = in.readString();
        // Passes SpecialVo's class loader so the nested type named in the parcel can be loaded
        // when the object is rebuilt.
        this.mSpecialVo = in.readParcelable(SpecialSaleResp.SpecialVo.class.getClassLoader());
    }

    /**
     * Required static name through which Android rebuilds instances via the protected Parcel
     * constructor.
     */
    public static final Creator<CheckUserInfoLogicResp> CREATOR = new
            Creator<CheckUserInfoLogicResp>() {
                @Override
                public CheckUserInfoLogicResp createFromParcel(Parcel source) {
                    return new CheckUserInfoLogicResp(source);
                }

                @Override
                public CheckUserInfoLogicResp[] newArray(int size) {
                    return new CheckUserInfoLogicResp[size];
                }
            };
}
