/*
 * Wraps a Data payload holding a profit total string and a list of PrivilegeProfit entries, plus a
 * public result field whose only use here is in isSuccess.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.PrivilegeProfit;

import java.util.List;

public class PrivilegeProfitDetailResp extends BaseResponse{

	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private String privilegeProfit;
		private List<PrivilegeProfit> privilegeProfitDetail;

		/**
		 * Public and without accessors, so it is written directly; isSuccess reads it.
		 */
		public String result;

		public String getPrivilegeProfit() {
			return privilegeProfit;
		}

		public void setPrivilegeProfit(String privilegeProfit) {
			this.privilegeProfit = privilegeProfit;
		}

		public List<PrivilegeProfit> getPrivilegeProfitDetail() {
			return privilegeProfitDetail;
		}

		public void setPrivilegeProfitDetail(List<PrivilegeProfit> privilegeProfitDetail) {
			this.privilegeProfitDetail = privilegeProfitDetail;
		}

		/**
		 * Calling equals on the literal keeps this null-safe: a null result gives false. Only
		 * exactly "1" gives true, so " 1" or "01" fail.
		 */
		public boolean isSuccess() {
			return "1".equals(result);
		}
	}

}
