/*
 * Wraps a Data payload describing one product: yields, investment limits, amounts, times,
 * descriptions and several T/F-style flags, each held as a String with a plain getter and setter.
 * The only logic is isSale, which turns the isShow flag into a boolean; the other flags are
 * returned as raw text for callers to compare. Nothing parses the numeric or time fields, so their
 * format is whatever was stored.
 */
package com.mironor.app.model.resp;

import android.text.TextUtils;

public class ProductDataNewResp extends BaseResponse  {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Static nested, so unlike the inner classes in PayResp it can be created without an enclosing
	 * ProductDataNewResp.
	 */
	public static class Data {

		private String isShowGreen;
		private String extraProfit;
		private String productType;
		private String productPackageCode;
		private String url;
		/**
		 * baseYields and yields are separate strings; nothing here derives one from the other or
		 * from extraProfit.
		 */
		private String baseYields;
		private String yields;
		private String timeLong;
		/**
		 * The investment bounds and amounts are text, so nothing here keeps minInvest at or below
		 * maxInvest, or restAmount within totalAmount.
		 */
		private String minInvest;
		private String maxInvest;
		private String restAmount;
		/**
		 * The times stay as raw strings, and startTime is never compared with endTime here.
		 */
		private String createTime;
		private String totalAmount;
		private String productCode;
		private String endTime;
		private String startTime;
		private String productName;
		private String isUser;
		private String mdesc;
		private String hdesc;
		private String accountSign;

		/**
		 * The flag read by isSale; its own getter and setter pass the raw string through
		 * unchanged.
		 */
		private String isShow;
		/**
		 * maxProfit and upProfit are independent strings; no code here caps upProfit at maxProfit
		 * or computes the remaining gap.
		 */
		private String maxProfit; // 加息上限
		private String upProfit; // 已加息
		private String isShowActivityInfo;// 是否显示特权金（T、F）
		private String activityInfo;// 活动特殊配额
		private String extraInfo;// 配额规则
		private String isShowextraInfo;//是否显示配额规则表示
		/**
		 * startTimeAPP and startDateAPP are independent of startTime and are never derived from
		 * it.
		 */
		private String startTimeAPP;// 预售
		private String startDateAPP;// 预售

		public String getBaseYields() {
			return baseYields;
		}

		public void setBaseYields(String baseYields) {
			this.baseYields = baseYields;
		}

		public String getYields() {
			return yields;
		}

		public void setYields(String yields) {
			this.yields = yields;
		}

		public String getTimeLong() {
			return timeLong;
		}

		public void setTimeLong(String timeLong) {
			this.timeLong = timeLong;
		}

		public String getMinInvest() {
			return minInvest;
		}

		public void setMinInvest(String minInvest) {
			this.minInvest = minInvest;
		}

		public String getMaxInvest() {
			return maxInvest;
		}

		public void setMaxInvest(String maxInvest) {
			this.maxInvest = maxInvest;
		}

		public String getRestAmount() {
			return restAmount;
		}

		public void setRestAmount(String restAmount) {
			this.restAmount = restAmount;
		}

		public String getStartTime() {
			return startTime;
		}

		public void setStartTime(String startTime) {
			this.startTime = startTime;
		}

		public String getEndTime() {
			return endTime;
		}

		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public String getProductCode() {
			return productCode;
		}

		public void setProductCode(String productCode) {
			this.productCode = productCode;
		}

		public String getTotalAmount() {
			return totalAmount;
		}

		public void setTotalAmount(String totalAmount) {
			this.totalAmount = totalAmount;
		}

		public String getProductName() {
			return productName;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getProductPackageCode() {
			return productPackageCode;
		}

		public void setProductPackageCode(String productPackageCode) {
			this.productPackageCode = productPackageCode;
		}

		public String getProductType() {
			return productType;
		}

		public void setProductType(String productType) {
			this.productType = productType;
		}

		public String getExtraProfit() {
			return extraProfit;
		}

		public void setExtraProfit(String extraProfit) {
			this.extraProfit = extraProfit;
		}

		public String getIsShowGreen() {
			return isShowGreen;
		}

		public void setIsShowGreen(String isShowGreen) {
			this.isShowGreen = isShowGreen;
		}

		public String getUpProfit() {
			return upProfit;
		}

		public void setUpProfit(String upProfit) {
			this.upProfit = upProfit;
		}

		public String getMaxProfit() {
			return maxProfit;
		}

		public void setMaxProfit(String maxProfit) {
			this.maxProfit = maxProfit;
		}

		public String getIsShowActivityInfo() {
			return isShowActivityInfo;
		}

		public void setIsShowActivityInfo(String isShowActivityInfo) {
			this.isShowActivityInfo = isShowActivityInfo;
		}

		public String getActivityInfo() {
			return activityInfo;
		}

		public void setActivityInfo(String activityInfo) {
			this.activityInfo = activityInfo;
		}

		public String getExtraInfo() {
			return extraInfo;
		}

		public void setExtraInfo(String extraInfo) {
			this.extraInfo = extraInfo;
		}

		public String getIsShowextraInfo() {
			return isShowextraInfo;
		}

		public void setIsShowextraInfo(String isShowextraInfo) {
			this.isShowextraInfo = isShowextraInfo;
		}

		public String getIsShow() {
			return isShow;
		}

		public void setIsShow(String isShow) {
			this.isShow = isShow;
		}

		public String getStartDateAPP() {
			return startDateAPP;
		}

		public void setStartDateAPP(String startDateAPP) {
			this.startDateAPP = startDateAPP;
		}

		public String getStartTimeAPP() {
			return startTimeAPP;
		}

		public void setStartTimeAPP(String startTimeAPP) {
			this.startTimeAPP = startTimeAPP;
		}

		public String getAccountSign() {
			return accountSign;
		}

		public void setAccountSign(String accountSign) {
			this.accountSign = accountSign;
		}

		public String getMdesc() {
			return mdesc;
		}

		public void setMdesc(String mdesc) {
			this.mdesc = mdesc;
		}

		public String getIsUser() {
			return isUser;
		}

		public void setIsUser(String isUser) {
			this.isUser = isUser;
		}

		public String getHdesc() {
			return hdesc;
		}

		public void setHdesc(String hdesc) {
			this.hdesc = hdesc;
		}

		/**
		 * The isEmpty check rejects null and "" first, which prevents a NullPointerException on a
		 * null isShow. After that, "T" and "t" give true, while "F", "true", null or "" give
		 * false.
		 */
		public boolean isSale() {
			return  !TextUtils.isEmpty(isShow) && isShow.equalsIgnoreCase("T");
		}

	}
}
