package com.mironor.app.model.resp;

/**
 * activeBanner 的返回
 */
public class ActiveBannerResp extends BaseResponse {
}
