/*
 * Wraps a FundsFlowDetail directly as data, with no nested Data class.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.FundsFlowDetail;

/**
 * 资金流水详情的返回
 */
public class FundsFlowDetailResp extends BaseResponse {
    private FundsFlowDetail data;

    public FundsFlowDetail getData() {
        return data;
    }
}
