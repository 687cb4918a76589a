package com.mironor.app.event;

/**
 * 提现鉴权 , 因为手机号更改事件.
 */
public class CashAuthPhoneEvent extends BaseEvent {}
