/*
 * Event object that carries one ProductDataResp, handed over at construction and read back through
 * getResp.
 */
package com.mironor.app.event;

import com.mironor.app.model.resp.ProductDataResp;

public class AssetSaleEvent {

    private ProductDataResp resp;

    public AssetSaleEvent(ProductDataResp resp) {
        this.resp = resp;
    }

    public ProductDataResp getResp() {
        return resp;
    }

}
