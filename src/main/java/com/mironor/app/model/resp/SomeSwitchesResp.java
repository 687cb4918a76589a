/*
 * Plain holder for two switch values kept as strings. The constructor sets both at once and
 * setters can change them later; it does not extend the base response.
 */
package com.mironor.app.model.resp;

public class SomeSwitchesResp {

    private String newer_xutou; // 老客续投,新用户提示文案开关
    private String shumeng; // 数盟开关

    public SomeSwitchesResp(String newer_xutou, String shumeng) {
        this.newer_xutou = newer_xutou;
        this.shumeng = shumeng;
    }

    public String getNewer_xutou() {
        return newer_xutou;
    }

    public void setNewer_xutou(String newer_xutou) {
        this.newer_xutou = newer_xutou;
    }

    public String getShumeng() {
        return shumeng;
    }

    public void setShumeng(String shumeng) {
        this.shumeng = shumeng;
    }
}
