/*
 * Wraps a funds-flow reply: a total-assets figure, a result code and a list of FundsFlow entries.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.FundsFlow;

import java.util.List;

public class FundsFlowResp extends BaseResponse {

	private Data data;
	
	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public static class Data {
		private String totlaAssets;
		private String result;
		private List<FundsFlow> modelList;
		

		public String getTotlaAssets() {
			return totlaAssets;
		}

		public void setTotlaAssets(String totlaAssets) {
			this.totlaAssets = totlaAssets;
		}

		public List<FundsFlow> getModelList() {
			return modelList;
		}

		public void setModelList(List<FundsFlow> modelList) {
			this.modelList = modelList;
		}

		/**
		 * True only when result equals "1"; modelList can still be null, so check it before
		 * iterating.
		 */
		public boolean isSuccess() {
			return "1".equals(result);
		}
	}
}
