/*
 * Stores a product type, earning time and earning amount as strings in a row of the ORM table that
 * the Model base and @Table annotation provide.
 */
package com.mironor.app.model;

import com.baoyz.orm.Model;
import com.baoyz.orm.annotation.Table;

/**
 * Marks the class for the com.baoyz.orm library, which maps these private fields to columns.
 */
@Table
public class EarningInfo extends Model {
    private String productType;
    private String earningTime;
    private String earning;



    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;

    }

    public String getEarning() {
        return earning;
    }

    public void setEarning(String earning) {
        this.earning = earning;

    }

}
