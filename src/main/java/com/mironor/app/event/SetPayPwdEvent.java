package com.mironor.app.event;

/**
 * 设置支付密码成功后发送该事件
 */

/**
 * 下次从对应的activity返回项目列表或者转让详情的时候,可刷新界面.
 */
public class SetPayPwdEvent extends BaseEvent {
}
