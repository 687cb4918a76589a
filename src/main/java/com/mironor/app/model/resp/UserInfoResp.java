/*
 * Has no nested Data class and no result code; getData returns the stored User field directly.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.User;

/**
 * 用户信息, data 即 User
 */
public class UserInfoResp extends BaseResponse {
    private User data;

    public User getData() {
        return data;
    }
}
