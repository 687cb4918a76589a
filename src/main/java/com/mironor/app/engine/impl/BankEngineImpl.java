/*
 * Loads bank and province lists from JSON. It prefers a cache file (bank_cache, province_cache)
 * and otherwise uses the bundled asset under config/. Branch data comes from the BANK_BRANCH_PHONE
 * config value or its asset. Each get method parses its source on every call. The list fields are
 * checked for null but not assigned in this class, so when every read fails a get method returns
 * that null field. The find methods scan a list and return the first entry whose name equals the
 * argument, or null.
 */
package com.mironor.app.engine.impl;

import android.content.Context;
import android.text.TextUtils;

import com.mironor.app.engine.BankEngine;
import com.mironor.app.engine.BaseEngine;
import com.mironor.app.model.BankBranchModel;
import com.mironor.app.model.BankList;
import com.mironor.app.model.BankModel;
import com.mironor.app.model.ProviceModel;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FileUtil;
import com.mironor.app.util.GsonUtil;

import java.io.IOException;
import java.util.List;

public class BankEngineImpl extends BaseEngine implements BankEngine {

	private List<BankList> bankListCache;
	private List<ProvinceInfo> provinceCache;
	private List<BankBranchModel> branchCache;
	
	public BankEngineImpl(Context context) {
		super(context);
	}

	/**
	 * Returns the bank list only when the model and its data both report success and the list is
	 * non-empty; any other case yields null. It serves as the asset fallback, so a failure here is
	 * not retried.
	 */
	private List<BankList> parseBankList(String json) {
		BankModel model = GsonUtil.gson.fromJson(json, BankModel.class);
		if (model.isSuccess()) {
			BankModel.Data data = model.getData();
			if (data != null) {
				if (data.isSuccess()) {
					List<BankList> bankList = data.getBankList();
					if (bankList != null && !bankList.isEmpty()) {
						return bankList;
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public List<BankList> getBankList() {
		// Order: the cache file first, or the asset when the cache is empty. If the model, its
		// data, either success flag or the list fails a check, the asset is parsed again through
		// parseBankList.
		if (bankListCache == null) {
			try {
				String json = FileUtil.readCacheFile(context,
						"bank_cache");
				// An empty or missing cache text sends the asset text through the same checks
				// below.
				if (TextUtils.isEmpty(json)) {
					json = FileUtil.readLines(context, context.getAssets()
							.open("config/bank"));
				}
				BankModel model = GsonUtil.gson.fromJson(json, BankModel.class);
				if (model != null) {
					if (model.isSuccess()) {
						BankModel.Data data = model.getData();
						if (data != null) {
							if (data.isSuccess()) {
								List<BankList> bankList = data.getBankList();
								if (bankList == null
										|| bankList.isEmpty()) {
									return parseBankList(FileUtil.readLines(context, context.getAssets().open("config/bank")));
								} else {
									return bankList;
								}
							} else {
								return parseBankList(FileUtil.readLines(context, context.getAssets().open("config/bank")));
							}
						} else {
							return parseBankList(FileUtil.readLines(context, context.getAssets().open("config/bank")));
						}
					} else {
						return parseBankList(FileUtil.readLines(context, context.getAssets().open("config/bank")));
					}
				} else {
					return parseBankList(FileUtil.readLines(context, context.getAssets().open("config/bank")));
				}
			} catch (Exception e) {
				e.printStackTrace();
				try {
					return parseBankList(FileUtil.readLines(context, context.getAssets().open("config/bank")));
				} catch (Exception assetError) {
					assetError.printStackTrace();
				}
			}
		}
		return bankListCache;
	}

	@Override
	public BankList findBankByCard(UserBankCard card) {
		List<BankList> bankList = getBankList();
		for (BankList bank : bankList) {
			// Exact, case-sensitive comparison of the bank name with the card's bank card name;
			// the first match wins.
			if (bank.getBankName().equals(card.getBankCardName())) {
				return bank;
			}
		}
		return null;
	}
	
	/**
	 * Same success and non-empty rules as parseBankList, reading the province_city list from the
	 * data.
	 */
	private List<ProvinceInfo> parseProvinceList(String json) {
		ProviceModel model = GsonUtil.gson.fromJson(json, ProviceModel.class);
		if (model.isSuccess()) {
			ProviceModel.Data data = model.getData();
			if (data != null) {
				if (data.isSuccess()) {
					List<ProvinceInfo> provinceInfoList = data.getProvince_city();
					if (provinceInfoList != null && !provinceInfoList.isEmpty()) {
						return provinceInfoList;
					}
				}
			}
		}
		return null;
	}
	

	@Override
	public List<ProvinceInfo> getProvinceList() {
		// Same fallback order as getBankList: the province_cache file, then the config/province
		// asset, with parseProvinceList reading the asset whenever a check fails or an exception
		// is thrown.
		if (provinceCache == null) {
			try {
				String json = FileUtil.readCacheFile(context,
						"province_cache");
				if (TextUtils.isEmpty(json)) {
					json = FileUtil.readLines(context, context.getAssets()
							.open("config/province"));
				}
				ProviceModel model = GsonUtil.gson.fromJson(json, ProviceModel.class);
				if (model != null) {
					if (model.isSuccess()) {
						ProviceModel.Data data = model.getData();
						if (data != null) {
							if (data.isSuccess()) {
								List<ProvinceInfo> provinceList = data.getProvince_city();
								if (provinceList == null|| provinceList.isEmpty()) {
									return parseProvinceList(FileUtil.readLines(context, context.getAssets().open("config/province")));
								} else {
									return provinceList;
								}
							} else {
								return parseProvinceList(FileUtil.readLines(context, context.getAssets().open("config/province")));
							}
						} else {
							return parseProvinceList(FileUtil.readLines(context, context.getAssets().open("config/province")));
						}
					} else {
						return parseProvinceList(FileUtil.readLines(context, context.getAssets().open("config/province")));
					}
				} else {
					return parseProvinceList(FileUtil.readLines(context, context.getAssets().open("config/province")));
				}
			} catch (Exception e) {
				e.printStackTrace();
				try {
					return parseProvinceList(FileUtil.readLines(context, context.getAssets().open("config/province")));
				} catch (Exception assetError) {
					assetError.printStackTrace();
				}
			}
		}
		return provinceCache;
	}

	@Override
	public List<BankBranchModel> getBankBranchList() {
		if (branchCache == null) {
			try {
				// Unlike the other lists, branch JSON comes from a stored config string rather
				// than a cache file. It is parsed straight into a list by GsonUtil.parseList, with
				// no success flags to check.
				String json = ConfigUtil.getString("BANK_BRANCH_PHONE");
				if (TextUtils.isEmpty(json)) {
					json = FileUtil.readLines(context, context.getAssets().open("config/bank_branch_phone"));
				}
				return GsonUtil.parseList(json,
						BankBranchModel.class);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return branchCache;
	}

	@Override
	public BankBranchModel findBankBranchByBank(BankList bank) {
		// Each call reads the branch source again. For example, a bank whose name equals a
		// branch's bank_name returns that branch; no equal name yields null.
		for (BankBranchModel bankBranchModel : getBankBranchList()) {
			if (bankBranchModel.getBank_name().equals(bank.getBankName())) {
				return bankBranchModel;
			}
		}
		return null;
	}

	@Override
	public BankBranchModel findBankBranchByName(String bankNmae) {
		for (BankBranchModel bankBranchModel : getBankBranchList()) {
			if (bankBranchModel.getBank_name().equals(bankNmae)) {
				return bankBranchModel;
			}
		}
		return null;
	}

	@Override
	public ProvinceInfo findProvinceByName(String name) {
		// Province names must match exactly; the first equal entry is returned.
		for (ProvinceInfo province : getProvinceList()) {
			if (province.getProvince().equals(name)) {
				return province;
			}
		}
		return null;
	}

}
