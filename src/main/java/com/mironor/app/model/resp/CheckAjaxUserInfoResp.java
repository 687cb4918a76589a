/*
 * Wraps a user-info check reply whose Data holds a flag, an interval and a timeout message, all as
 * raw strings.
 */
package com.mironor.app.model.resp;

public class CheckAjaxUserInfoResp extends BaseResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private String usercenterFlag;
		/**
		 * Kept as a string, so a caller that needs a number must parse it and handle null.
		 */
		private String intervalTimes;
		private String timeOutMsg;

		public String getUsercenterFlag() {
			return usercenterFlag;
		}

		public String getIntervalTimes() {
			return intervalTimes;
		}

		public void setIntervalTimes(String intervalTimes) {
			this.intervalTimes = intervalTimes;
		}

		public String getTimeOutMsg() {
			return timeOutMsg;
		}

		public void setTimeOutMsg(String timeOutMsg) {
			this.timeOutMsg = timeOutMsg;
		}

	}

}
