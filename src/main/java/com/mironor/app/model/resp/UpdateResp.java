/*
 * Wraps the update check. Data holds an updateFlag string and a nested VersionUpdateEntity
 * describing the offered build: an int version code, a version name, an int isEnable, a summary,
 * the APK URL, an md5 string and a size. The entity is Parcelable so it can be handed between
 * Android components, and its writeToParcel and Parcel constructor must agree on field order and
 * types.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本更新检查
 */
public class UpdateResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String updateFlag;// yes 有新版本
        private VersionUpdateEntity versionUpdate;

        public String getUpdateFlag() {
            return updateFlag;
        }

        public VersionUpdateEntity getVersionUpdate() {
            return versionUpdate;
        }

        public static class VersionUpdateEntity implements Parcelable {
            /**
             * versionCode and isEnable are ints while size is kept as a string; nothing here
             * converts or checks them.
             */
            private int versionCode;
            private String versionName;
            private int isEnable;
            private String updateSummary;
            private String apkUrl;
            private String md5;
            private String size;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public int getIsEnable() {
                return isEnable;
            }

            public String getUpdateSummary() {
                return updateSummary;
            }

            public String getApkUrl() {
                return apkUrl;
            }

            public String getMd5() {
                return md5;
            }

            public String getSize() {
                return size;
            }

            @Override
            public int describeContents() {
                // 0 declares no special contents such as file descriptors.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Two ints and five strings in a fixed order; the Parcel constructor reads them
                // back in exactly this sequence, so a new field must be added at the same position
                // in both, and an int written here must be read with readInt.
                dest.writeInt(this.versionCode);
                dest.writeString(this.versionName);
                dest.writeInt(this.isEnable);
                dest.writeString(this.updateSummary);
                dest.writeString(this.apkUrl);
                dest.writeString(this.md5);
                dest.writeString(this.size);
            }

            /**
             * This protected constructor is the only constructor declared, so within this code a
             * new entity is only built from a Parcel, through CREATOR.
             */
            protected VersionUpdateEntity(Parcel in) {
                this.versionCode = in.readInt();
                this.versionName = in.readString();
                this.isEnable = in.readInt();
                this.updateSummary = in.readString();
                this.apkUrl = in.readString();
                this.md5 = in.readString();
                this.size = in.readString();
            }

            /**
             * Required by Parcelable: createFromParcel rebuilds the entity when it is unparceled,
             * and newArray supplies typed arrays.
             */
            public static final Parcelable.Creator<VersionUpdateEntity> CREATOR = new Parcelable.Creator<VersionUpdateEntity>() {
                @Override
                public VersionUpdateEntity createFromParcel(Parcel source) {
                    return new VersionUpdateEntity(source);
                }

                @Override
                public VersionUpdateEntity[] newArray(int size) {
                    return new VersionUpdateEntity[size];
                }
            };
        }
    }
}
