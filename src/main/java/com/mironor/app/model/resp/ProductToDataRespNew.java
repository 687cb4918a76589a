/*
 * Product list response. Data maps each string key to a list of product entries, and each entry
 * keeps its name, type, rates, duration and remaining amount as strings.
 */
package com.mironor.app.model.resp;

import java.util.HashMap;
import java.util.List;

public class ProductToDataRespNew extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String result;
        /**
         * Declared as a HashMap, which specifies no iteration order. Callers that need a fixed
         * order should look keys up directly rather than rely on iteration.
         */
        private HashMap<String, List<ProductEntity>> proInfo;

        /**
         * result is returned raw, with no success helper in this class.
         */
        public String getResult() {
            return result;
        }

        public HashMap<String, List<ProductEntity>> getProInfo() {
            return proInfo;
        }

        public static class ProductEntity {
            private String productName;
            private String productType;
            private String baseYields;
            private String maxProfit;
            /**
             * upProfit, baseYields and maxProfit are all unparsed strings, so comparing or adding
             * them needs parsing and a null check.
             */
            private String upProfit;
            private String timeLong;
            private String restAmount;

            public String getProductName() {
                return productName;
            }

            public String getProductType() {
                return productType;
            }

            public String getBaseYields() {
                return baseYields;
            }

            public String getMaxProfit() {
                return maxProfit;
            }

            public String getUpProfit() {
                return upProfit;
            }

            public String getTimeLong() {
                return timeLong;
            }

            public String getRestAmount() {
                return restAmount;
            }
        }
    }
}
