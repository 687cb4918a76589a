/*
 * Holds the data for an expiry-handling page reply as a nested Data with dozens of string fields.
 * Most fields are grouped by product suffix (Q3, Q6, Q9, Y, Y24, Y36, Y48), with base, total,
 * extra and extra-info variants. Four base getters, for Q3, Q6, Q9 and Y24, pass the stored value
 * through FormatUtil.formatRate; every other getter returns the raw string. For those four, what a
 * setter stores can therefore differ from what the getter returns. isSuccess is the only derived
 * check, and it needs result to be exactly "1".
 */
package com.mironor.app.model.resp;

import com.mironor.app.util.FormatUtil;

public class ExpireHandlePageResp extends BaseResponse {

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Every field is a string set and read as is, apart from the four formatted getters and
	 * isSuccess.
	 */
	public class Data {
		private String result;
		private String count;
		private String createTime;
		private String restTime;
		private String amount;
		private String totalIncome;
		private String before5;
		private String handleWay;
		private String extraYields;
		private String endTime;
		/**
		 * Stored and returned unchanged; no parsing or limit check happens here.
		 */
		private String continueLimitAmount;
		private String expireContent1;
		private String expireContent2;
		private String expireContent3;
		private String expireTitle;
		private String expireDesc;
		/**
		 * Base values per product suffix. Only Q3, Q6, Q9 and Y24 come back through formatRate;
		 * Y36 and Y48 are returned raw.
		 */
		private String productY24;
		private String productY36;
		private String productY48;
		private String productQ9;
		private String productQ6;
		private String productQ3;
		private String investNo;
		private String productCat;
		private String extraInfo;

		/**
		 * Total and extra values per suffix, stored and returned unchanged, with no formatRate
		 * call, unlike the base getters for Q3 to Y24.
		 */
		private String productTotalY24;
		private String productExtraY24;
		private String productTotalQ9;
		private String productExtraQ9;
		private String productTotalQ3;
		private String productTotalQ6;
		private String productExtraQ6;
		private String productExtraQ3;
		private String productTotalY;
		private String productExtraY;
		/**
		 * productY is returned raw by getProductY, not formatted like the other base values.
		 */
		private String productY;

		/**
		 * Extra-info text for each suffix, kept raw.
		 */
		private String extraInfoQ9;
		private String extraInfoQ6;
		private String extraInfoQ3;
		private String extraInfoY24;
		/**
		 * Only stored and returned; no boolean helper in Data reads this flag.
		 */
		private String tishiFlag;
		private String extraInfoY;

		private String contentTitle;

		public String getContentTitle() {
			return contentTitle;
		}

		public void setContentTitle(String contentTitle) {
			this.contentTitle = contentTitle;
		}

		public String getTishiFlag() {
			return tishiFlag;
		}

		public void setTishiFlag(String tishiFlag) {
			this.tishiFlag = tishiFlag;
		}

		public String getExtraInfoQ9() {
			return extraInfoQ9;
		}

		public void setExtraInfoQ9(String extraInfoQ9) {
			this.extraInfoQ9 = extraInfoQ9;
		}

		public String getExtraInfoQ6() {
			return extraInfoQ6;
		}

		public void setExtraInfoQ6(String extraInfoQ6) {
			this.extraInfoQ6 = extraInfoQ6;
		}

		public String getExtraInfoQ3() {
			return extraInfoQ3;
		}

		public void setExtraInfoQ3(String extraInfoQ3) {
			this.extraInfoQ3 = extraInfoQ3;
		}

		public String getExtraInfoY24() {
			return extraInfoY24;
		}

		public void setExtraInfoY24(String extraInfoY24) {
			this.extraInfoY24 = extraInfoY24;
		}

		public String getExtraInfoY() {
			return extraInfoY;
		}

		public void setExtraInfoY(String extraInfoY) {
			this.extraInfoY = extraInfoY;
		}

		public String getProductCat() {
			return productCat;
		}

		public void setProductCat(String productCat) {
			this.productCat = productCat;
		}

		public String getProductTotalY24() {
			return productTotalY24;
		}

		public void setProductTotalY24(String productTotalY24) {
			this.productTotalY24 = productTotalY24;
		}

		public String getProductExtraY24() {
			return productExtraY24;
		}

		public void setProductExtraY24(String productExtraY24) {
			this.productExtraY24 = productExtraY24;
		}

		public String getProductTotalQ9() {
			return productTotalQ9;
		}

		public void setProductTotalQ9(String productTotalQ9) {
			this.productTotalQ9 = productTotalQ9;
		}

		public String getProductExtraQ9() {
			return productExtraQ9;
		}

		public void setProductExtraQ9(String productExtraQ9) {
			this.productExtraQ9 = productExtraQ9;
		}

		public String getProductTotalQ3() {
			return productTotalQ3;
		}

		public void setProductTotalQ3(String productTotalQ3) {
			this.productTotalQ3 = productTotalQ3;
		}

		public String getProductTotalQ6() {
			return productTotalQ6;
		}

		public void setProductTotalQ6(String productTotalQ6) {
			this.productTotalQ6 = productTotalQ6;
		}

		public String getProductExtraQ6() {
			return productExtraQ6;
		}

		public void setProductExtraQ6(String productExtraQ6) {
			this.productExtraQ6 = productExtraQ6;
		}

		public String getProductExtraQ3() {
			return productExtraQ3;
		}

		public void setProductExtraQ3(String productExtraQ3) {
			this.productExtraQ3 = productExtraQ3;
		}

		public String getProductTotalY() {
			return productTotalY;
		}

		public void setProductTotalY(String productTotalY) {
			this.productTotalY = productTotalY;
		}

		public String getProductExtraY() {
			return productExtraY;
		}

		public void setProductExtraY(String productExtraY) {
			this.productExtraY = productExtraY;
		}

		public String getProductY() {
			return productY;
		}

		public void setProductY(String productY) {
			this.productY = productY;
		}

		public String getExtraInfo() {
			return extraInfo;
		}

		public void setExtraInfo(String extraInfo) {
			this.extraInfo = extraInfo;
		}

		public String getExpireContent1() {
			return expireContent1;
		}

		public void setExpireContent1(String expireContent1) {
			this.expireContent1 = expireContent1;
		}

		public String getExpireContent2() {
			return expireContent2;
		}

		public void setExpireContent2(String expireContent2) {
			this.expireContent2 = expireContent2;
		}

		public String getExpireContent3() {
			return expireContent3;
		}

		public void setExpireContent3(String expireContent3) {
			this.expireContent3 = expireContent3;
		}

		public String getExpireTitle() {
			return expireTitle;
		}

		public void setExpireTitle(String expireTitle) {
			this.expireTitle = expireTitle;
		}

		public String getExpireDesc() {
			return expireDesc;
		}

		public void setExpireDesc(String expireDesc) {
			this.expireDesc = expireDesc;
		}

		public String getContinueLimitAmount() {
			return continueLimitAmount;
		}

		public void setContinueLimitAmount(String continueLimitAmount) {
			this.continueLimitAmount = continueLimitAmount;
		}

		/**
		 * Returns productQ3 after FormatUtil.formatRate rather than the raw field, so a value set
		 * and then read may differ; how null or non-numeric input is handled depends on
		 * formatRate.
		 */
		public String getProductQ3() {
			return FormatUtil.formatRate(productQ3);
		}

		public void setProductQ3(String productQ3) {
			this.productQ3 = productQ3;
		}

		/**
		 * Applies the same formatRate step as getProductQ3, to productQ6.
		 */
		public String getProductQ6() {
			return FormatUtil.formatRate( productQ6);
		}

		public void setProductQ6(String productQ6) {
			this.productQ6 = productQ6;
		}

		/**
		 * Applies the same formatRate step, to productQ9.
		 */
		public String getProductQ9() {
			return FormatUtil.formatRate( productQ9);
		}

		public void setProductQ9(String productQ9) {
			this.productQ9 = productQ9;
		}

		/**
		 * Applies the same formatRate step, to productY24; its setter sits below the Y36 and Y48
		 * accessors.
		 */
		public String getProductY24() {
			return FormatUtil.formatRate( productY24);
		}

		/**
		 * Returns productY36 raw with no formatRate call, as getProductY48 does for its field.
		 */
		public String getProductY36() {
			return productY36;
		}

		public void setProductY36(String productY36) {
			this.productY36 = productY36;
		}

		public String getProductY48() {
			return productY48;
		}

		public void setProductY48(String productY48) {
			this.productY48 = productY48;
		}

		public void setProductY24(String productY24) {
			this.productY24 = productY24;
		}

		public String getEndTime() {
			return endTime;
		}




		public void setEndTime(String endTime) {
			this.endTime = endTime;
		}

		public String getExtraYields() {
			return extraYields;
		}

		public void setExtraYields(String extraYields) {
			this.extraYields = extraYields;
		}

		/**
		 * Reads result through getResult and is true only for the exact string "1"; null or any
		 * other code gives false.
		 */
		public boolean isSuccess() {
			return "1".equals(getResult());
		}

		public String getResult() {
			return result;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public String getCount() {
			return count;
		}

		public void setCount(String count) {
			this.count = count;
		}

		public String getCreateTime() {
			return createTime;
		}

		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}

		public String getRestTime() {
			return restTime;
		}

		public void setRestTime(String restTime) {
			this.restTime = restTime;
		}

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getTotalIncome() {
			return totalIncome;
		}

		public void setTotalIncome(String totalIncome) {
			this.totalIncome = totalIncome;
		}

		public String getBefore5() {
			return before5;
		}

		public void setBefore5(String before5) {
			this.before5 = before5;
		}

		public String getInvestNo() {
			return investNo;
		}

		public void setInvestNo(String investNo) {
			this.investNo = investNo;
		}

		public String getHandleWay() {
			return handleWay;
		}

		public void setHandleWay(String handleWay) {
			this.handleWay = handleWay;
		}
	}
}
