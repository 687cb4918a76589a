package com.mironor.app.model.resp;

/**
 * 资金流水详情的返回
 */
public class FundsFlowDetailResp extends BaseResponse {
}
