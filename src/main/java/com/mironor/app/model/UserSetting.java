/*
 * Holds a user's account settings as strings and turns several of them into booleans: "T" means
 * yes for the bank-info, pay-password and unread-message checks, "F" for isReaded, and a parsed
 * count of at least 3 for isVerifyCount. The object travels between Android components as a
 * Parcelable of thirteen strings whose write and read order must match. equals and hashCode use
 * only five fields, so settings that differ only in the other flags count as equal.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mironor.app.util.FormatUtil;

public class UserSetting implements Parcelable {
	private String mobile;
	private String idCardNo;
	private String invitecode;
	private String extralProfit;
	private String isReaded;
	private String isExistPayPwd;
    private String ristTestingLevel;
	private String ristTestingUrl;
    /**
     * Kept as a string and parsed only when isVerifyCount runs.
     */
    private String verifyCount;
    private String isShowBank;

    /**
     * isVerifyIdcard and isReal have no boolean helper; callers get the raw strings.
     */
    private String isVerifyIdcard;

    private String isReal;
    private String realName;
	/**
	 * True when FormatUtil.toInt returns 3 or more for verifyCount.
	 */
	public boolean isVerifyCount(){
		return FormatUtil.toInt(verifyCount)>=3;
	}
	/**
	 * "T".equals(...) gives false for null or any other value, with no NullPointerException.
	 */
	public boolean isShowBankInfo(){
		return "T".equals(isShowBank);
	}
	public String getRistTestingUrl() {
		return ristTestingUrl;
	}

	public void setRistTestingUrl(String ristTestingUrl) {
		this.ristTestingUrl = ristTestingUrl;
	}

	public String getRistTestingLevel() {
        return ristTestingLevel;
    }

    public void setRistTestingLevel(String ristTestingLevel) {
        this.ristTestingLevel = ristTestingLevel;
    }

    public void setIsVerifyIdcard(String isVerifyIdcard) {
		this.isVerifyIdcard = isVerifyIdcard;
	}

	public void setIsReal(String isReal) {
		this.isReal = isReal;
	}

	public String getIsReal() {
		return isReal;
	}

	public String getIsVerifyIdcard() {
		return isVerifyIdcard;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}
	/**
	 * Same rule: only the exact string "T" gives true.
	 */
	public boolean isExistPayPwd() {
		return "T".equals(isExistPayPwd);
	}

	public String getIsExistPayPwd() {
		return isExistPayPwd;
	}

	public void setIsExistPayPwd(String isExistPayPwd) {
		this.isExistPayPwd = isExistPayPwd;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public String getInvitecode() {
		return invitecode;
	}

	public void setInvitecode(String invitecode) {
		this.invitecode = invitecode;
	}

	public String getExtralProfit() {
		return extralProfit;
	}

	public void setExtralProfit(String extralProfit) {
		this.extralProfit = extralProfit;
	}

	public String getIsReaded() {
		return isReaded;
	}

	/**
	 * True only for "F", while hasNotReadMessage is true only for "T"; for null or any other
	 * value, both return false.
	 */
	public boolean isReaded() {
		return "F".equals(isReaded);
	}

	public void setIsReaded(String isReaded) {
		this.isReaded = isReaded;
	}

	public boolean hasNotReadMessage() {
		return "T".equals(isReaded);
	}

	@Override
	public boolean equals(Object o) {
		// Compares extralProfit, idCardNo, invitecode, isReaded and mobile only, so two settings
		// that differ only in, say, isExistPayPwd or realName are equal.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		UserSetting that = (UserSetting) o;

		if (extralProfit != null ? !extralProfit.equals(that.extralProfit) :
				that.extralProfit != null)
			return false;
		if (idCardNo != null ? !idCardNo.equals(that.idCardNo) : that.idCardNo != null)
			return false;
		if (invitecode != null ? !invitecode.equals(that.invitecode) : that.invitecode != null)
			return false;
		if (isReaded != null ? !isReaded.equals(that.isReaded) : that.isReaded != null)
			return false;
		return !(mobile != null ? !mobile.equals(that.mobile) : that.mobile != null);

	}

	@Override
	public int hashCode() {
		// Hashes the same five fields equals compares, so equal objects hash equally; null counts
		// as 0.
		int result = mobile != null ? mobile.hashCode() : 0;
		result = 31 * result + (idCardNo != null ? idCardNo.hashCode() : 0);
		result = 31 * result + (invitecode != null ? invitecode.hashCode() : 0);
		result = 31 * result + (extralProfit != null ? extralProfit.hashCode() : 0);
		result = 31 * result + (isReaded != null ? isReaded.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes thirteen fields in a fixed order that the Parcel constructor must follow.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.mobile);
		dest.writeString(this.idCardNo);
		dest.writeString(this.invitecode);
		dest.writeString(this.extralProfit);
		dest.writeString(this.isReaded);
		dest.writeString(this.isExistPayPwd);
        dest.writeString(this.ristTestingLevel);
		dest.writeString(this.ristTestingUrl);
		dest.writeString(this.verifyCount);
		dest.writeString(this.isShowBank);
		dest.writeString(this.isVerifyIdcard);
		dest.writeString(this.isReal);
		dest.writeString(this.realName);
	}

	public UserSetting() {
	}

	/**
	 * Private, so a UserSetting is built from a Parcel only through CREATOR. Adding a field means
	 * adding a write and a read at the same position; otherwise every later string lands in the
	 * wrong field.
	 */
	private UserSetting(Parcel in) {
		this.mobile = in.readString();
		this.idCardNo = in.readString();
		this.invitecode = in.readString();
		this.extralProfit = in.readString();
		this.isReaded = in.readString();
		this.isExistPayPwd = in.readString();
        this.ristTestingLevel = in.readString();
		this.ristTestingUrl = in.readString();
		this.verifyCount = in.readString();
		this.isShowBank = in.readString();
		this.isVerifyIdcard = in.readString();
		this.isReal = in.readString();
		this.realName = in.readString();
	}

	/**
	 * Android uses this to rebuild UserSetting objects and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<UserSetting> CREATOR =
			new Parcelable.Creator<UserSetting>() {
				public UserSetting createFromParcel(Parcel source) {
					return new UserSetting(source);
				}

				public UserSetting[] newArray(int size) {
					return new UserSetting[size];
				}
			};

	/**
	 * Lists six fields; the risk-test fields and the remaining flags are left out.
	 */
	@Override
	public String toString() {
		return "UserSetting{" +
				"mobile='" + mobile + '\'' +
				", idCardNo='" + idCardNo + '\'' +
				", invitecode='" + invitecode + '\'' +
				", extralProfit='" + extralProfit + '\'' +
				", isReaded='" + isReaded + '\'' +
				", isExistPayPwd='" + isExistPayPwd + '\'' +
				'}';
	}
}
