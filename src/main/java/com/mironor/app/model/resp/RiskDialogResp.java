/*
 * Holds two groups of dialog text, one under pay_pass_word and one under buy, each with ok and
 * cancel button labels, a hint and a title. BuyEntity and PayPassWordEntity have identical fields
 * and accessors but are separate types, so one cannot be passed where the other is expected.
 * Unlike the other responses here, it does not extend BaseResponse and has no code or message.
 */
package com.mironor.app.model.resp;

public class RiskDialogResp {

	/**
	 * Each group is null until its setter runs, and the getters return that null rather than an
	 * empty entity.
	 */
	private PayPassWordEntity pay_pass_word;
	private BuyEntity buy;

	public PayPassWordEntity getPay_pass_word() {
		return pay_pass_word;
	}

	public void setPay_pass_word(PayPassWordEntity pay_pass_word) {
		this.pay_pass_word = pay_pass_word;
	}

	public BuyEntity getBuy() {
		return buy;
	}

	public void setBuy(BuyEntity buy) {
		this.buy = buy;
	}

	/**
	 * Static nested, so it can be built without a RiskDialogResp; all four strings pass through
	 * unchanged.
	 */
	public static class BuyEntity {
		private String bt_ok;
		private String bt_cancel;
		private String htv_hint;
		private String htv_title;

		public String getBt_ok() {
			return bt_ok;
		}

		public void setBt_ok(String bt_ok) {
			this.bt_ok = bt_ok;
		}

		public String getBt_cancel() {
			return bt_cancel;
		}

		public void setBt_cancel(String bt_cancel) {
			this.bt_cancel = bt_cancel;
		}

		public String getHtv_hint() {
			return htv_hint;
		}

		public void setHtv_hint(String htv_hint) {
			this.htv_hint = htv_hint;
		}

		public String getHtv_title() {
			return htv_title;
		}

		public void setHtv_title(String htv_title) {
			this.htv_title = htv_title;
		}
	}

	public static class PayPassWordEntity {
		private String bt_ok;
		private String bt_cancel;
		private String htv_hint;
		private String htv_title;

		public String getBt_ok() {
			return bt_ok;
		}

		public void setBt_ok(String bt_ok) {
			this.bt_ok = bt_ok;
		}

		public String getBt_cancel() {
			return bt_cancel;
		}

		public void setBt_cancel(String bt_cancel) {
			this.bt_cancel = bt_cancel;
		}

		public String getHtv_hint() {
			return htv_hint;
		}

		public void setHtv_hint(String htv_hint) {
			this.htv_hint = htv_hint;
		}

		public String getHtv_title() {
			return htv_title;
		}

		public void setHtv_title(String htv_title) {
			this.htv_title = htv_title;
		}
	}
}
