/*
 * Parcelable holder for a payment order's number, notify URL and sign type, so the order can
 * travel between screens inside an Intent or Bundle. The three strings are written and read back
 * in one fixed order, and the fields have only getters.
 */
package com.mironor.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付订单 (交给支付 SDK, 并带到投资成功页)
 */
public class PayOrderModel implements Parcelable {
    private String no_order;
    private String notify_url;
    private String sign_type;

    public String getNo_order() {
        return no_order;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getSign_type() {
        return sign_type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.no_order);
        dest.writeString(this.notify_url);
        dest.writeString(this.sign_type);
    }

    /**
     * Reads must follow writeToParcel exactly: no_order, then notify_url, then sign_type. A
     * mismatch silently swaps values rather than failing.
     */
    protected PayOrderModel(Parcel in) {
        this.no_order = in.readString();
        this.notify_url = in.readString();
        this.sign_type = in.readString();
    }

    public static final Parcelable.Creator<PayOrderModel> CREATOR = new Parcelable.Creator<PayOrderModel>() {
        @Override
        public PayOrderModel createFromParcel(Parcel source) {
            return new PayOrderModel(source);
        }

        @Override
        public PayOrderModel[] newArray(int size) {
            return new PayOrderModel[size];
        }
    };
}
