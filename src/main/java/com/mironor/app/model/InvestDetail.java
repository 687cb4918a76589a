/*
 * Holds one investment record as string fields and derives display values and yes/no flags from
 * them. It extends the com.baoyz.orm Model base class and is marked for table mapping. Status
 * checks such as isExit, isSelf and isCanUpdate use exact, case-sensitive equality with a
 * one-letter or one-digit code, so a null or unknown code gives false. The product checks
 * isZhengxin, isJD, isMillion and getProductCodeText all read productCode. Only getProductCode
 * turns a null or empty code into an empty string.
 */
package com.mironor.app.model;

import android.text.TextUtils;

import com.baoyz.orm.Model;
import com.baoyz.orm.annotation.Table;

@Table
public class InvestDetail extends Model {
    /**
     * These are shiftType codes, and isSelf compares only against TYPE_SELF.
     */
    public static final String TYPE_PRIVILEGE = "0";//我的特权
    public static final String TYPE_SELF = "1";//自选计划

    private String investTime;//投资时间

    private String shiftType;//方案类型
    private String amount;//投资本金

    private String currentBaseYields;//底层的
    private String privateYields;    //特权加息
    private String currentYields;//当前累计收益

    private String restProfit;       //剩余收益
    private String investNo;

    private String isEnd;   //T退出 F未退出 S手动结束 -兼容用

    private String productCode;  //jd(排除公募基金）  G9 产品类型 Q3、Q6 、Q9

    private String continueStatus;   //连续方案是否在期内  T  F

    private String endTime;   //产品的到期时间

    private String restDay;//距离到期的自然天
    private String restWorkDay;//距离到期的工作日
    private String investHandle;//投资攻略ID

    private String productCat;//0每天付息 非0每月付息
    private String canUpdate;
    private String searchType;// 查询方式 L零钱包投资 G产品投资

    /**
     * Defaults to "F", so a record that never has this set reports "F" rather than null.
     */
    private String from9FBank = "F";

    public String getFrom9FBank() {
        return from9FBank;
    }

    public void setFrom9FBank(String from9FBank) {
        this.from9FBank = from9FBank;
    }

    public boolean isZhengxin() {
        // Case-sensitive prefix match: "Tzx01" counts, but "tzx01" and "ATzx" do not. The null
        // check stops a missing code from throwing.
        return productCode != null && productCode.startsWith("Tzx");
    }

    public boolean isJD() {
        // Matches the substring anywhere in the code, so "jd01" and "Xjd" are true while "JD01" is
        // false.
        return productCode != null && productCode.contains("jd");
    }

    public String getInvestTime() {
        return investTime;
    }

    public void setInvestTime(String investTime) {
        this.investTime = investTime;
    }

    public String getShiftType() {
        return shiftType;
    }

    public void setShiftType(String shiftType) {
        this.shiftType = shiftType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrentBaseYields() {
        return currentBaseYields;
    }

    public void setCurrentBaseYields(String currentBaseYields) {
        this.currentBaseYields = currentBaseYields;
    }

    public String getPrivateYields() {
        return privateYields;
    }

    public void setPrivateYields(String privateYields) {
        this.privateYields = privateYields;
    }

    public String getCurrentYields() {
        return currentYields;
    }

    public void setCurrentYields(String currentYields) {
        this.currentYields = currentYields;
    }

    public String getRestProfit() {
        return restProfit;
    }

    public void setRestProfit(String restProfit) {
        this.restProfit = restProfit;
    }

    public String getInvestNo() {
        return investNo;
    }

    public void setInvestNo(String investNo) {
        this.investNo = investNo;
    }

    public String getIsEnd() {
        return isEnd;
    }

    public void setIsEnd(String isEnd) {
        this.isEnd = isEnd;
    }

    public String getProductCode() {
        // Returns "" instead of null, so callers can use string methods without a check. The other
        // getters return the raw field.
        return TextUtils.isEmpty(productCode) ? "" : productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getContinueStatus() {
        return continueStatus;
    }

    public void setContinueStatus(String continueStatus) {
        this.continueStatus = continueStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }

    public String getRestWorkDay() {
        return restWorkDay;
    }

    public void setRestWorkDay(String restWorkDay) {
        this.restWorkDay = restWorkDay;
    }

    public String getInvestHandle() {
        return investHandle;
    }

    public void setInvestHandle(String investHandle) {
        this.investHandle = investHandle;
    }

    public String getProductCat() {
        return productCat;
    }

    public void setProductCat(String productCat) {
        this.productCat = productCat;
    }

    //获取产品期数的标识
    public String getProductCodeText() {
        if (!TextUtils.isEmpty(productCode)) {

            try {
                // Only the first two characters decide the label, so "Q6A1" gives 6个月. A
                // one-character code such as "Q" makes substring throw, and the catch lets the
                // method fall through to the default.
                String prof = productCode.substring(0, 2);
                if ("Q3".equals(prof))
                    return "3个月";
                else if ("Q6".equals(prof))
                    return "6个月";
                else if ("Q9".equals(prof))
                    return "9个月";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is the default for null, empty, too-short or unlisted codes such as "G9", so the
        // result is never null.
        return "3个月";
    }

    public String getCanUpdate() {
        return canUpdate;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    //是否已经退出
    public boolean isExit() {
        // Only "T" counts as exited; "F", "S" and null all give false.
        return "T".equals(isEnd);
    }

    //是否自选计划
    public boolean isSelf() {
        return TYPE_SELF.equals(shiftType);
    }

    public boolean isCanUpdate() {
        // True only when canUpdate is exactly "F"; null or "T" give false.
        return "F".equals(canUpdate);
    }

    public boolean isMillion() {
        // Requires exact equality with one literal, unlike the prefix and substring checks above,
        // so any extra character gives false.
        return "M2015-10-15".equals(productCode);
    }
}
