/*
 * Minimal Android service: onBind returns null, so no client can bind to it.
 */
package com.mironor.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service class handed to the Getui PushManager at start-up, which runs the push SDK in it.
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
