/*
 * Wraps a payment-order reply: a PayOrderModel and a result code checked against two literals.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.PayOrderModel;

public class PayOrderResp extends BaseResponse{

	private Data data;
	
	public void setData(Data data){
		this.data = data;
	}
	
	public Data getData(){
		return data;
	}
	
	public class Data {
		private PayOrderModel payOrderModel;
		private String result;
		public void setPayOrderModel(PayOrderModel modle){
			this.payOrderModel = modle;
		}
		public void setResult(String result){
			this.result = result;
		}
		
		public PayOrderModel getPayOrderModel(){
			return payOrderModel;
		}
		public String getResult(){
			return result;
		}
		
		/**
		 * An order succeeds on code "7" and counts as already bound on "2"; every other code, null
		 * included, makes both checks false.
		 */
		public boolean isOrderSucces(){
			return "7".equals(result);
		}
		
		public boolean isBinded(){
			return "2".equals(result);
		}
		
	}
}
