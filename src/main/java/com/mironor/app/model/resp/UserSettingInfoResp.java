/*
 * Wraps a Data object holding a UserSetting and a result code; isSuccess is true only for "1", and
 * getUserSettingInfo returns the field whatever the result.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.UserSetting;

public class UserSettingInfoResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private UserSetting userSettingInfo;

        public UserSetting getUserSettingInfo() {
            return userSettingInfo;
        }

        public boolean isSuccess() {
            return "1".equals(result);
        }
    }
}
