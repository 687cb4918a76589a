/*
 * Web page fragment whose address comes from the config key url_story, with a fixed default.
 */
package com.mironor.app.ui.fragment;

import com.mironor.app.util.ConfigUtil;

public class StoryFragment extends WebFragment {

    @Override
    protected String getUrl() {
        return ConfigUtil.getStringOrDefault("url_story", "https://m.demo-app.example/weixin/story.html");
    }
}
