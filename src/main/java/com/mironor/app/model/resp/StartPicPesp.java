/*
 * Wraps a Data object with a picture URL and a jump URL as plain strings; it has no result code
 * and no success check.
 */
package com.mironor.app.model.resp;

public class StartPicPesp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String picUrl;
        private String jumpUrl;

        public String getPicUrl() {
            return picUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
