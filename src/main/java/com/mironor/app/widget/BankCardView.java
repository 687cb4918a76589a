/*
 * Shows a bound bank card as CellView rows (name with formatted number, phone, province, city,
 * branch) and collects edits into a new card. The hosting Context must implement Callback; taps on
 * the province and city rows are handed to it, and the host reports picks back through setProvince
 * and setCity. setEditable should be called before setBankCard, since setBankCard reads the flag
 * to choose the phone format and row editability. getEditBankCard needs setBankCard to have run
 * first.
 */
package com.mironor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.util.FormatUtil;

/**
 * 自定义绑卡View
 */

public class BankCardView extends android.widget.LinearLayout {

	@BindView(R.id.cv_bank_name)
	CellView mCvBankName;
	@BindView(R.id.cv_bank_phone)
	CellView mCvBankPhone;
	@BindView(R.id.cv_bank_province)
	CellView mCvBankProvince;
	@BindView(R.id.cv_bank_city)
	CellView mCvBankCity;
	@BindView(R.id.cv_bank_sub_name)
	CellView mCvBankSubName;

	private Callback callback;
	private UserBankCard bankCard;
	private ProvinceInfo province;
	private String city;
	private boolean needsEdit; // 是否需要完善绑卡信息，true：需要

	private boolean editable; // 是否可以编辑

	public BankCardView(Context context) {
		this(context, null);
	}

	public BankCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Throws ClassCastException if the context does not implement Callback.
		callback = (Callback) context;
		initView();
	}

	private void initView() {
		inflate(getContext(), R.layout.view_bank_card_info, this);
		// Fills the @BindView fields, which is why they are package-private rather than private.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.cv_bank_province)
	public void onProvinceClick(View view) {
		// Opens the picker when the card needs completing or editing was turned on.
		if (canEdit() || editable) {
			callback.onProvinceSelect(this);
		}
	}

	@OnClick(R.id.cv_bank_city)
	public void onCityClick(View view) {
		if (canEdit() || editable) {
			callback.onCitySelect(this);
		}
	}

	public void setBankCard(UserBankCard bankCard) {
		this.bankCard = bankCard;
		this.needsEdit = this.bankCard.needEdit();
		mCvBankName.setLeftText(this.bankCard.getBankCardName());
		if (this.bankCard.getBankInfo() != null) {
		}
		// Drops the first five characters of the number before formatting, so the number must be
		// at least five characters long.
		mCvBankName.setRightText(FormatUtil.formatRange(this.bankCard.getBankCardNo().substring(5), 0, 4));
		// Full number when editable, otherwise passed through formatMobile.
		String phoneNumber = editable ? this.bankCard.getBankCardMobile() : FormatUtil.formatMobile(this.bankCard.getBankCardMobile());
		mCvBankPhone.setRightText(phoneNumber);
		if (this.bankCard.hasBankBranchInfo()) { // 有银行分支信息
			mCvBankProvince.setRightText(this.bankCard.getBankCardProvince());
			mCvBankCity.setRightText(this.bankCard.getBankCardCity());
			mCvBankSubName.setRightText(this.bankCard.getBankCardBranchName());

			// Rows become editable only for cards that have branch info.
			mCvBankPhone.setEditable(editable);
			mCvBankSubName.setEditable(editable);
		}
		// getBankInfo must be non-null here; when completion is not needed, the three location
		// rows are hidden.
		if (!this.bankCard.getBankInfo().getNeedComplete()) {
			mCvBankSubName.setVisibility(View.GONE); // 不需要显示银行信息
			mCvBankCity.setVisibility(View.GONE);
			mCvBankProvince.setVisibility(View.GONE);
		}
	}

	// 是否是可以编辑
	public boolean canEdit() {
		return this.needsEdit || editable;
	}

	/** 
	 * 获取需要更新的bankcard
	 */
	public UserBankCard getEditBankCard() {
		// Number, name and bank info come from the stored card; phone and branch come from what
		// the rows show now; province and city come only from setProvince and setCity, so they
		// stay null unless picked in this view.
		UserBankCard editBankCard = new UserBankCard();
		editBankCard.setBankCardNo(bankCard.getBankCardNo());
		editBankCard.setBankCardName(bankCard.getBankCardName());
		
		editBankCard.setBankCardMobile(mCvBankPhone.getRightText());
		editBankCard.setBankCardBranchName(mCvBankSubName.getRightText());
		editBankCard.setBankCardCity(this.city);
		editBankCard.setBankCardProvince(this.province == null ? null : this.province.getProvince());
		editBankCard.setBankInfo(bankCard.getBankInfo());
		return editBankCard;
	}
	
	public void setProvince(ProvinceInfo info) {
		this.province = info;
		mCvBankProvince.setRightText(this.province.getProvince());
		// Changing province clears the city and restores the placeholder prompt.
		setCity(null);
	}
	
	public ProvinceInfo getProvince() {
		return this.province;
	}
	
	public void setCity(String city) {
		this.city = city;
		if (this.city == null) {
			mCvBankCity.setRightText("选择城市");
		}
		else {
			mCvBankCity.setRightText(city);
		}
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public interface Callback {
		void onCitySelect(BankCardView bankCardView);

		void onProvinceSelect(BankCardView bankCardView);
	}
}
