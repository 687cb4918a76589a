/*
 * Login response. Data writes result, token and userModel to a parcel in that order and reads them
 * back the same way, with the nested User parceled through its own Parcelable support.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.mironor.app.model.User;

/**
 * 登录; Data 可放入 Bundle (onSaveInstanceState)
 */
public class LoginResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data implements Parcelable {
        private String result;
        private String token;
        private User userModel;

        /**
         * result "1" 登录成功
         */
        public boolean success() {
            return "1".equals(result);
        }

        public String getResult() {
            return result;
        }

        public String getToken() {
            return token;
        }

        public User getUserModel() {
            return userModel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.result);
            dest.writeString(this.token);
            // writeParcelable stores the User's class name before its contents. A null userModel
            // is written as null and read back as null.
            dest.writeParcelable(this.userModel, flags);
        }

        /**
         * Reads result, token and then userModel, mirroring the order in writeToParcel.
         */
        protected Data(Parcel in) {
            this.result = in.readString();
            this.token = in.readString();
            // The User class loader lets readParcelable resolve the class name written above.
            this.userModel = in.readParcelable(User.class.getClassLoader());
        }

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
}
