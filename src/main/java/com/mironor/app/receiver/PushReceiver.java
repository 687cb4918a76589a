/*
 * Handles the push service's broadcasts and routes each action to the matching response. Custom
 * messages whose body is "config" pass their extras JSON to UpdateConfigTask. A received
 * notification whose extras say pushType "appTransfer" posts IntoSuccessEvent on the default
 * EventBus. An opened notification goes to the main screen, a web page or the message screen,
 * depending on its extras. The remaining actions are only logged, and every broadcast first has
 * all of its extras dumped to the debug log.
 */
package com.mironor.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.annotations.SerializedName;
import com.mironor.app.App;
import com.mironor.app.event.IntoSuccessEvent;
import com.mironor.app.task.UpdateConfigTask;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MyMessageActivity;
import com.mironor.app.util.GsonUtil;
import com.mironor.app.util.ViewUtil;

import de.greenrobot.event.EventBus;

import timber.log.Timber;

public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // The extras are logged before the action is checked, so the dump covers every broadcast,
        // including ones that fall into the unhandled branch.
        Timber.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Timber.d("[MyReceiver] 接收Registration Id : " + regId);
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String extraStr = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            Timber.d("[MyReceiver] 接收到推送下来的自定义消息: " + extraStr);
            // The message body decides what happens: handleConfigMessage acts only when the body
            // is exactly "config".
            handleConfigMessage(context, bundle);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Timber.d("[MyReceiver] 接收到推送下来的通知");
            int notificationId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
            Timber.d("[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
            String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // An empty or missing extras string skips parsing, so notifications without extras
            // only produce the log lines above.
            if (!TextUtils.isEmpty(json)) {
                ExtraModel extraModel = GsonUtil.gson.fromJson(json, ExtraModel.class);
                if (extraModel != null) {
                    // Only the pushType field matters here; type and url are read only when the
                    // user opens a notification.
                    if ("appTransfer".equals(extraModel.pushType)) {
                        EventBus.getDefault().post(new IntoSuccessEvent());
                    }
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Timber.d("[MyReceiver] 用户点击打开了通知");

            String json = bundle.getString(JPushInterface.EXTRA_EXTRA);
            if (!TextUtils.isEmpty(json)) {
                // The try also catches a null model from Gson, because reading extraModel.type
                // then throws and is caught here. Control then falls through to the message screen
                // with no model, the same as when no extras were sent.
                try {
                    ExtraModel extraModel = GsonUtil.gson.fromJson(json, ExtraModel.class);
                    // "web" and "webNew" open the same page in the same way; both pass false for
                    // BannerWebActivity's two boolean flags.
                    if ("home".equals(extraModel.type)) {
                        ViewUtil.backToMain(context);
                        return;
                    } else if ("web".equals(extraModel.type)) {
                        BannerWebActivity.start(context, extraModel.url, false, false);
                        return;
                    } else if ("webNew".equals(extraModel.type)) {
                        BannerWebActivity.start(context, extraModel.url, false, false);
                        return;
                    }

                    // A parsed model with any other type, or with no type, opens the message
                    // screen; the return keeps the fallback call below from opening it a second
                    // time.
                    startMessageActivity(context, bundle, extraModel);
                    return;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            startMessageActivity(context, bundle, null);

        } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
            Timber.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
            Timber.d("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Timber.d("[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }


    /**
     * Logged-in users get MyMessageActivity with all the push extras copied in and "new_start" set
     * to true; anyone else is sent to the main screen.
     */
    private void startMessageActivity(Context context, Bundle bundle, ExtraModel extraModel) {
        if (App.getInstance().getAccount().isLogin()) {
            Intent messageIntent = new Intent(context, MyMessageActivity.class);
            messageIntent.putExtra("new_start", true);
            messageIntent.putExtras(bundle);
            // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP reuses
            // an existing message screen instead of stacking another copy.
            messageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(messageIntent);
        } else {
            ViewUtil.backToMain(context);
        }
    }

    // 打印所有的 intent extra 数据
    private static String buildExtrasString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * For example, a message body of "config" with extras {"force_update":"2"} submits an
     * UpdateConfigTask built from that JSON. Any other body is ignored.
     */
    private void handleConfigMessage(Context context, Bundle bundle) {
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        if ("config".equals(message)) {
            new UpdateConfigTask(extras).submit();
        }
    }

    /**
     * Gson target for the notification extras JSON; keys the JSON lacks stay null.
     */
    static class ExtraModel {
        @SerializedName("type") String type;
        @SerializedName("url") String url;
        @SerializedName("pushType") String pushType;
    }
}
