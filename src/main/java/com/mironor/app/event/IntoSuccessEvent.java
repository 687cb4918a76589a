package com.mironor.app.event;

/**
 * 发送此事件,可以让"我的项目"刷新.
 */
public class IntoSuccessEvent extends BaseEvent {}
