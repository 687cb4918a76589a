/*
 * Starts payments through MobileSecurePayer or WeChat and turns their results into EventBus
 * events. payWithHandler and payToBindCard serialise the order with Gson and pass it to the payer
 * with message code 1001. Results arrive on a static Handler: StaticHandler2 posts PayEvent for
 * payments and StaticHandler posts PayBindEvent for card binding. payWechat builds a WeChat PayReq
 * from the first object of a JSON array. The static notifyUrl is set by payWithHandler and
 * attached to every PayEvent posted later, including those from payWechat.
 */
package com.mironor.app.engine.impl;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.mironor.app.engine.BaseEngine;
import com.mironor.app.engine.PayEngine;
import com.mironor.app.event.PayBindEvent;
import com.mironor.app.event.PayEvent;
import com.mironor.app.model.PayOrderModel;
import com.mironor.app.pay.MobileSecurePayer;
import com.mironor.app.util.GsonUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PayEngineImpl extends BaseEngine implements PayEngine {

    public PayEngineImpl(Context context) {
        super(context);
    }

    @Override
    public void payWithHandler(Activity activity, PayOrderModel payOrderBean, int payType, int paymentSdkType) {
        // Stored before paying so StaticHandler2 and payWechat can attach it to the PayEvents they
        // post.
        notifyUrl = payOrderBean.getNotify_url();
        String content4Pay = GsonUtil.gson.toJson(payOrderBean);
        Timber.d("content4Pay = " + content4Pay);
        MobileSecurePayer payer = new MobileSecurePayer();
        // createWechatHandler does not use the sign type; each payment gets a new StaticHandler2.
        Handler handler = createWechatHandler(payOrderBean.getSign_type());
        // 1001 is the message code both handlers react to; they ignore any other code. The boolean
        // result is only logged.
        boolean pay = payer.pay(content4Pay, handler, 1001, activity, false);

        Timber.d("pay " + pay);
    }

    @Override
    public void payToBindCard(Activity activity, PayOrderModel orderBean) {
        String content4Pay = GsonUtil.gson.toJson(orderBean);
        Timber.d("content4Pay = " + content4Pay);
        MobileSecurePayer payer = new MobileSecurePayer();
        // payToBindCard does not set notifyUrl; its handler posts PayBindEvent, which carries none.
        Handler handler = createPayHandler(orderBean.getSign_type());
        // Same 1001 code as payWithHandler, but the result reaches StaticHandler and becomes a
        // PayBindEvent.
        boolean pay = payer.pay(content4Pay, handler, 1001, activity, false);

        Timber.d("pay " + pay);
    }

    // 微信开放平台 AppID
    private static final String mWxAppId = "YOUR_WECHAT_APP_ID";

    /**
     * 微信支付
     *
     * @param act          上下文参数
     * @param wxPrepayId 预付单参数（JSON 数组）
     */
    @Override
    public void payWechat(Activity act, String wxPrepayId) {
        // The API is registered with the app ID only after WeChat is found installed.
        IWXAPI weichatApi = WXAPIFactory.createWXAPI(act, mWxAppId);
        // If WeChat is not installed, a status-0 PayEvent with 没有安装微信 is posted and no request is sent.
        boolean isPaySupported = weichatApi.isWXAppInstalled();
        if (!isPaySupported) {
            EventBus.getDefault().post(new PayEvent(0, "", "没有安装微信", notifyUrl));
            return;
        }
        weichatApi.registerApp(mWxAppId);
        PayReq req = new PayReq();
        req.appId = mWxAppId;
        try {
            // wxPrepayId must be a JSON array whose first object holds noncestr, prepayid,
            // paySign, partnerid and timestamp. An empty array, a missing key or bad JSON throws
            // JSONException, so a status-0 PayEvent with "服务器订单参数错误" is posted and nothing is
            // sent.
            JSONArray json = new JSONArray(wxPrepayId);
            JSONObject prepayReq = json.getJSONObject(0);

            req.nonceStr = prepayReq.getString("noncestr");
            req.prepayId = prepayReq.getString("prepayid");
            req.sign = prepayReq.getString("paySign");
            req.partnerId = prepayReq.getString("partnerid");
            req.timeStamp = prepayReq.getString("timestamp");
            // packageValue is the fixed "Sign=WXPay" and is not read from the prepay data.
            req.packageValue = "Sign=WXPay";
            weichatApi.sendReq(req);

        } catch (JSONException e) {
            e.printStackTrace();
            EventBus.getDefault().post(new PayEvent(0, "", "服务器订单参数错误", notifyUrl));
        }
    }

    /**
     * Static so the static handler classes can read it without an engine instance; every engine
     * instance and call shares it.
     */
    private static String notifyUrl;
    /**
     * Ignores signType and returns a new handler for each binding call.
     */
    private Handler createPayHandler(String signType) {
        return new StaticHandler();
    }

    /**
     * Reads ret_code, ret_msg and result_pay from the JSON result. "0000" posts status 1 with the
     * full result text. "2008" posts status 0 only when result_pay is PROCESSING
     * (case-insensitive); for example, {"ret_code":"2008","result_pay":"SUCCESS"} posts nothing.
     * Any other code posts status 0 with ret_msg. Malformed JSON is only logged and posts no
     * event.
     */
    private static class StaticHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // A non-String msg.obj would throw ClassCastException here, outside the JSONException
            // catch.
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1001:
                    try {
                        JSONObject jarray = new JSONObject(strRet);
                        String ret_code = jarray.optString("ret_code");
                        String ret_msg = jarray.optString("ret_msg");
                        if ("0000".equals(ret_code)) {
                            EventBus.getDefault().post(new PayBindEvent(1, ret_code, strRet));
                        } else {
                            if ("2008".equals(ret_code)) {
                                String result_pay = jarray.optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(result_pay)) {
                                    EventBus.getDefault().post(new PayBindEvent(
                                            0, ret_code,
                                            jarray.optString("ret_msg")));
                                }
                            } else {
                                EventBus.getDefault().post(new PayBindEvent(
                                        0, ret_code, ret_msg));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    }

    /**
     * Static nested handler classes hold no reference to the engine instance.
     */
    private Handler createWechatHandler(String signType) {
        return new StaticHandler2();
    }

    /**
     * Same result rules as StaticHandler, but posts PayEvent. It reads notifyUrl when the message
     * is handled, so a payWithHandler call made in between changes the URL attached.
     */
    private static class StaticHandler2 extends Handler {

        @Override
        public void handleMessage(Message msg) {
            String strRet = (String) msg.obj;
            switch (msg.what) {
                case 1001:
                    try {
                        JSONObject jarray = new JSONObject(strRet);
                        String ret_code = jarray.optString("ret_code");
                        String ret_msg = jarray.optString("ret_msg");
                        if ("0000".equals(ret_code)) {
                            EventBus.getDefault().post(new PayEvent(1, ret_code, strRet, notifyUrl));
                        } else {
                            if ("2008".equals(ret_code)) {
                                String result_pay = jarray.optString("result_pay");
                                if ("PROCESSING".equalsIgnoreCase(result_pay)) {
                                    EventBus.getDefault().post(new PayEvent(
                                            0, ret_code,
                                            jarray.optString("ret_msg"), notifyUrl));
                                }
                            } else {
                                EventBus.getDefault().post(new PayEvent(
                                        0, ret_code, ret_msg, notifyUrl));
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;
            }

            super.handleMessage(msg);
        }
    }
}
