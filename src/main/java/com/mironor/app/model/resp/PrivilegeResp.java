/*
 * Wraps a Data payload of earnings strings, a PrivilegeTask list and a login flag. Only isLogin
 * has a setter; the other fields have getters only and stay null unless something fills them
 * without a setter.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.PrivilegeTask;

import java.util.List;

public class PrivilegeResp extends BaseResponse {
	
	private Data data;

	public Data getData() {
		return data;
	}

	public void setData(Data data) {
		this.data = data;
	}

	/**
	 * Not static, so a Data instance needs an enclosing PrivilegeResp, as in resp.new Data().
	 */
	public class Data{
		
		private String earnMoney;
		private String privateAmount;
		private String extraYield;
		private List<PrivilegeTask> taskList;
		private String isLogin;

		public String getEarnMoney() {
			return earnMoney;
		}

		public String getPrivateAmount() {
			return privateAmount;
		}

		public String getExtraYield() {
			return extraYield;
		}
		
		public void setIsLogin(String isLogin) {
			this.isLogin = isLogin;
		}
		
		public String getIsLogin() {
			return isLogin;
		}

		public List<PrivilegeTask> getTaskList() {
			return taskList;
		}
		
	}

}
