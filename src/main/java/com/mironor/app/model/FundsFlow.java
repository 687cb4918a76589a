/*
 * Stores one funds movement (amount, time, product type, manage type and user id, all as strings)
 * as an ORM table row through the Model base. The two string constants are public values published
 * next to the fields.
 */
package com.mironor.app.model;

import com.baoyz.orm.Model;
import com.baoyz.orm.annotation.Column;
import com.baoyz.orm.annotation.Table;

/**
 * 资金流动类
 *
 */
@Table
public class FundsFlow extends Model {
    public static final String TYPE_INTO = "0";
    public static final String TYPE_OUT = "1";

    /**
     * Maps this field to a column named "fid" instead of "id".
     */
    @Column(name = "fid")
    private String id;
    private String amount;
    private String manageTime;
    private String productType;
    private String manageType;
    private String userId;

    /**
     * The only accessor for id; there is no setter, so within this class the value is only ever
     * read.
     */
    public String getFundsId() {
        return this.id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getManageTime() {
        return manageTime;
    }

    public void setManageTime(String manageTime) {
        this.manageTime = manageTime;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getManageType() {
        return manageType;
    }

    public void setManageType(String manageType) {
        this.manageType = manageType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
