/*
 * Fetches product data by id and delivers only successful responses to the caller's callback, via
 * BasePresenter's callback slot. Failed or unsuccessful responses never reach the callback.
 */
package com.mironor.app.uipresenters;

import android.content.Context;

import com.mironor.app.AppModule;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;

public class HomeFragmentPresenter extends BasePresenter {

    /**
     * Read at construction; it may be null then, hence the second lookup on each fetch.
     */
    WukongClient wukongClient = AppModule.getWukongClient();

    public void fetchProductData(String productID, Context context, OnCallBack cb) {
        // Replaced on each call, so a response arriving late is sent to whichever callback was set
        // most recently.
        callback = cb;
        if (wukongClient == null) {
            wukongClient = AppModule.getWukongClient();
        }
        wukongClient.getProductData(productID, new ToastRespCallback<ProductDataNewResp>(context) {
            @Override
            public void onSuccess(ProductDataNewResp entity) {
                // Null entities and those that are not successful are dropped silently here.
                if (entity != null && entity.isSuccess()) {
                    notifyResult(entity);
                }
            }
        });
    }
}
