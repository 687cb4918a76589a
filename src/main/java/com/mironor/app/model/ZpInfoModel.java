/*
 * Holds six loan-related values as plain strings, with getters and setters and no checks or
 * parsing. Every field starts null. Amounts and times stay as text, so a caller must convert them
 * before doing any arithmetic or comparison.
 */
package com.mironor.app.model;

public class ZpInfoModel {
	public String getLoanName() {
		return loanName;
	}

	public void setLoanName(String loanName) {
		this.loanName = loanName;
	}

	public String getLoanIdCardNo() {
		return loanIdCardNo;
	}

	public void setLoanIdCardNo(String loanIdCardNo) {
		this.loanIdCardNo = loanIdCardNo;
	}

	public String getTimeLong() {
		return timeLong;
	}

	public void setTimeLong(String timeLong) {
		this.timeLong = timeLong;
	}

	public String getRemainTimeLong() {
		return remainTimeLong;
	}

	public void setRemainTimeLong(String remainTimeLong) {
		this.remainTimeLong = remainTimeLong;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getRepayStartTime() {
		return repayStartTime;
	}

	public void setRepayStartTime(String repayStartTime) {
		this.repayStartTime = repayStartTime;
	}

	/**
	 * The fields are declared after their accessors; they are ordinary private fields.
	 */
	private String loanName;
	private String loanIdCardNo;
	private String timeLong;
	private String remainTimeLong;
	private String loanAmount;

	private String repayStartTime;
}
