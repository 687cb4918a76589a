package com.mironor.app.model.resp;

/**
 * 消息详情的返回
 */
public class MessageDetailResp extends BaseResponse {
}
