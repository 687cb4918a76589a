/*
 * Keeps login state on the App's account object and in config storage. saveLoginInfo stores the
 * phone number, tokens and user, then sets jpush_alias to false and calls JPushUtil.setPushAlias.
 * logout clears the login flag, the Fastorm database, the model_cache preferences, notifications
 * and a fixed list of config keys, then does the same jpush_alias reset and setPushAlias call.
 */
package com.mironor.app.engine.impl;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.baoyz.orm.Fastorm;
import com.mironor.app.App;
import com.mironor.app.engine.BaseEngine;
import com.mironor.app.engine.UserEngine;
import com.mironor.app.model.User;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.JPushUtil;

public class UserEngineImpl extends BaseEngine implements UserEngine {

    public UserEngineImpl(Context context) {
        super(context);
    }

    @Override
    public void saveLoginInfo(String account, String token, String tokenId, User user) {
        App.getInstance().getAccount().setLogin(true);
        App.getInstance().getAccount().setPhoneNumber(account);
        // The token argument is stored through setPassword and tokenId through setToken.
        App.getInstance().getAccount().setPassword(token);
        App.getInstance().getAccount().setToken(tokenId);
        App.getInstance().getAccount().setUser(user);

        ConfigUtil.putBoolean("jpush_alias", false);
        JPushUtil.setPushAlias();
    }

    @Override
    public void updateUserInfo(String realName, String idCardNo) {
        // Expects a saved user; the returned user is updated and passed back to setUser.
        User user = App.getInstance().getAccount().getUser();
        user.setIdCardNo(idCardNo);
        user.setRealName(realName);
        App.getInstance().getAccount().setUser(user);
    }

    @Override
    public void logout() {
        App.getInstance().getAccount().setLogin(false);
        // The database and model_cache preferences are cleared before the config keys are removed.
        Fastorm.truncateDatabase();
        context.getSharedPreferences("model_cache", Context.MODE_PRIVATE).edit().clear().apply();
        App.getInstance().getAccount().setLogin(false);
        JPushInterface.clearAllNotifications(context);
        ConfigUtil.remove("account");
        ConfigUtil.remove("gesture_lock");
        ConfigUtil.remove("id_card");
        ConfigUtil.remove("is_login");
        ConfigUtil.remove("is_new_user");
        ConfigUtil.remove("is_new_user_password");
        ConfigUtil.remove("is_restore_start");
        ConfigUtil.remove("test_test");
        ConfigUtil.remove("phone_number");
        ConfigUtil.remove("real_name");
        ConfigUtil.remove("token");
        ConfigUtil.remove("用户信息");
        ConfigUtil.putBoolean("jpush_alias", false);
        JPushUtil.setPushAlias();
    }

}
