/*
 * Declares saving login details, updating real name and ID number, and logging out.
 */
package com.mironor.app.engine;

import com.mironor.app.model.User;

public interface UserEngine {
	void saveLoginInfo(String account, String token, String tokenId, User user);

	void updateUserInfo(String realName,String idCardNo);
	void logout();
}
