/*
 * Holds an account-detail reply whose payload is a nested Data object of string fields, with a few
 * helpers that turn flag strings into booleans. Both the outer response and Data implement
 * Parcelable, so the object can travel through an Android Parcel, for example inside an Intent or
 * Bundle. The outer writeToParcel writes only the Data reference. Data writes its twelve strings
 * in a fixed order, and its Parcel constructor reads them back in that same order. Any field added
 * to Data must go in at the same position in both writeToParcel and the Parcel constructor.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class AccountDetailResp extends BaseResponse implements android.os.Parcelable {

    /**
     * The payload may be null; writeParcelable and readParcelable carry a null through the Parcel
     * as a null marker.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Keeps every detail field as a raw string; amounts, counts and times are not parsed here, so
     * callers convert them and handle null themselves.
     */
    public static class Data implements Parcelable {
        /**
         * Code read by isSuccess, where only the exact string "1" counts as success.
         */
        private String result;
        private String count;
        private String yield;
        private String minAmount;

        private String maxAmount;
        private String isShow;
        private String restAmount;

        private String nextStartTime;
        private String showLoanName;

        public String getShowLoanName() {
            return showLoanName;
        }

        public void setShowLoanName(String showLoanName) {
            this.showLoanName = showLoanName;
        }

        private String showLoanFlag;
        private String showLoanUrl;
        private String productPackageCode;

        /**
         * True only for the exact string "T"; null, "F", lowercase "t" or any other value gives
         * false. Calling equals on the literal means a null isShow does not throw.
         */
        public boolean isShow() {
            return "T".equals(getIsShow());
        }

        /**
         * Same rule as isShow, but reads showLoanFlag directly: only "T" gives true.
         */
        public boolean isShowLoan() {
            return "T".equals(showLoanFlag);
        }
        /**
         * Never returns null: a null or empty productPackageCode comes back as "", so callers can
         * compare or concatenate without a null check.
         */
        public String getProductPackageCode() {
            return TextUtils.isEmpty(productPackageCode) ? "" : productPackageCode;
        }

        public void setProductPackageCode(String productPackageCode) {
            this.productPackageCode = productPackageCode;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        public String getRestAmount() {
            return restAmount;
        }

        public void setRestAmount(String restAmount) {
            this.restAmount = restAmount;
        }

        public String getNextStartTime() {
            return nextStartTime;
        }

        public void setNextStartTime(String nextStartTime) {
            this.nextStartTime = nextStartTime;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getYield() {
            return yield;
        }

        public void setYield(String yield) {
            this.yield = yield;
        }

        public String getShowLoanFlag() {
            return showLoanFlag;
        }

        public void setShowLoanFlag(String showLoanFlag) {
            this.showLoanFlag = showLoanFlag;
        }

        public String getShowLoanUrl() {
            return showLoanUrl;
        }

        public void setShowLoanUrl(String showLoanUrl) {
            this.showLoanUrl = showLoanUrl;
        }

        /**
         * The reply counts as successful only when result is exactly "1"; "01", " 1" or null all
         * give false.
         */
        public boolean isSuccess() {
            return "1".equals(result);
        }

        /**
         * Returns 0 because Data holds only strings and no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Parcel stores no field names, so this write order is the format and must match the
         * Parcel constructor line for line. writeString accepts null, so unset fields come back as
         * null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.result);
            dest.writeString(this.count);
            dest.writeString(this.yield);
            dest.writeString(this.minAmount);
            dest.writeString(this.maxAmount);
            dest.writeString(this.isShow);
            dest.writeString(this.restAmount);
            dest.writeString(this.nextStartTime);
            dest.writeString(this.showLoanName);
            dest.writeString(this.showLoanFlag);
            dest.writeString(this.showLoanUrl);
            dest.writeString(this.productPackageCode);
        }

        /**
         * An explicit empty constructor is needed because declaring the Parcel constructor removes
         * Java's implicit no-arg one.
         */
        public Data() {
        }

        /**
         * Reads the strings in the exact order writeToParcel wrote them; swapping two lines would
         * silently move, say, count's value into yield.
         */
        protected Data(Parcel in) {
            this.result = in.readString();
            this.count = in.readString();
            this.yield = in.readString();
            this.minAmount = in.readString();
            this.maxAmount = in.readString();
            this.isShow = in.readString();
            this.restAmount = in.readString();
            this.nextStartTime = in.readString();
            this.showLoanName = in.readString();
            this.showLoanFlag = in.readString();
            this.showLoanUrl = in.readString();
            this.productPackageCode = in.readString();
        }

        /**
         * Factory the platform finds through this public static CREATOR field when the outer
         * readParcelable rebuilds a Data.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the data field goes into the Parcel, written with flags 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, 0);
    }

    public AccountDetailResp() {
    }

    /**
     * Passes Data's class loader so readParcelable can find Data.CREATOR; this single read mirrors
     * the single writeParcelable call.
     */
    protected AccountDetailResp(Parcel in) {
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    /**
     * Factory the platform uses to rebuild the whole response from a Parcel.
     */
    public static final Parcelable.Creator<AccountDetailResp> CREATOR = new Parcelable.Creator<AccountDetailResp>() {
        @Override
        public AccountDetailResp createFromParcel(Parcel source) {
            return new AccountDetailResp(source);
        }

        @Override
        public AccountDetailResp[] newArray(int size) {
            return new AccountDetailResp[size];
        }
    };
}
