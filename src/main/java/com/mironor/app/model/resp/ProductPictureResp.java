package com.mironor.app.model.resp;

/**
 * 产品图片的返回
 */
public class ProductPictureResp extends BaseResponse {
}
