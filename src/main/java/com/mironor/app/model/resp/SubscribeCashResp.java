/*
 * Response model for the subscribe-to-cash-out query. The nested Data carries a string result code
 * plus either a list of RedeemModelList entries (bookable dates) or one DateRedeemModel (an
 * existing booking), and its helpers test that code. All three nested types implement Parcelable
 * so they can be passed between Android components. Each one writes its fields and reads them back
 * in a single fixed order that both sides must share.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SubscribeCashResp extends BaseResponse {

    /**
     * Null until setData is called.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Parcelable {
        /**
         * result	订购提现的返回码
         * 22未到30天 23不可提现 20可订购提现 21已订购提现
         */
        private String result;
        /**
         * Rebuilt from a parcel by createTypedArrayList. The getter returns this same list object,
         * so changes made through it show in this Data.
         */
        private ArrayList<RedeemModelList> redeemModelList;
        private DateRedeemModel dateRedeemModel;

        /**
         * 可订购
         */
        public boolean isSubscribeCash() {
            // Every helper compares a literal with result by calling equals on the literal, so a
            // null result makes all of them false rather than throwing. Only an exact string match
            // counts, so "020" is not "20".
            return "20".equals(result);
        }

        /**
         * 已订购提现
         */
        public boolean isCashing() {
            return "21".equals(result);
        }

        /**
         * 未满30天
         */
        public boolean isNo30() {
            return "22".equals(result);
        }

        /**
         * 不可提现
         */
        public boolean isNoCash() {
            return "23".equals(result);
        }

        /**
         * 不可订购提现
         */
        public boolean isFail() {
            // Codes "0" to "2", "4" to "10" and "20" to "23" share one field. No helper tests "3",
            // so that value, like any unknown code, makes every helper return false.
            return "0".equals(result);
        }

        /**
         * 认证通知
         */
        public boolean isNotAuth() {
            return "1".equals(result);
        }

        /**
         * 未通过
         */
        public boolean isNotPass() {
            return "2".equals(result);
        }

        /**
         * 不可提现提问
         */
        public boolean notCanCash() {
            return "4".equals(result);
        }

        /**
         * 需要绑定银行卡
         */
        public boolean isNeedPhone() {
            return "5".equals(result);
        }

        /**
         * 绑卡频繁
         */
        public boolean isVerifyThan() {
            return "6".equals(result);
        }

        /**
         * 验证码过期
         */
        public boolean isVerifyExpire() {
            return "7".equals(result);
        }

        /**
         *认证失败
         */
        public boolean isAuthFail() {
            return "8".equals(result);
        }

        /**
         *认证处理中
         */
        public boolean isAuthing() {
            return "9".equals(result);
        }

        /**
         * 验证码失效
         */
        public boolean isVerifyCodeExpire() {
            return "10".equals(result);
        }

        public String getResult() {
            return result;
        }

        public ArrayList<RedeemModelList> getRedeemModelList() {
            return redeemModelList;
        }

        public DateRedeemModel getDateRedeemModel() {
            return dateRedeemModel;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override public int describeContents() {
            return 0;
        }

        /**
         * Writes result, then the list, then the booking. The Parcel constructor reads them in
         * that same order, so a new field must be added at the same position on both sides, or
         * every later value is read shifted.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.result);
            dest.writeTypedList(redeemModelList);
            dest.writeParcelable(this.dateRedeemModel, 0);
        }

        /**
         * Leaves every field null, so every result helper returns false until fields are filled.
         */
        public Data() {}

        protected Data(Parcel in) {
            this.result = in.readString();
            // Uses RedeemModelList.CREATOR to rebuild each element. A list written as null comes
            // back as null, not as an empty list.
            this.redeemModelList = in.createTypedArrayList(RedeemModelList.CREATOR);
            // The class loader lets the nested class be found when the parcel is read. A booking
            // written as null comes back null.
            this.dateRedeemModel = in.readParcelable(DateRedeemModel.class.getClassLoader());
        }

        /**
         * readParcelable and createFromParcel look this up. It delegates to the Parcel
         * constructor, and newArray builds typed arrays for array reads.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * 已订购提现
     * payStatus 支付状态 0 待支付 2已支付
     */
    public static class DateRedeemModel implements Parcelable {

        private String isShow; // 是否显示悔款按钮
        private String payTime; // 支付时间
        private String redeemTime; // 预计到账时间
        private String redeemAmount; // 可提现金额
        private String payStatus; // 支付状态 0 待支付 2已支付
        private String weekName; // 提现时间
        private String subCode; // 订购code
        private String bankNameCard; //银行卡名称&尾号
        private String zpStatus; // 是否是周五预约

        /**
         * isZp and isRegret accept only the literal "T". A lowercase "t", any other text or null
         * counts as false.
         */
        public boolean isZp() {
            return "T".equals(zpStatus);
        }

        public boolean isRegret() {
            return "T".equals(isShow);
        }
        /**
         * isWaiting tests payStatus "0" and isArrive tests "2". Any other value, including "1" or
         * null, makes both false.
         */
        public boolean isWaiting() {
            return "0".equals(payStatus);
        }

        public boolean isArrive() {
            return "2".equals(payStatus);
        }

        public String getIsShow() {
            return isShow;
        }

        public String getPayTime() {
            return payTime;
        }

        public String getRedeemTime() {
            return redeemTime;
        }

        public String getRedeemAmount() {
            return redeemAmount;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getWeekName() {
            return weekName;
        }

        public String getSubCode() {
            return subCode;
        }

        public String getBankNameCard() {
            return bankNameCard;
        }

        public String getZpstatus(){
            return zpStatus;
        }

        public DateRedeemModel() {}

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Nine strings go out in declaration order. The Parcel constructor reads the same nine in
         * the same order, so the two must change together.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isShow);
            dest.writeString(this.payTime);
            dest.writeString(this.redeemTime);
            dest.writeString(this.redeemAmount);
            dest.writeString(this.payStatus);
            dest.writeString(this.weekName);
            dest.writeString(this.subCode);
            dest.writeString(this.bankNameCard);
            dest.writeString(this.zpStatus);
        }

        protected DateRedeemModel(Parcel in) {
            this.isShow = in.readString();
            this.payTime = in.readString();
            this.redeemTime = in.readString();
            this.redeemAmount = in.readString();
            this.payStatus = in.readString();
            this.weekName = in.readString();
            this.subCode = in.readString();
            this.bankNameCard = in.readString();
            this.zpStatus = in.readString();
        }

        /**
         * Rebuilds a booking through the Parcel constructor when readParcelable finds this class.
         */
        public static final Creator<DateRedeemModel> CREATOR = new Creator<DateRedeemModel>() {
            @Override public DateRedeemModel createFromParcel(Parcel source) {
                return new DateRedeemModel(source);
            }

            @Override public DateRedeemModel[] newArray(int size) {
                return new DateRedeemModel[size];
            }
        };
    }

    /**
     * 可订购提现
     */
    public static class RedeemModelList implements Parcelable{

        /**
         * Amounts and dates stay strings here; this class does no numeric or date parsing.
         */
        private String maxCashAmount; // 可提现的总金额
        private String notPrincipalAmount; // 不含本金的金额
        private String dateStr; // 日期
        private String lastDay; // 最后订购时间是否
        private String zpDay; // 订购周五
        private String weekNameStr; // 带星期的日期

        public String getMaxCashAmount() {
            return maxCashAmount;
        }

        public String getWeekNameStr() {
            return weekNameStr;
        }

        public String getZpDay() {
            return zpDay;
        }

        public String getLastDay() {
            return lastDay;
        }

        public String getDateStr() {
            return dateStr;
        }

        public String getNotPrincipalAmount() {
            return notPrincipalAmount;
        }

        public RedeemModelList() {
        }

        @Override public int describeContents() {
            return 0;
        }

        /**
         * Six strings go out in declaration order, mirrored exactly by the Parcel constructor
         * below.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.maxCashAmount);
            dest.writeString(this.notPrincipalAmount);
            dest.writeString(this.dateStr);
            dest.writeString(this.lastDay);
            dest.writeString(this.zpDay);
            dest.writeString(this.weekNameStr);
        }

        protected RedeemModelList(Parcel in) {
            this.maxCashAmount = in.readString();
            this.notPrincipalAmount = in.readString();
            this.dateStr = in.readString();
            this.lastDay = in.readString();
            this.zpDay = in.readString();
            this.weekNameStr = in.readString();
        }

        /**
         * Data's Parcel constructor passes this to createTypedArrayList to rebuild each list
         * element.
         */
        public static final Parcelable.Creator<RedeemModelList> CREATOR
            = new Parcelable.Creator<RedeemModelList>() {
            @Override public RedeemModelList createFromParcel(Parcel source) {
                return new RedeemModelList(source);
            }

            @Override public RedeemModelList[] newArray(int size) {
                return new RedeemModelList[size];
            }
        };
    }

}
