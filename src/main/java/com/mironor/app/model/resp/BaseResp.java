/*
 * Generic response whose Data carries only a raw result string; callers compare it themselves.
 */
package com.mironor.app.model.resp;

/**
 * 只带一个 result 的通用返回
 */
public class BaseResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
