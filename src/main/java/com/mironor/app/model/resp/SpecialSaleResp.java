/*
 * Holds the home screen payload. Data gathers product cards (SpecialVo), banners, activity
 * pictures, modules, a XinShou block, a floating icon and a few loose strings, each as a nested
 * type read straight from the response. Visibility flags in the nested types are strings, and the
 * isShow-style methods treat only the exact value "T" as true, so null, "F" or a lowercase "t" all
 * read as false. SpecialVo alone is Parcelable, so one card can be put into an Intent or Bundle,
 * and its parcel write order and read order must stay identical.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页数据: 产品卡片、banner、活动、模块、新手礼包等
 */
public class SpecialSaleResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * No field has an initializer, so every getter here can return null and callers must check
     * before iterating a list.
     */
    public static class Data {
        /**
         * Unlike most responses, result has no isSuccess helper; getResult hands back the raw
         * code.
         */
        private String result;
        private String index;
        private List<SpecialVo> specialVo;
        private List<BannerList> bannerList;
        private List<ActivityVo> activityVo;
        private List<Module> module;
        private XinShou xinshou;
        private Showicon showicon;
        private String fawuImageUrl;
        private String securityDesc;
        /**
         * Kept as a raw string, unlike the nested types' boolean isShow methods, so the comparison
         * is left to the caller.
         */
        private String isShowSecurity;

        public String getResult() {
            return result;
        }

        public String getIndex() {
            return index;
        }

        public List<SpecialVo> getSpecialVo() {
            return specialVo;
        }

        public List<BannerList> getBannerList() {
            return bannerList;
        }

        public List<ActivityVo> getActivityVo() {
            return activityVo;
        }

        public List<Module> getModule() {
            return module;
        }

        public XinShou getXinshou() {
            return xinshou;
        }

        public Showicon getShowicon() {
            return showicon;
        }

        public String getFawuImageUrl() {
            return fawuImageUrl;
        }

        public String getSecurityDesc() {
            return securityDesc;
        }

        public String getIsShowSecurity() {
            return isShowSecurity;
        }
    }

    /**
     * 首页产品卡片 (特卖). 构造参数的顺序即下面字段的顺序 (见 ProductDetailActivityNew: 第 1、8、12 个是
     * baseYields、restAmount、timeLong)
     */
    public static class SpecialVo implements Parcelable {
        /**
         * Every field is a String, amounts and rates included; nothing here parses or validates
         * them.
         */
        private String baseYields;
        private String productName;
        private String productCode;
        private String productType;
        private String productPackageCode;
        private String extraProfit;
        private String maxProfit;
        private String restAmount;
        private String minInvest;
        private String maxInvest;
        private String specialStartTime;
        private String timeLong;
        private String upProfit;
        private String extraInfo;
        private String activityInfo;
        private String isShow;
        private String isShowGreen;
        private String isShowExtraInfo;

        /**
         * Takes 17 values in field order but has no parameter for isShowExtraInfo, so a card built
         * here keeps that field null and isShowExtraInfo() returns false for it.
         */
        public SpecialVo(String baseYields, String productName, String productCode, String productType, String productPackageCode, String extraProfit, String maxProfit, String restAmount, String minInvest, String maxInvest, String specialStartTime, String timeLong, String upProfit, String extraInfo, String activityInfo, String isShow, String isShowGreen) {
            this.baseYields = baseYields;
            this.productName = productName;
            this.productCode = productCode;
            this.productType = productType;
            this.productPackageCode = productPackageCode;
            this.extraProfit = extraProfit;
            this.maxProfit = maxProfit;
            this.restAmount = restAmount;
            this.minInvest = minInvest;
            this.maxInvest = maxInvest;
            this.specialStartTime = specialStartTime;
            this.timeLong = timeLong;
            this.upProfit = upProfit;
            this.extraInfo = extraInfo;
            this.activityInfo = activityInfo;
            this.isShow = isShow;
            this.isShowGreen = isShowGreen;
        }

        public String getBaseYields() {
            return baseYields;
        }

        /**
         * baseYields and extraProfit are the only fields with setters, so a card can have these
         * two values changed in place after it is built or unparceled.
         */
        public void setBaseYields(String baseYields) {
            this.baseYields = baseYields;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getProductType() {
            return productType;
        }

        public String getProductPackageCode() {
            return productPackageCode;
        }

        public String getExtraProfit() {
            return extraProfit;
        }

        public void setExtraProfit(String extraProfit) {
            this.extraProfit = extraProfit;
        }

        public String getMaxProfit() {
            return maxProfit;
        }

        public String getRestAmount() {
            return restAmount;
        }

        public String getMinInvest() {
            return minInvest;
        }

        public String getMaxInvest() {
            return maxInvest;
        }

        public String getSpecialStartTime() {
            return specialStartTime;
        }

        public String getTimeLong() {
            return timeLong;
        }

        public String getUpProfit() {
            return upProfit;
        }

        public String getExtraInfo() {
            return extraInfo;
        }

        public String getActivityInfo() {
            return activityInfo;
        }

        /**
         * isShow() and getIsShow() read the same field: the first is true only for "T", the second
         * returns the string unchanged, for example null or "F".
         */
        public boolean isShow() {
            return "T".equals(isShow);
        }

        public String getIsShow() {
            return isShow;
        }

        public boolean isShowGreen() {
            return "T".equals(isShowGreen);
        }

        public boolean isShowExtraInfo() {
            return "T".equals(isShowExtraInfo);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes all 18 strings, including isShowExtraInfo, which the public constructor
            // skips. The Parcel constructor below reads them back in exactly this order, so a
            // field added or removed in one must change at the same position in the other;
            // otherwise every later field shifts, e.g. dropping restAmount here would put
            // minInvest into restAmount on read.
            dest.writeString(this.baseYields);
            dest.writeString(this.productName);
            dest.writeString(this.productCode);
            dest.writeString(this.productType);
            dest.writeString(this.productPackageCode);
            dest.writeString(this.extraProfit);
            dest.writeString(this.maxProfit);
            dest.writeString(this.restAmount);
            dest.writeString(this.minInvest);
            dest.writeString(this.maxInvest);
            dest.writeString(this.specialStartTime);
            dest.writeString(this.timeLong);
            dest.writeString(this.upProfit);
            dest.writeString(this.extraInfo);
            dest.writeString(this.activityInfo);
            dest.writeString(this.isShow);
            dest.writeString(this.isShowGreen);
            dest.writeString(this.isShowExtraInfo);
        }

        /**
         * Reads the 18 strings in the same sequence writeToParcel used, so isShowExtraInfo
         * survives a round trip even though the public constructor cannot set it.
         */
        protected SpecialVo(Parcel in) {
            this.baseYields = in.readString();
            this.productName = in.readString();
            this.productCode = in.readString();
            this.productType = in.readString();
            this.productPackageCode = in.readString();
            this.extraProfit = in.readString();
            this.maxProfit = in.readString();
            this.restAmount = in.readString();
            this.minInvest = in.readString();
            this.maxInvest = in.readString();
            this.specialStartTime = in.readString();
            this.timeLong = in.readString();
            this.upProfit = in.readString();
            this.extraInfo = in.readString();
            this.activityInfo = in.readString();
            this.isShow = in.readString();
            this.isShowGreen = in.readString();
            this.isShowExtraInfo = in.readString();
        }

        /**
         * Required by Parcelable: Android calls createFromParcel to rebuild a card from a parcel
         * and newArray when it needs a typed array.
         */
        public static final Parcelable.Creator<SpecialVo> CREATOR = new Parcelable.Creator<SpecialVo>() {
            @Override
            public SpecialVo createFromParcel(Parcel source) {
                return new SpecialVo(source);
            }

            @Override
            public SpecialVo[] newArray(int size) {
                return new SpecialVo[size];
            }
        };
    }

    /**
     * 首页 banner
     */
    public static class BannerList {
        /**
         * ImagePagerAdapter loads picUrl into the page and passes actUrl to its click callback.
         */
        private String picUrl;
        private String actUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getActUrl() {
            return actUrl;
        }
    }

    /**
     * 活动图片
     */
    public static class ActivityVo {
        /**
         * Only isShow is interpreted here; picName and activityUrl are passed on exactly as
         * received.
         */
        private String picName;
        private String activityUrl;
        private String isShow;

        public String getPicName() {
            return picName;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public boolean isShow() {
            return "T".equals(isShow);
        }
    }

    /**
     * 活动模块
     */
    public static class Module {
        /**
         * Same "T" rule as the other blocks: isShow() is false for null or any other string.
         */
        private String moduleName;
        private String moduleImgUrl;
        private String moduleUrl;
        private String isShow;

        public String getModuleName() {
            return moduleName;
        }

        public String getModuleImgUrl() {
            return moduleImgUrl;
        }

        public String getModuleUrl() {
            return moduleUrl;
        }

        public boolean isShow() {
            return "T".equals(isShow);
        }
    }

    /**
     * 新手礼包
     */
    public static class XinShou {
        /**
         * isShow() compares with "T" exactly; the three strings beside it are returned unchanged.
         */
        private String picUrl;
        private String buttonName;
        private String xinshouUrl;
        private String isShow;

        public String getPicUrl() {
            return picUrl;
        }

        public String getButtonName() {
            return buttonName;
        }

        public String getXinshouUrl() {
            return xinshouUrl;
        }

        public boolean isShow() {
            return "T".equals(isShow);
        }
    }

    /**
     * 悬浮图标
     */
    public static class Showicon {
        private String imgUrl;
        private String actUrl;
        private String isShow;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getActUrl() {
            return actUrl;
        }

        /**
         * Unlike the other blocks, Showicon returns its flag raw instead of as a boolean, so the
         * "T" check is up to the caller.
         */
        public String getIsShow() {
            return isShow;
        }
    }
}
