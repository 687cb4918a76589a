/*
 * Plain holder for a bank's name, description, phone number and converted phone number, all
 * strings stored and returned unchanged.
 */
package com.mironor.app.model;

public class BankBranchModel {
    private String bank_phone;  //银行电话
    /**
     * Set on its own, apart from bank_phone: nothing here derives one value from the other, so
     * callers must fill both.
     */
    private String phone_convert; //转换的银行电话
    private String describe;  //描述信息
    private String bank_name;  //银行名字

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setPhone_convert(String phone_convert) {
        this.phone_convert = phone_convert;
    }

    public void setBank_phone(String bank_phone) {
        this.bank_phone = bank_phone;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPhone_convert() {
        return phone_convert;
    }

    public String getBank_phone() {
        return bank_phone;
    }
}
