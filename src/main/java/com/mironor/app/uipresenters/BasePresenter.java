/*
 * Gives presenters a single callback slot: subclasses set callback and call notifyResult to
 * forward a ProductDataNewResp to it.
 */
package com.mironor.app.uipresenters;

import com.mironor.app.model.resp.ProductDataNewResp;

public class BasePresenter {
    protected OnCallBack callback;

    /**
     * callback must be assigned before this runs, or it throws.
     */
    protected void notifyResult(ProductDataNewResp data) {
        callback.onResult(data);
    }

    public interface OnCallBack {
        void onResult(ProductDataNewResp data);
    }
}
