package com.mironor.app.model.resp;

/**
 * Response whose payload is a single data object, null until set.
 */
public class ProductDataResp extends BaseResponse {
    private ProductDataResp$Data data;

    public ProductDataResp$Data getData() {
        return data;
    }

    public void setData(ProductDataResp$Data data) {
        this.data = data;
    }
}
