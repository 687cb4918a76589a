/*
 * Product detail response that goes into a Parcel by serializing the whole object to one JSON
 * string with GsonUtil.gson and parsing it back on read. Its nested Data holds page texts, links,
 * security notes and a ProductDetailVoEntity with rates, amounts, dates and activity entries, all
 * kept as strings. Because parceling goes through JSON rather than field-by-field writes, adding a
 * field needs no change to the parcel code.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.mironor.app.util.GsonUtil;

import java.util.List;

/**
 * 产品详情; 整个返回以 JSON 形式放入 Parcel (onSaveInstanceState)
 */
public class AccountDetailRespNew extends BaseResponse implements Parcelable {
    /**
     * Gson leaves this null when the JSON has no data object, so callers must check it before
     * reading Data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a single string holding the whole response. It includes code and message from
        // BaseResponse, because Gson serializes inherited fields.
        dest.writeString(GsonUtil.gson.toJson(this));
    }

    public static final Parcelable.Creator<AccountDetailRespNew> CREATOR = new Parcelable.Creator<AccountDetailRespNew>() {
        @Override
        public AccountDetailRespNew createFromParcel(Parcel source) {
            // Rebuilds a new instance from that string; there is no Parcel constructor, so Gson
            // creates the object. Fields missing from the JSON stay null.
            return GsonUtil.gson.fromJson(source.readString(), AccountDetailRespNew.class);
        }

        @Override
        public AccountDetailRespNew[] newArray(int size) {
            return new AccountDetailRespNew[size];
        }
    };

    /**
     * Page content for the product detail screen. Every value is a string exactly as received; for
     * example, count and userExtraProfit are not parsed here.
     */
    public static class Data {
        private String result;
        private ProductDetailVoEntity productDetailVo;
        private String showLoanName;
        private String showLoanUrl;
        private String showRecorName;
        private String showRecordUrl;
        /**
         * showInvestRecord, isShowAlert and showRaiseTime are raw flag strings returned as is.
         * Unlike isSuccess or ActivityInfoListEntity.isShow, nothing here maps them to booleans.
         */
        private String showInvestRecord;
        private String count;
        private List<SecurityListEntity> securityList;
        /**
         * title1 to title4 and content1 to content4 are separate fields, each returned unchanged,
         * so absent ones come back as null.
         */
        private String title1;
        private String title2;
        private String title3;
        private String title4;
        private String content1;
        private String content2;
        private String content3;
        private String content4;
        private String isShowAlert;
        private String showRaiseTime;
        private String raiseDesc;
        private String userExtraProfit;

        public ProductDetailVoEntity getProductDetailVo() {
            return productDetailVo;
        }

        public String getShowLoanName() {
            return showLoanName;
        }

        public String getShowLoanUrl() {
            return showLoanUrl;
        }

        public String getShowRecorName() {
            return showRecorName;
        }

        public String getShowRecordUrl() {
            return showRecordUrl;
        }

        public String getShowInvestRecord() {
            return showInvestRecord;
        }

        public String getCount() {
            return count;
        }

        public List<SecurityListEntity> getSecurityList() {
            return securityList;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getTitle3() {
            return title3;
        }

        public String getTitle4() {
            return title4;
        }

        public String getContent1() {
            return content1;
        }

        public String getContent2() {
            return content2;
        }

        public String getContent3() {
            return content3;
        }

        public String getContent4() {
            return content4;
        }

        public String getIsShowAlert() {
            return isShowAlert;
        }

        public String getShowRaiseTime() {
            return showRaiseTime;
        }

        public String getRaiseDesc() {
            return raiseDesc;
        }

        public String getUserExtraProfit() {
            return userExtraProfit;
        }

        /**
         * Success here means Data.result is exactly "1". This is separate from
         * BaseResponse.isSuccess, which compares the outer code with CODE_SUCCESS, so a response
         * can pass one check and fail the other.
         */
        public boolean isSuccess() {
            return "1".equals(result);
        }

        /**
         * Core numbers of the product. Rates such as baseYields and maxProfit, amounts such as
         * restAmount, and the day fields stay strings, so any arithmetic must parse them and
         * handle null.
         */
        public static class ProductDetailVoEntity {
            private String productCode;
            private String productType;
            private String productName;
            private String productPackageCode;
            private String baseYields;
            private String extraProfit;
            private String maxProfit;
            /**
             * isShow and isShowGreen have only raw-string getters here, whereas the nested
             * activity entries expose isShow as a boolean.
             */
            private String isShow;
            private String isShowGreen;
            private String restAmount;
            private String startTime;
            private String timeLong;
            private String investDay;
            private String accrualDay;
            private String transferDay;
            /**
             * These lists are null when absent from the JSON, and the getters return the stored
             * list itself.
             */
            private List<String> extraInfoList;
            private List<ActivityInfoListEntity> activityInfoList;

            public String getProductCode() {
                return productCode;
            }

            public String getProductType() {
                return productType;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPackageCode() {
                return productPackageCode;
            }

            public String getBaseYields() {
                return baseYields;
            }

            public String getExtraProfit() {
                return extraProfit;
            }

            public String getMaxProfit() {
                return maxProfit;
            }

            public String getIsShow() {
                return isShow;
            }

            public String getIsShowGreen() {
                return isShowGreen;
            }

            public String getRestAmount() {
                return restAmount;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getTimeLong() {
                return timeLong;
            }

            public String getInvestDay() {
                return investDay;
            }

            public String getAccrualDay() {
                return accrualDay;
            }

            public String getTransferDay() {
                return transferDay;
            }

            public List<String> getExtraInfoList() {
                return extraInfoList;
            }

            public List<ActivityInfoListEntity> getActivityInfoList() {
                return activityInfoList;
            }

            public static class ActivityInfoListEntity {
                private String activityName;
                private String redirectUrl;
                private String isShow;

                public String getActivityName() {
                    return activityName;
                }

                public String getRedirectUrl() {
                    return redirectUrl;
                }

                /**
                 * True only for exactly "T"; null or any other value gives false.
                 */
                public boolean isShow() {
                    return "T".equals(isShow);
                }
            }
        }

        /**
         * One security note, held as a title and content string pair.
         */
        public static class SecurityListEntity {
            private String securityTitle;
            private String securityContent;

            public String getSecurityTitle() {
                return securityTitle;
            }

            public String getSecurityContent() {
                return securityContent;
            }
        }
    }
}
