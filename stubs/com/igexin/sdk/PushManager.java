// Stand-in for the Getui push SDK's PushManager (not served): no push service; no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
    }

    public String getClientid(Context context) {
        return null;
    }
}
