/*
 * Shows a dialog that cannot be cancelled, telling the user their login has expired and asking
 * them to log in again. Confirming logs out through UserEngine, opens InputPhoneActivity and
 * closes this screen. launch starts it from the application context, so it can be raised from code
 * that has no activity at hand. The back key is swallowed, so the confirm button is the only way
 * out.
 */
package com.mironor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.ViewUtil;

public class TokenDueActivity extends FragmentActivity {

    UserEngine userEngine = AppModule.getUserEngine();

    public static void launch() {
        Intent i = new Intent(App.getInstance(), TokenDueActivity.class);
        // NEW_TASK is needed because the application context, not an activity, starts this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DefaultDialog dialog = DefaultDialog.newInstance("登录身份过期，请重新登录。")
                .setDialogListener(new DefaultDialog.DefaultDialogListener() {
                    @Override
                    public void onConfirmClick(View v) {
                        // The session is cleared before the phone input screen opens, so that
                        // screen starts logged out.
                        userEngine.logout();
                        ViewUtil.openActivity(TokenDueActivity.this, InputPhoneActivity.class);
                        finish();
                    }
                });
        // Together with the back-key override below, this leaves the confirm button as the only
        // exit.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截按下返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
