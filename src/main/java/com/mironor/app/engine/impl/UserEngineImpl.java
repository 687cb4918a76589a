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
        App.getInstance().getSession().setLogin(true);
        App.getInstance().getSession().setPhoneNumber(account);
        App.getInstance().getSession().setPassword(token);
        App.getInstance().getSession().setToken(tokenId);
        App.getInstance().getSession().setUser(user);

        // jpush_alias is reset to false just before setPushAlias, on both login and logout.
        ConfigUtil.putBoolean2("jpush_alias", false);
        JPushUtil.setPushAlias();
    }

    @Override
    public void updateUserInfo(String realName, String idCardNo) {
        // Throws if the session has no user; the edited user is saved back afterwards.
        User user = App.getInstance().getSession().getUser();
        user.setIdCardNo(idCardNo);
        user.setRealName(realName);
        App.getInstance().getSession().setUser(user);
    }

    @Override
    public void logout() {
        // Login is set false first so it is already off if a later step throws; it is set again
        // after the wipe.
        App.getInstance().getSession().setLogin(false);
        Fastorm.truncateDatabase();
        // Clears every entry in model_cache, not only user keys.
        context.getSharedPreferences("model_cache", Context.MODE_PRIVATE).edit().clear().apply();
        App.getInstance().getSession().setLogin(false);
        JPushInterface.clearAllNotifications(context);
        ConfigUtil.remove2("account");
        ConfigUtil.remove2("gesture_lock");
        ConfigUtil.remove2("id_card");
        ConfigUtil.remove2("is_login");
        ConfigUtil.remove2("is_new_user");
        ConfigUtil.remove2("is_new_user_password");
        ConfigUtil.remove2("is_restore_start");
        ConfigUtil.remove2("test_test");
        ConfigUtil.remove2("phone_number");
        ConfigUtil.remove2("real_name");
        ConfigUtil.remove2("token");
        ConfigUtil.remove2("用户信息");
        ConfigUtil.putBoolean2("jpush_alias", false);
        JPushUtil.setPushAlias();
    }

}
