/*
 * Wraps an investment summary reply. Data holds profit, income, asset and principal figures as
 * strings, plus a list of InvestDetail entries. Unlike the other Data classes here, it has no
 * result field and no success check of its own. Any success test has to come from BaseResponse or
 * the caller.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.InvestDetail;

import java.util.List;

public class InvestResp extends BaseResponse{
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		/**
		 * The money figures stay as unparsed strings; no conversion or rounding is done in this
		 * class.
		 */
		private String yesterdayProfit;
		private String accumulatedIncome;
		private String assets;
		private String principal;
		private String privatePrincipal;
		private String totalRestProfit;
		/**
		 * getInvestments returns this same list reference, so changes a caller makes to it are
		 * visible through this object.
		 */
		private List<InvestDetail> investments;

		public String getYesterdayProfit() {
			return yesterdayProfit;
		}
		public void setYesterdayProfit(String yesterdayProfit) {
			this.yesterdayProfit = yesterdayProfit;
		}
		public String getAccumulatedIncome() {
			return accumulatedIncome;
		}
		public void setAccumulatedIncome(String accumulatedIncome) {
			this.accumulatedIncome = accumulatedIncome;
		}
		public String getAssets() {
			return assets;
		}
		public void setAssets(String assets) {
			this.assets = assets;
		}
		public String getPrincipal() {
			return principal;
		}
		public void setPrincipal(String principal) {
			this.principal = principal;
		}
		public String getPrivatePrincipal() {
			return privatePrincipal;
		}
		public void setPrivatePrincipal(String privatePrincipal) {
			this.privatePrincipal = privatePrincipal;
		}
		public String getTotalRestProfit() {
			return totalRestProfit;
		}
		public void setTotalRestProfit(String totalRestProfit) {
			this.totalRestProfit = totalRestProfit;
		}
		public List<InvestDetail> getInvestments() {
			return investments;
		}
		public void setInvestments(List<InvestDetail> investments) {
			this.investments = investments;
		}

	}

}
