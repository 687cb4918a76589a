/*
 * Holds a single string field and declares no accessors.
 */
package com.mironor.app.model;

public class OrderInfo {
    //本月分享的订单数
    private String number;
}
