/*
 * Wraps a user-info check reply whose Data offers boolean checks over four codes. result is
 * compared against "0" through "7", while status, pwd and riskResult are each compared against one
 * "T" or "F" literal. A null or unknown value makes the matching checks false.
 */
package com.mironor.app.model.resp;

public class CheckUserInfoResp extends BaseResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		private String result;
		private String pwd;
		private String status;
		private String riskResult;
		private String riskUrl;
		private String showSuccessAlert;

		public String getShowSuccessAlert() {
			return showSuccessAlert;
		}

		public void setShowSuccessAlert(String showSuccessAlert) {
			this.showSuccessAlert = showSuccessAlert;
		}
		
		public boolean isAllSet() {
			return "3".equals(result);
		}
		
		public boolean isNotAllSet() {
			return "0".equals(result);
		}
		
		public boolean isNotSetCard() {
			return "1".equals(result);
		}
		
		public boolean isNotSetPass() {
			return "2".equals(result);
		}
		
		public boolean isNotAuth() {
			return "4".equals(result);
		}
		public boolean isAuthing() {
			return "5".equals(result);
		}
		public boolean isAuthThan3() {
			return "6".equals(result);
		}
		public boolean isNoCashInto() {
			return "7".equals(result);
		}
		
		/**
		 * Reads status rather than result, so it can be true alongside any of the result checks.
		 */
		public boolean isAuthFail() {
			return "T".equals(status);
		}
		
		/**
		 * True when pwd is "F", not "T"; "T", null or any other value returns false.
		 */
		public boolean needPwd() {
			return "F".equals(pwd);
		}
		
		public boolean isRiskSuccess() {
			return "T".equals(riskResult);
		}
		
		public String getRiskUrl() {
			return riskUrl;
		}
	}
}
