/*
 * Event asking the main screen to switch tab, optionally with a product section and product. The
 * one-argument constructor leaves type and code at 0.
 */
package com.mironor.app.event;

/**
 * 切换主页 tab; type/code 选中首页的产品分段及产品
 */
public class ChangeTabEvent extends BaseEvent {
    private int tabIndex;
    private int type;
    private int code;

    public ChangeTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public ChangeTabEvent(int tabIndex, int type, int code) {
        this.tabIndex = tabIndex;
        this.type = type;
        this.code = code;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    /**
     * getTab and getIndex return the same tabIndex as getTabIndex.
     */
    public int getTab() {
        return tabIndex;
    }

    public int getIndex() {
        return tabIndex;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
