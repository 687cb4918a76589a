/*
 * Wraps a Data payload holding an array of ProductToData entries. Each entry describes one listed
 * product with its yields, type, term, detail picture, closure period and remaining amount. Both
 * nested classes are static, so either can be built on its own. There are only simple get and set
 * pairs, and the array is stored and returned as the same reference.
 */
package com.mironor.app.model.resp;

public class ProductToDataResp extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Null until setProductLists runs, and it may also be empty. getProductLists hands back
         * this same array, so writing into it changes what this Data holds.
         */
        private ProductToData[] productLists;

        public void setProductLists(ProductToData[] productLists) {
            this.productLists = productLists;
        }

        public ProductToData[] getProductLists() {
            return productLists;
        }
    }

    public static class ProductToData {
        /**
         * The yields are strings with no parsing, and maxYield is never checked against baseYield.
         */
        private String baseYield;
        /**
         * The only int field, so it defaults to 0 when never set, and a 0 cannot be told apart
         * from a missing id.
         */
        private int id;
        private String maxYield;
        private String monthYield;
        private String productName;
        private String productType;
        private String timeLong;
        /**
         * Has a getter but no setter, so none of the shown methods can assign it.
         */
        private String productDetailPic;
		// 封闭期
		private String closurePeriod;
		// 剩余金额
		private String restAmount;

		public String getProductDetailPic() {
			return productDetailPic;
		}

		public void setBaseYield(String baseYield) {
            this.baseYield = baseYield;
        }

        public String getBaseYield() {
            return baseYield;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setMaxYield(String maxYield) {
            this.maxYield = maxYield;
        }

        public String getMaxYield() {
            return maxYield;
        }

        public void setMonthYield(String monthYield) {
            this.monthYield = monthYield;
        }

        public String getMonthYield() {
            return monthYield;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public String getProductType() {
            return productType;
        }

        public void setTimeLong(String timeLong) {
            this.timeLong = timeLong;
        }

        public String getTimeLong() {
            return timeLong;
        }

		public String getClosurePeriod() {
			return closurePeriod;
		}

		public void setClosurePeriod(String closurePeriod) {
			this.closurePeriod = closurePeriod;
		}

		public String getRestAmount() {
			return restAmount;
		}

		public void setRestAmount(String restAmount) {
			this.restAmount = restAmount;
		}

	}
}
