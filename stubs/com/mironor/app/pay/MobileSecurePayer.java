// Stand-in for the LianLian pay SDK's MobileSecurePayer (billing, not served). It never takes a
// payment: it answers "cancelled" (ret_code 1006) through the caller's Handler. Only a test's own
// call to setPaidForTest(true) makes it answer paid (ret_code 0000), after telling the order's
// notify_url that no_order is paid, as the payment service does.
package com.mironor.app.pay;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {
    private static boolean paidForTest;

    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Here activity and isTestServer are ignored, and the answer is posted to the handler before
     * this method returns. The LianLian SDK instead opens its payment screen from the activity,
     * picks its server by isTestServer and answers only later.
     */
    public boolean pay(String content, Handler handler, int what, Activity activity, boolean isTestServer) {
        JSONObject answer = new JSONObject();
        try {
            if (paidForTest) {
                notifyPaid(new JSONObject(content));
                answer.put("ret_code", "0000").put("ret_msg", "SUCCESS").put("result_pay", "SUCCESS");
            } else {
                answer.put("ret_code", "1006").put("ret_msg", "cancelled");
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        handler.obtainMessage(what, answer.toString()).sendToTarget();
        return true;
    }

    private static void notifyPaid(final JSONObject order) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(order.optString("notify_url")
                            + "?no_order=" + java.net.URLEncoder.encode(order.optString("no_order"), "UTF-8")).openConnection();
                    c.getResponseCode();
                    c.disconnect();
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
