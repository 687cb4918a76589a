/*
 * Holds one user's account, asset, identity-verification and campaign data, with every value kept
 * as a string. A few methods turn flag or code strings into booleans or popup codes: "T"/"F" flags
 * become booleans, showType becomes a popup code, and verifyCount becomes a threshold check.
 * equals and hashCode combine fields one at a time, each handling null. writeToParcel and the
 * Parcel constructor move a subset of the fields as strings in one fixed order, and CREATOR
 * rebuilds instances from that stream.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.util.FormatUtil;

import java.util.List;

/**
 * description: 用户实体
 */

public class User implements Parcelable {
    /**
     * Flags, counts and money amounts are all stored as text, so any arithmetic or comparison
     * needs parsing first, as isVerifyThree does with verifyCount.
     */
    private String uid;//用户id
    private String uuid;//用户uuid
    private String idCardNo;//身份证号码  
    private String mobile;//电话
    private String realName;//真实名字    
    private String inviteCode;//我的邀请码      
    private String extralProfit;//浮动收益（总） 
    private String maxextralProfit;//最大收益币  
    private String extralPrincipal;//浮动本金（总）  
    private String maxExtralPrincipal;//最大本金币 
    private String totalExtralAmount;//预期总收益=浮动收益+浮动本金  
    private String totalOwnAmount;//总持有资产 =定期 的本息+浮动的本金
    private String accumEarning;//累计收益币
    private String yesterdayEarning;//昨日收益收益 
    private String userType;//用户类型
    /**
     * Read by isVerifying and isVerifySuccess; they test for different exact values, so null or
     * any other text makes both of them false.
     */
    private String isVerifyIdcard;//用户实名是否验证通过 
    private String verifyCount;//验证身份证次数 
    private String isReal;//是否已实名
    private String isShowOneDiv;//是否弹出百万公益榜  T ,F
    private String registerDays;//注册时长
    /**
     * Read by two methods that expect different codes: hasMessage wants "T" and switchMiriadeType
     * wants "1" to "3". A value of "T" therefore gives hasMessage true and a popup code of 0.
     */
    private String showType;//金券显示类型
    private String showxtFlag;//是否显示薪投金额
    private String xtAmount;//授权金额
    private String specialSellingAssets;//特卖金额
    private String accountSellingAssets;//直投金额
    private String mysteriousGiftName;//神秘礼品名称
    private String mysteriousGiftUrl;//礼品链接
    private String couNum;//优惠卷数量
    /**
     * This field and the five below it are not written by writeToParcel or read by the Parcel
     * constructor. A User rebuilt through CREATOR has all six null, even if the source instance
     * had them set.
     */
    private String showaAtivityFlags;//闪投和大转盘是否开启
    private String activityType;//活动类型 1：报名；2：活动
    private String productType;//产品类型 1：存金；2：存金魔盒
    private String activityTitle;//活动标题
    private String activityUrl;//活动链接
    private String actImageUrl;//活动图标地址
    private String growIoUserId;//用于GrowIo 统计
    /**
     * Neither list is parcelled, so both are null on an instance rebuilt from a Parcel. Both have
     * getters only, so this class never fills them.
     */
    private List<PrivilegeTask> vos;
    private List<SpecialSaleResp.ActivityVo> activityVos;


    public String getCouNum() {
        return couNum;
    }

    public String getGrowIoUserId() {
        return growIoUserId;
    }

    public String getMysteriousGiftName() {
        return mysteriousGiftName;
    }

    public String getMysteriousGiftUrl() {
        return mysteriousGiftUrl;
    }

    public List<SpecialSaleResp.ActivityVo> getActivityVos() {
        return activityVos;
    }

    /**
     * True only when showType is exactly "T", case-sensitive. Null gives false because the literal
     * is the receiver of equals.
     */
    public boolean hasMessage() {
        return "T".equals(showType);
    }

    public List<PrivilegeTask> getVos() {
        return vos;
    }

    public String getSpecialSellingAssets() {
        return specialSellingAssets;
    }

    public String getAccountSellingAssets() {
        return accountSellingAssets;
    }

    /**
     * True only for exactly "T". Null, "" and lowercase "t" all give false; the isEmpty test only
     * stops null and "" before the equals call.
     */
    public boolean isShowMillion() {
        return !TextUtils.isEmpty(isShowOneDiv) && "T".equals(isShowOneDiv);
    }

    /**
     * Same rule as isShowMillion, applied to showxtFlag: only exactly "T" returns true.
     */
    public boolean isShowVote() {
        return !TextUtils.isEmpty(showxtFlag) && "T".equals(showxtFlag);
    }

    /**
     * @return 弹窗类型：40、42、44；0，不弹窗
     */
    public int switchMiriadeType() {
        // The literals call equals, so a null showType goes safely through every test and lands in
        // the final else.
        if ("1".equals(showType)) {//大转盘
            return 40;
        } else if ("2".equals(showType)) {//不理财翻倍
            return 42;
        } else if ("3".equals(showType)) {//闪投
            return 44;
        } else {
            return 0;
        }
    }

    /**
     * True only when isReal is exactly "T"; null and "F" both give false.
     */
    public boolean real() {
        return "T".equals(isReal);
    }

    /**
     * True only for exactly "F". With isVerifySuccess, at most one of the two is true, and both
     * are false for null or any other text.
     */
    public boolean isVerifying() {
        return "F".equals(isVerifyIdcard);
    }

    public boolean isVerifySuccess() {
        return "T".equals(isVerifyIdcard);
    }

    /**
     * Compares the int that FormatUtil.toInt returns for verifyCount against 3. A count of 3 or
     * more, such as "3" or "5", gives true, and "2" gives false, assuming toInt parses plain
     * digits.
     */
    public boolean isVerifyThree() {
        return FormatUtil.toInt(verifyCount) >= 3;
    }

    /**
     * True only when userType is exactly "O"; any other type, or null, counts as not old.
     */
    public boolean isOldUser(){
        return "O".equals(userType);
    }

    public String getRegisterDays() {
        return registerDays;
    }

    public String getUserType() {
        return userType;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getExtralProfit() {
        return extralProfit;
    }

    public void setExtralProfit(String extralProfit) {
        this.extralProfit = extralProfit;
    }

    public String getMaxextralProfit() {
        return maxextralProfit;
    }

    public void setMaxextralProfit(String maxextralProfit) {
        this.maxextralProfit = maxextralProfit;
    }

    public String getExtralPrincipal() {
        return extralPrincipal;
    }

    public void setExtralPrincipal(String extralPrincipal) {
        this.extralPrincipal = extralPrincipal;
    }

    public String getMaxExtralPrincipal() {
        return maxExtralPrincipal;
    }

    public void setMaxExtralPrincipal(String maxExtralPrincipal) {
        this.maxExtralPrincipal = maxExtralPrincipal;
    }

    public String getAccumEarning() {
        return accumEarning;
    }

    public void setAccumEarning(String accumEarning) {
        this.accumEarning = accumEarning;
    }

    public String getYesterdayEarning() {
        return yesterdayEarning;
    }

    public void setYesterdayEarning(String yesterdayEarning) {
        this.yesterdayEarning = yesterdayEarning;
    }

    public String getTotalExtralAmount() {
        return totalExtralAmount;
    }

    public void setTotalExtralAmount(String totalExtralAmount) {
        this.totalExtralAmount = totalExtralAmount;
    }

    public String getTotalOwnAmount() {
        return totalOwnAmount;
    }

    public void setTotalOwnAmount(String totalOwnAmount) {
        this.totalOwnAmount = totalOwnAmount;
    }

    public String getXtAmount() {
        return xtAmount;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getShowaAtivityFlags() {
        return showaAtivityFlags;
    }

    public void setShowaAtivityFlags(String showaAtivityFlags) {
        this.showaAtivityFlags = showaAtivityFlags;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getActImageUrl() {
        return actImageUrl;
    }

    public void setActImageUrl(String actImageUrl) {
        this.actImageUrl = actImageUrl;
    }

    /**
     * Two instances are equal when every field tested below holds equal text or is null on both
     * sides. A null on only one side makes them unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // This compares runtime classes rather than using instanceof, so a subclass instance never
        // equals a plain User, and equality stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        User user = (User) o;

        // Each line uses the same pattern: if this side is non-null, its String equals decides;
        // otherwise the other side must be null too. The method returns false at the first
        // mismatch.
        if (uid != null ? !uid.equals(user.uid) : user.uid != null) return false;
        if (idCardNo != null ? !idCardNo.equals(user.idCardNo) : user.idCardNo != null)
            return false;
        if (mobile != null ? !mobile.equals(user.mobile) : user.mobile != null) return false;
        if (realName != null ? !realName.equals(user.realName) : user.realName != null)
            return false;
        if (inviteCode != null ? !inviteCode.equals(user.inviteCode) : user.inviteCode != null)
            return false;
        if (extralProfit != null ? !extralProfit.equals(user.extralProfit) : user.extralProfit != null)
            return false;
        if (maxextralProfit != null ? !maxextralProfit.equals(user.maxextralProfit) : user.maxextralProfit != null)
            return false;
        if (extralPrincipal != null ? !extralPrincipal.equals(user.extralPrincipal) : user.extralPrincipal != null)
            return false;
        if (maxExtralPrincipal != null ? !maxExtralPrincipal.equals(user.maxExtralPrincipal) : user.maxExtralPrincipal != null)
            return false;
        if (totalExtralAmount != null ? !totalExtralAmount.equals(user.totalExtralAmount) : user.totalExtralAmount != null)
            return false;
        if (totalOwnAmount != null ? !totalOwnAmount.equals(user.totalOwnAmount) : user.totalOwnAmount != null)
            return false;
        if (accumEarning != null ? !accumEarning.equals(user.accumEarning) : user.accumEarning != null)
            return false;
        if (yesterdayEarning != null ? !yesterdayEarning.equals(user.yesterdayEarning) : user.yesterdayEarning != null)
            return false;
        if (userType != null ? !userType.equals(user.userType) : user.userType != null)
            return false;
        if (isVerifyIdcard != null ? !isVerifyIdcard.equals(user.isVerifyIdcard) : user.isVerifyIdcard != null)
            return false;
        if (verifyCount != null ? !verifyCount.equals(user.verifyCount) : user.verifyCount != null)
            return false;
        if (isReal != null ? !isReal.equals(user.isReal) : user.isReal != null) return false;
        if (isShowOneDiv != null ? !isShowOneDiv.equals(user.isShowOneDiv) : user.isShowOneDiv != null)
            return false;
        if (registerDays != null ? !registerDays.equals(user.registerDays) : user.registerDays != null)
            return false;
        if (showType != null ? !showType.equals(user.showType) : user.showType != null)
            return false;
        if (showxtFlag != null ? !showxtFlag.equals(user.showxtFlag) : user.showxtFlag != null)
            return false;
        if (uuid != null ? !uuid.equals(user.uuid) : user.uuid != null)
            return false;
        // The last field is returned directly instead of being tested with "return false", so
        // reaching this line means every earlier field matched.
        return xtAmount != null ? xtAmount.equals(user.xtAmount) : user.xtAmount == null;

    }

    @Override
    public int hashCode() {
        // Each field's hash is added after multiplying the running total by 31, and a null field
        // adds 0. For example, if every field is null the result is 0. If only uid is set, the
        // result is uid.hashCode() multiplied by 31 once for each of the later fields.
        int result = uid != null ? uid.hashCode() : 0;
        result = 31 * result + (idCardNo != null ? idCardNo.hashCode() : 0);
        result = 31 * result + (mobile != null ? mobile.hashCode() : 0);
        result = 31 * result + (realName != null ? realName.hashCode() : 0);
        result = 31 * result + (inviteCode != null ? inviteCode.hashCode() : 0);
        result = 31 * result + (extralProfit != null ? extralProfit.hashCode() : 0);
        result = 31 * result + (maxextralProfit != null ? maxextralProfit.hashCode() : 0);
        result = 31 * result + (extralPrincipal != null ? extralPrincipal.hashCode() : 0);
        result = 31 * result + (maxExtralPrincipal != null ? maxExtralPrincipal.hashCode() : 0);
        result = 31 * result + (totalExtralAmount != null ? totalExtralAmount.hashCode() : 0);
        result = 31 * result + (totalOwnAmount != null ? totalOwnAmount.hashCode() : 0);
        result = 31 * result + (accumEarning != null ? accumEarning.hashCode() : 0);
        result = 31 * result + (yesterdayEarning != null ? yesterdayEarning.hashCode() : 0);
        result = 31 * result + (userType != null ? userType.hashCode() : 0);
        result = 31 * result + (isVerifyIdcard != null ? isVerifyIdcard.hashCode() : 0);
        result = 31 * result + (verifyCount != null ? verifyCount.hashCode() : 0);
        result = 31 * result + (isReal != null ? isReal.hashCode() : 0);
        result = 31 * result + (isShowOneDiv != null ? isShowOneDiv.hashCode() : 0);
        result = 31 * result + (registerDays != null ? registerDays.hashCode() : 0);
        result = 31 * result + (showType != null ? showType.hashCode() : 0);
        result = 31 * result + (showxtFlag != null ? showxtFlag.hashCode() : 0);
        result = 31 * result + (xtAmount != null ? xtAmount.hashCode() : 0);
        result = 31 * result + (uuid != null ? uuid.hashCode() : 0);
        result = 31 * result + (couNum != null ? couNum.hashCode() : 0);
        return result;
    }

    /**
     * Leaves every field null. The getters then return null, the "T"-flag methods return false,
     * and switchMiriadeType returns 0.
     */
    public User() {

    }

    @Override
    public int describeContents() {
        // Returning 0 tells the Parcelable framework that the contents include no file
        // descriptors, which holds because only strings are written.
        return 0;
    }

    /**
     * The order of these writeString calls is the Parcel layout. The Parcel constructor reads by
     * position, not by name, so a field added here must be read at the same position there, or
     * every later field shifts into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString returns it as null, so unset fields
        // survive the round trip unchanged.
        dest.writeString(this.uid);
        dest.writeString(this.uuid);
        dest.writeString(this.idCardNo);
        dest.writeString(this.mobile);
        dest.writeString(this.realName);
        dest.writeString(this.inviteCode);
        dest.writeString(this.extralProfit);
        dest.writeString(this.maxextralProfit);
        dest.writeString(this.extralPrincipal);
        dest.writeString(this.maxExtralPrincipal);
        dest.writeString(this.totalExtralAmount);
        dest.writeString(this.totalOwnAmount);
        dest.writeString(this.accumEarning);
        dest.writeString(this.yesterdayEarning);
        dest.writeString(this.userType);
        dest.writeString(this.isVerifyIdcard);
        dest.writeString(this.verifyCount);
        dest.writeString(this.isReal);
        dest.writeString(this.isShowOneDiv);
        dest.writeString(this.registerDays);
        dest.writeString(this.showType);
        dest.writeString(this.showxtFlag);
        dest.writeString(this.xtAmount);
        dest.writeString(this.specialSellingAssets);
        dest.writeString(this.accountSellingAssets);
        dest.writeString(this.mysteriousGiftName);
        dest.writeString(this.mysteriousGiftUrl);
        dest.writeString(this.couNum);
        dest.writeString(this.growIoUserId);
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them. This constructor is
     * protected, so outside code rebuilds instances through CREATOR.
     */
    protected User(Parcel in) {
        this.uid = in.readString();
        this.uuid = in.readString();
        this.idCardNo = in.readString();
        this.mobile = in.readString();
        this.realName = in.readString();
        this.inviteCode = in.readString();
        this.extralProfit = in.readString();
        this.maxextralProfit = in.readString();
        this.extralPrincipal = in.readString();
        this.maxExtralPrincipal = in.readString();
        this.totalExtralAmount = in.readString();
        this.totalOwnAmount = in.readString();
        this.accumEarning = in.readString();
        this.yesterdayEarning = in.readString();
        this.userType = in.readString();
        this.isVerifyIdcard = in.readString();
        this.verifyCount = in.readString();
        this.isReal = in.readString();
        this.isShowOneDiv = in.readString();
        this.registerDays = in.readString();
        this.showType = in.readString();
        this.showxtFlag = in.readString();
        this.xtAmount = in.readString();
        this.specialSellingAssets = in.readString();
        this.accountSellingAssets = in.readString();
        this.mysteriousGiftName = in.readString();
        this.mysteriousGiftUrl = in.readString();
        this.couNum = in.readString();
        this.growIoUserId = in.readString();
    }

    /**
     * Android's unparcelling looks up a public static field named CREATOR on a Parcelable class,
     * so this name and these modifiers must stay as they are.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // Hands the Parcel to the protected constructor, which consumes the strings in
            // sequence from the Parcel's current read position.
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of the requested length with every slot null; the framework fills
            // it when unparcelling arrays of User.
            return new User[size];
        }
    };

}
