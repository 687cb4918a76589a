/*
 * Keeps the signed-in account's phone number, token, login flag, password digest and user object
 * in memory. The constructor loads each field from ConfigUtil, and each setter writes its field
 * back under the same key. The password is kept only as a digest, and RootUtil.isRooted() decides
 * which digest method is used.
 */
package com.mironor.app.model;

import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.DigestUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.RootUtil;
import com.mironor.app.util.SecurityUtil;

public class Account extends BaseModel{
    private User user;
    private String phoneNumber;// 手机号
    private String token;
    private boolean login;
    private String password;


    /**
     * Each key read here is the one its setter writes, so a new Account sees whatever the last
     * setter saved.
     */
    public Account() {
        phoneNumber = ConfigUtil.getString("phone_number");
        login = ConfigUtil.getBoolean("is_login");
        password = ConfigUtil.getString("test_test");
        user = ConfigUtil.getObject("\u7528\u6237\u4fe1\u606f",User.class);
        token = ConfigUtil.getString("token");
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
        ConfigUtil.putObject("\u7528\u6237\u4fe1\u606f",user);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
    public String getEncryptPhoneNumber() {
        return FormatUtil.formatMobile(getPhoneNumber());
    }

    public String getEncryptIdCard() {
        // Needs a non-null user, and after setLogin the user field is null, so calling this then
        // throws NullPointerException.
        return FormatUtil.formatIdCard(getUser().getIdCardNo());
    }


    public void setPassword(String password) {
        // Saves the current user again under the key the constructor reads, before the digest is
        // computed.
        ConfigUtil.putObject("\u7528\u6237\u4fe1\u606f", user);
        // 根据设备是否 root 选择不同的摘要方式
        if (RootUtil.isRooted()){
            this.password = SecurityUtil.hashString(password);
        }else{
            this.password = DigestUtil.md5(password);
        }
        ConfigUtil.putBoolean("is_new_user_password", true);
        // The digest, not the plain password, goes under "test_test", and the constructor reads it
        // back into password.
        ConfigUtil.putString("test_test", this.password);
    }

    public String getPassword() {
        return this.password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        ConfigUtil.putString("phone_number", phoneNumber);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
        ConfigUtil.putString("token", token);
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean isLogin) {
        this.login = isLogin;
        ConfigUtil.putBoolean("is_login", isLogin);

        // Every call clears the four in-memory fields, whatever flag is passed, but the stored
        // values under their keys stay, so a new Account reads them back.
        this.user = null;
        this.phoneNumber = null;
        this.token = null;
        this.password = null;
    }

}
