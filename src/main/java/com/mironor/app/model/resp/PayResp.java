/*
 * Holds a payment response: a code and message pair plus a DataEntity that carries a result string
 * and a PayOrderModelEntity of order fields. Every member only stores or returns what it was
 * given, with no parsing, defaults or checks, so each field stays null until its setter runs.
 * DataEntity and PayOrderModelEntity are inner classes, not static nested ones, so each instance
 * is tied to an enclosing instance. A DataEntity needs a PayResp, and a PayOrderModelEntity needs
 * a DataEntity, as in resp.new DataEntity().
 */
package com.mironor.app.model.resp;

public class PayResp extends BaseResponse {

	/**
	 * The getCode and setCode overrides below read and write this field without calling super, so
	 * the code lives in this class rather than in BaseResponse.
	 */
	private String code;
	private DataEntity data;
	private String message;

	/**
	 * Stores into this class's own message field, which getMessage returns, so a value set here
	 * comes back unchanged, null included.
	 */
	@Override
	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getMessage() {
		return message;
	}

	public DataEntity getData() {
		return data;
	}

	@Override
	public String getCode() {
		return code;
	}

	/**
	 * Not static, so creating one needs an enclosing PayResp, for example resp.new DataEntity(),
	 * and it keeps a hidden reference to that PayResp.
	 */
	public class DataEntity {
		/**
		 * Held as raw text. Unlike the Data classes in the other responses here, no isSuccess
		 * helper reads it, so callers compare the string themselves.
		 */
		private String result;
		private PayOrderModelEntity payOrderModel;

		public void setPayOrderModel(PayOrderModelEntity payOrderModel) {
			this.payOrderModel = payOrderModel;
		}

		public void setResult(String result) {
			this.result = result;
		}

		public PayOrderModelEntity getPayOrderModel() {
			return payOrderModel;
		}

		public String getResult() {
			return result;
		}

		/**
		 * Also an inner class, so it needs a DataEntity to be created, as data.new
		 * PayOrderModelEntity(). Every field is a String with a plain getter and setter.
		 */
		public class PayOrderModelEntity {
			private String oid_partner;
			private String no_order;
			private String busi_partner;
			private String sign_type;
			private String notify_url;
			private String acct_name;
			private String name_goods;
			private String card_no;
			/**
			 * Kept as text with no numeric parsing or rounding, so a value such as "10.00" comes
			 * back exactly as stored.
			 */
			private String money_order;
			private String info_order;
			private String bank_code;
			/**
			 * Stored and returned as given; nothing in this class computes it or checks it against
			 * the other fields.
			 */
			private String sign;
			private String risk_item;
			private String valid_order;
			private String no_goods;
			private String force_bank;
			private String no_agree;
			private String id_type;
			private String pay_type;
			private String user_id;
			private String dt_order;
			private String flag_modify;
			private String id_no;

			public void setOid_partner(String oid_partner) {
				this.oid_partner = oid_partner;
			}

			public void setNo_order(String no_order) {
				this.no_order = no_order;
			}

			public void setBusi_partner(String busi_partner) {
				this.busi_partner = busi_partner;
			}

			public void setSign_type(String sign_type) {
				this.sign_type = sign_type;
			}

			public void setNotify_url(String notify_url) {
				this.notify_url = notify_url;
			}

			public void setAcct_name(String acct_name) {
				this.acct_name = acct_name;
			}

			public void setName_goods(String name_goods) {
				this.name_goods = name_goods;
			}

			public void setCard_no(String card_no) {
				this.card_no = card_no;
			}

			public void setMoney_order(String money_order) {
				this.money_order = money_order;
			}

			public void setInfo_order(String info_order) {
				this.info_order = info_order;
			}

			public void setBank_code(String bank_code) {
				this.bank_code = bank_code;
			}

			public void setSign(String sign) {
				this.sign = sign;
			}

			public void setRisk_item(String risk_item) {
				this.risk_item = risk_item;
			}

			public void setValid_order(String valid_order) {
				this.valid_order = valid_order;
			}

			public void setNo_goods(String no_goods) {
				this.no_goods = no_goods;
			}

			public void setForce_bank(String force_bank) {
				this.force_bank = force_bank;
			}

			public void setNo_agree(String no_agree) {
				this.no_agree = no_agree;
			}

			public void setId_type(String id_type) {
				this.id_type = id_type;
			}

			public void setPay_type(String pay_type) {
				this.pay_type = pay_type;
			}

			public void setUser_id(String user_id) {
				this.user_id = user_id;
			}

			public void setDt_order(String dt_order) {
				this.dt_order = dt_order;
			}

			public void setFlag_modify(String flag_modify) {
				this.flag_modify = flag_modify;
			}

			public void setId_no(String id_no) {
				this.id_no = id_no;
			}

			public String getOid_partner() {
				return oid_partner;
			}

			public String getNo_order() {
				return no_order;
			}

			public String getBusi_partner() {
				return busi_partner;
			}

			public String getSign_type() {
				return sign_type;
			}

			public String getNotify_url() {
				return notify_url;
			}

			public String getAcct_name() {
				return acct_name;
			}

			public String getName_goods() {
				return name_goods;
			}

			public String getCard_no() {
				return card_no;
			}

			public String getMoney_order() {
				return money_order;
			}

			public String getInfo_order() {
				return info_order;
			}

			public String getBank_code() {
				return bank_code;
			}

			public String getSign() {
				return sign;
			}

			public String getRisk_item() {
				return risk_item;
			}

			public String getValid_order() {
				return valid_order;
			}

			public String getNo_goods() {
				return no_goods;
			}

			public String getForce_bank() {
				return force_bank;
			}

			public String getNo_agree() {
				return no_agree;
			}

			public String getId_type() {
				return id_type;
			}

			public String getPay_type() {
				return pay_type;
			}

			public String getUser_id() {
				return user_id;
			}

			public String getDt_order() {
				return dt_order;
			}

			public String getFlag_modify() {
				return flag_modify;
			}

			public String getId_no() {
				return id_no;
			}
		}
	}
}
