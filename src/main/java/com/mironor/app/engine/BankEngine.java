/*
 * Declares access to bank, branch and province reference data. It has list getters plus finders
 * that pick one entry by a bank or province name.
 */
package com.mironor.app.engine;

import com.mironor.app.model.BankBranchModel;
import com.mironor.app.model.BankList;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.UserBankCard;

import java.util.List;

public interface BankEngine {
	/** 获取银行列表 */
	List<BankList> getBankList();

	/** 根据用户银行卡信息 查找银行 */
	BankList findBankByCard(UserBankCard card);

	/** 获取省市 */
	List<ProvinceInfo> getProvinceList();
	
	/**
	 * Returns the branch entries that the two findBankBranch methods search by bank name.
	 */
	List<BankBranchModel> getBankBranchList();
	
	/** 根据银行查找网点信息 */
	BankBranchModel findBankBranchByBank(BankList bank);
	
	/** 根据银行名称查找网点信息 */
	BankBranchModel findBankBranchByName(String bankNmae);
	
	/** 根据省名查找省市信息 */
	ProvinceInfo findProvinceByName(String name);
}
