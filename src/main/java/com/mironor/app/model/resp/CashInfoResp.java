/*
 * Holds a cash-withdrawal info reply whose nested Data carries a result code and a RedeemModel of
 * amount limits. Data maps each code from "0" to "10" to its own boolean check. Because every
 * check compares against a different literal, at most one of them is true for a given reply. A
 * null or unknown code makes all of them false.
 */
package com.mironor.app.model.resp;

public class CashInfoResp extends BaseResponse{

	private Data data;
	
	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private String result;
		private RedeemModel redeemModel;
		
		public RedeemModel getRedeemModel() {
			return redeemModel;
		}

		public void setRedeemModel(RedeemModel redeemModel) {
			this.redeemModel = redeemModel;
		}

		/**
		 * Each check compares the whole string, so "10" matches only isVerifyCodeExpire and never
		 * the "1" check.
		 */
		public boolean isFail(){
			return "0".equals(result);
		}
		
		public boolean isNotAuth(){
			return "1".equals(result);
		}
		
		public boolean isNotPass(){
			return "2".equals(result);
		}
		
		public boolean isSuccess(){
			return "3".equals(result);
		}
		
		public boolean notCanCash(){
			return "4".equals(result);
		}
		public boolean isNeedPhone(){
			return "5".equals(result);
		}
		public boolean isVerifyThan(){
			return "6".equals(result);
		}
		public boolean isVerifyExpire(){
			return "7".equals(result);
		}
		public boolean isAuthFail(){
			return "8".equals(result);
		}
		public boolean isAuthing(){
			return "9".equals(result);
		}
		public boolean isVerifyCodeExpire(){
			return "10".equals(result);
		}
		
	}
	
	/**
	 * The maximum amount, the count and the non-withdrawable principal stay as unparsed strings.
	 */
	public class RedeemModel {
		private String maxCashAmount;//最大提现金额
		private String countCashNo; //提现次数
		private String notPrincipalAmount;//不可提现本金
		public String getMaxCashAmount() {
			return maxCashAmount;
		}

		public void setMaxCashAmount(String maxCashAmount) {
			this.maxCashAmount = maxCashAmount;
		}

		public String getCountCashNo() {
			return countCashNo;
		}

		public void setCountCashNo(String countCashNo) {
			this.countCashNo = countCashNo;
		}

		public String getNotPrincipalAmount() {
			return notPrincipalAmount;
		}

		public void setNotPrincipalAmount(String notPrincipalAmount) {
			this.notPrincipalAmount = notPrincipalAmount;
		}
	}
}
