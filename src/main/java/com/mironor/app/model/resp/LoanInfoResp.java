/*
 * Wraps a loan-info reply. Data holds a result code, an invest number, a URL with its show flag,
 * and a list of LoanInfo entries.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.LoanInfo;

import java.util.List;

public class LoanInfoResp extends BaseResponse{

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public class Data {
		private String result;
		private String investNo;
		private String showURL;
		private String isShow;
		private List<LoanInfo> list;

		/**
		 * Success only when result is exactly "1".
		 */
		public boolean isSuccess() {
			return "1".equals(this.result);
		}

		/**
		 * True only when isShow equals "T"; getShowURL returns the URL whatever this flag says.
		 */
		public boolean isShowProtocol(){
			return "T".equals(this.isShow);
		}
		public List<LoanInfo> getList() {
			return list;
		}

		public void setList(List<LoanInfo> list) {
			this.list = list;
		}

		public String getShowURL() {
			return showURL;
		}

		public void setShowURL(String showURL) {
			this.showURL = showURL;
		}

		public String getIsShow() {
			return isShow;
		}

		public void setIsShow(String isShow) {
			this.isShow = isShow;
		}

		public String getInvestNo() {
			return investNo;
		}

		public void setInvestNo(String investNo) {
			this.investNo = investNo;
		}
	}
}
