/*
 * Declares payment entry points: paying an order through a result handler, paying an order to bind
 * a card, and paying with WeChat prepay data.
 */
package com.mironor.app.engine;

import android.app.Activity;

import com.mironor.app.model.PayOrderModel;

public interface PayEngine {
    void payWithHandler(Activity activity, PayOrderModel payOrderBean, int payType, int paymentSdkType);

    void payToBindCard(Activity activity, PayOrderModel orderBean);

    /**
     * 微信支付
     */
    void payWechat(Activity act, String wxPrepayId);
}
