package com.mironor.app.event;

/**
 * 提现鉴权 , 提现成功之后的事件.
 */
public class CashFinishEvent extends BaseEvent {}
