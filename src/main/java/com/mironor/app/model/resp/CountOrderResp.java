package com.mironor.app.model.resp;

/**
 * countOrder 的返回
 */
public class CountOrderResp extends BaseResponse {
}
