/*
 * Wraps a Data payload holding a total-capital string, a list of PrivilegeCapital entries and a
 * public result field, which isSuccess treats as success only when it equals "1".
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.PrivilegeCapital;

import java.util.List;

public class PrivilegeCapitalDetailResp extends BaseResponse {
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private String totalCapital;
		private List<PrivilegeCapital> capitalDetail;

		public String result;

		/**
		 * The accessor pair is named capital, but it reads and writes totalCapital.
		 */
		public String getCapital() {
			return totalCapital;
		}

		public void setCapital(String capital) {
			this.totalCapital = capital;
		}

		public List<PrivilegeCapital> getCapitalDetail() {
			return capitalDetail;
		}

		public void setCapitalDetail(List<PrivilegeCapital> capitalDetail) {
			this.capitalDetail = capitalDetail;
		}

		/**
		 * Null-safe: a null or "0" result gives false.
		 */
		public boolean isSuccess() {
			return "1".equals(result);
		}

	}
}
