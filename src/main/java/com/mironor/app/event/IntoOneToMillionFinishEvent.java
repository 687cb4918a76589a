package com.mironor.app.event;

/**
 * 一夜暴富,告诉项目列表界面,我已经退出.
 */
public class IntoOneToMillionFinishEvent extends BaseEvent {
}
