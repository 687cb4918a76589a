/*
 * Holds the app's switch settings. They are read lazily as JSON from the "some_switches" config
 * entry and cached in a static field.
 */
package com.mironor.app.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mironor.app.model.resp.SomeSwitchesResp;

public class SwitchesUtil {
    private static SomeSwitchesResp switches;
    private static SwitchesUtil instance = new SwitchesUtil();
    private SwitchesUtil(){
    }

    /**
     * Both getInstance and getSwitches trigger loading, so either can be called first.
     */
    public static SwitchesUtil getInstance(){
        loadSwitches();
        return instance;
    }

    private static void loadSwitches(){
        // Once switches is set, later calls reuse the cached object and do not read the config
        // again.
        if(switches == null){
            String s = ConfigUtil.getStringOrDefault("some_switches", "");
            if(!TextUtils.isEmpty(s)){
                switches = new Gson().fromJson(s, SomeSwitchesResp.class);
            } else {
                // Default switches when nothing is stored.
                switches = new SomeSwitchesResp("T","T");
            }
        }
    }

    public SomeSwitchesResp getSwitches(){
        loadSwitches();
        return switches;
    }
}
