package com.mironor.app.model.resp;

/**
 * 消息已读的返回
 */
public class MessageReadResp extends BaseResponse {
}
