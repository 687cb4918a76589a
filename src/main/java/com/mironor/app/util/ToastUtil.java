/*
 * Shows toasts through VdsAgent.showToast, either plain ones from Toast.makeText or custom ones
 * inflated from R.layout.dialog_toast. Every method returns silently when context or message is
 * null. The error variant differs from the custom one only in setting an error icon in the layout.
 */
package com.mironor.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.mironor.app.R;

public class ToastUtil {
    public static String defaultPrefix = "A";
    public static void showShortToast(Context context, String message) {
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }


    public static void showLongToast(Context context, String message){
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    public static void showCustomToast(Context context, String message) {
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }

        //加载Toast布局
        Toast toast = new Toast(context);
        //像素
        toast.setGravity(Gravity.BOTTOM, 0, DimenUtil.dp2px(context, 70));
        //显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        View inflate = View.inflate(context, R.layout.dialog_toast, null);
        // The layout must contain tv_content; otherwise findViewById returns null and setText
        // throws.
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        tvContent.setText(message);
        // The custom toast is placed 70 dp above the bottom, converted to pixels by
        // DimenUtil.dp2px, and shown with Toast.LENGTH_SHORT.
        toast.setView(inflate);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
    public static void showErrorToast(Context context, String message){
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }

        //加载Toast布局
        Toast toast = new Toast(context);
        //像素
        toast.setGravity(Gravity.BOTTOM, 0, DimenUtil.dp2px(context, 70));
        //显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
        //设置布局
        View inflate = View.inflate(context, R.layout.dialog_toast, null);
        // The layout must contain iv_icon as well. Only this variant sets it, so showCustomToast
        // shows whatever image the layout itself defines.
        ImageView imIcon = (ImageView) inflate.findViewById(R.id.iv_icon);
        imIcon.setImageResource(R.drawable.ic_toast_black_error);
        TextView tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        tvContent.setText(message);
        toast.setView(inflate);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }
}
