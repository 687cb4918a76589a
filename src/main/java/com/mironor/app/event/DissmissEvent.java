package com.mironor.app.event;

/**
 * 首页隐藏弹窗事件
 */
public class DissmissEvent extends BaseEvent {
}
