// Stand-in for the LianLian pay SDK's MobileSecurePayer (billing, not served). It never takes a
// payment: it answers "cancelled" (ret_code 1006) through the caller's Handler. Only a test's own
// call to setPaidForTest(true) makes it answer paid (ret_code 0000).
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

    public boolean pay(String content, Handler handler, int what, Activity activity, boolean isTestServer) {
        JSONObject answer = new JSONObject();
        try {
            if (paidForTest) {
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
}
