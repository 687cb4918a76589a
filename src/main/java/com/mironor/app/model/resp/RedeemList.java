/*
 * Wraps a redemption list response: Data carries a result code and a list of RedeemRecord entries.
 * Both classes are Parcelable, so the list can travel inside an Android Parcel. Data writes result
 * and then the typed list, and its Parcel constructor reads them back in that order, rebuilding
 * each record through RedeemRecord.CREATOR. RedeemRecord turns its raw status strings into
 * booleans and a display label: "2" in ispay and "T" in zpStatus, status and effective mean true.
 */
package com.mironor.app.model.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RedeemList extends BaseResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data implements Parcelable {

		private String result;

		/**
		 * Has only a getter, so the list is null on a plain new Data(). writeTypedList then writes
		 * a null marker, which createTypedArrayList reads back as null.
		 */
		private List<RedeemRecord> RedeemRecords;

		/**
		 * Only the exact string "1" counts as success; null gives false because equals is called
		 * on the literal.
		 */
		public boolean isSuccess() {
			return "1".equals(result);
		}

		public String getResult() {
			return result;
		}

		public List<RedeemRecord> getRedeemRecords() {
			return RedeemRecords;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(this.result);
			// Must stay second to match Data(Parcel), which reads result first and then the list.
			// Each non-null element is written with its own writeToParcel.
			dest.writeTypedList(RedeemRecords);
		}

		public Data() {
		}

		protected Data(Parcel in) {
			this.result = in.readString();
			// Builds each element through RedeemRecord.CREATOR, so RedeemRecord's write and read
			// orders must also agree.
			this.RedeemRecords = in.createTypedArrayList(RedeemRecord.CREATOR);
		}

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

	public static class RedeemRecord implements Parcelable {

		private String amt;
		private String drtime;
		private String endtime;
		private String ctime;
		private String bkname;
		private String bkno;
		private String ispay;
		private String drId;
		private String effective;
		private String status;
		private String zpStatus;

		/**
		 * Worked case: an ispay of "2" gives 成功, while "1", "" or null all give 等待中, so every
		 * value other than "2" gets the second label.
		 */
		public String getPayResult() {
			return "2".equals(getIspay()) ? "成功" : "等待中";
		}

		public boolean isPaySuccess() {
			return "2".equals(getIspay());
		}

		/**
		 * Reads zpStatus through getZpstatus. Like isCanCancel and isEffective, it accepts only
		 * uppercase "T", so "t" or null give false.
		 */
		public boolean isZp() {
			return "T".equals(getZpstatus());
		}

		public boolean isCanCancel() {
			return "T".equals(getStatus());
		}

		public boolean isEffective() {
			return "T".equals(getEffective());
		}

		public String getZpstatus() {
			return zpStatus;
		}

		public String getAmt() {
			return amt;
		}

		public String getDrtime() {
			return drtime;
		}

		public String getEndtime() {
			return endtime;
		}

		public String getCtime() {
			return ctime;
		}

		public String getBkname() {
			return bkname;
		}

		public String getBkno() {
			return bkno;
		}

		public String getIspay() {
			return ispay;
		}

		public String getDrId() {
			return drId;
		}

		public String getEffective() {
			return effective;
		}

		public String getStatus() {
			return status;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Writes eleven strings in field order. The Parcel constructor must read them in this
			// same order, because values are matched by position.
			dest.writeString(this.amt);
			dest.writeString(this.drtime);
			dest.writeString(this.endtime);
			dest.writeString(this.ctime);
			dest.writeString(this.bkname);
			dest.writeString(this.bkno);
			dest.writeString(this.ispay);
			dest.writeString(this.drId);
			dest.writeString(this.effective);
			dest.writeString(this.status);
			dest.writeString(this.zpStatus);
		}

		/**
		 * Leaves every field null, and there are no setters. On such a record every boolean helper
		 * returns false and getPayResult returns 等待中.
		 */
		public RedeemRecord() {
		}

		protected RedeemRecord(Parcel in) {
			this.amt = in.readString();
			this.drtime = in.readString();
			this.endtime = in.readString();
			this.ctime = in.readString();
			this.bkname = in.readString();
			this.bkno = in.readString();
			this.ispay = in.readString();
			this.drId = in.readString();
			this.effective = in.readString();
			this.status = in.readString();
			this.zpStatus = in.readString();
		}

		public static final Creator<RedeemRecord> CREATOR = new Creator<RedeemRecord>() {
			@Override
			public RedeemRecord createFromParcel(Parcel source) {
				return new RedeemRecord(source);
			}

			@Override
			public RedeemRecord[] newArray(int size) {
				return new RedeemRecord[size];
			}
		};
	}

}
