/*
 * Registers a push alias, plus a tag for the current login state, with JPushInterface until one
 * registration succeeds. The config flag "jpush_alias" records that success; while it is true,
 * setPushAlias returns without contacting the push service.
 */
package com.mironor.app.util;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.mironor.app.App;

import java.util.HashSet;
import java.util.Set;

public class JPushUtil {
    public static void setPushAlias(){
        try {
            if(!ConfigUtil.getBoolean("jpush_alias")){
                HashSet<String> set = new HashSet<>();

                String alias = null;

                // A logged-in user is registered under their uid with the tag "login"; otherwise
                // the alias is empty and the tag is "notLogin".
                if(App.getInstance().getAccount().isLogin()){
                    alias = App.getInstance().getAccount().getUser().getUid();
                    set.add("login");
                } else {
                    alias = "";
                    set.add("notLogin");
                }

                JPushInterface.setAliasAndTags(App.getInstance(), alias, set, new TagAliasCallback() {
                    @Override
                    public void gotResult(int i, String s, Set<String> set) {
                        //success
                        if(i == 0){
                            ConfigUtil.putBoolean("jpush_alias",true);
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }



    }
}
