/*
 * Wraps a Data payload of purchase-limit amounts and risk-check results, all held as strings,
 * which can be passed through an Android Parcel. writeToParcel and the Parcel constructor move all
 * ten string fields in one fixed order. CREATOR rebuilds Data from a Parcel by calling that
 * constructor. isRiskSuccess turns the riskResult text into a boolean.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductAmountToData extends BaseResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Parcelable {

        private String restAmount;
        private String maxBuyAmount;
        private String limitAmount;
        private String minBuyAmount;
        private String riskResult;
        private String riskTipMsg;
        private String riskUrl;
        private String wxLimitAmount;
        private String isShowGreen;

        public String getFawuImageUrl() {
            return fawuImageUrl;
        }

        public void setFawuImageUrl(String fawuImageUrl) {
            this.fawuImageUrl = fawuImageUrl;
        }

        /**
         * Declared after its accessors, but it is still one of the ten Parcel fields and is
         * written and read last.
         */
        private String fawuImageUrl;

        /**
         * Only the exact uppercase "T" counts, so "t", "F" or a null riskResult all give false.
         */
        public boolean isRiskSuccess() {
            return "T".equals(riskResult);
        }

        public String getRestAmount() {
            return restAmount;
        }

        public String getRiskUrl() {
            return riskUrl;
        }

        public String getRiskTipMsg() {
            return riskTipMsg;
        }

        public String getMaxBuyAmount() {
            return maxBuyAmount;
        }

        public String getWxLimitAmount() {
            return wxLimitAmount;
        }

        public String getLimitAmount() {
            return limitAmount;
        }

        public String getMinBuyAmount() {
            return minBuyAmount;
        }
        public String getIsShowGreen() {
            return isShowGreen;
        }

        public void setIsShowGreen(String isShowGreen) {
            this.isShowGreen = isShowGreen;
        }

        /**
         * Leaves every field null. Every field has a public getter, but only isShowGreen and
         * fawuImageUrl have setters.
         */
        public Data() {

        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the reads in Data(Parcel), because Parcel strings are read
         * back by position, not by name. Swapping two writes would put, for example, the
         * wxLimitAmount value into maxBuyAmount.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.maxBuyAmount);
            dest.writeString(this.wxLimitAmount);
            dest.writeString(this.limitAmount);
            dest.writeString(this.minBuyAmount);
            dest.writeString(this.restAmount);
            dest.writeString(this.riskResult);
            dest.writeString(this.riskTipMsg);
            dest.writeString(this.riskUrl);
            dest.writeString(this.isShowGreen);
            dest.writeString(this.fawuImageUrl);
        }

        /**
         * Reads the same ten strings in the order writeToParcel wrote them; a null that was
         * written is read back as null.
         */
        protected Data(Parcel in) {
            this.maxBuyAmount = in.readString();
            this.wxLimitAmount = in.readString();
            this.limitAmount = in.readString();
            this.minBuyAmount = in.readString();
            this.restAmount = in.readString();
            this.riskResult = in.readString();
            this.riskTipMsg = in.readString();
            this.riskUrl = in.readString();
            this.isShowGreen = in.readString();
            this.fawuImageUrl = in.readString();
        }

        /**
         * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and
         * newArray returns an array of nulls of the given size.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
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
}
