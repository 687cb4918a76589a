package com.mironor.app.event;

/**
 * 资金流刷新
 */

public class FundsFlowRefreshEvent extends BaseEvent {
}
