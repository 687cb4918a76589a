/*
 * Response holder for the province and city list. Success is judged by Data's own result field,
 * separately from the BaseResponse code.
 */
package com.mironor.app.model;

import com.mironor.app.model.resp.BaseResponse;

import java.util.List;

/**
 * 省市列表 (缓存 province_cache 或 assets/config/province)
 */
public class ProviceModel extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        private List<ProvinceInfo> province_city;

        /**
         * Only the exact string "1" is success; null gives false.
         */
        public boolean isSuccess() {
            return "1".equals(result);
        }

        public List<ProvinceInfo> getProvince_city() {
            return province_city;
        }
    }
}
