/*
 * Holds one page of messages directly as a list in data, without a nested Data wrapper.
 */
package com.mironor.app.model.resp;

import com.mironor.app.model.Message;

import java.util.List;

/**
 * 我的消息列表 (一页)
 */
public class MessageResp extends BaseResponse {
    private List<Message> data;

    public List<Message> getData() {
        return data;
    }
}
