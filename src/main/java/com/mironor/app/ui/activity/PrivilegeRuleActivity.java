/*
 * Web page showing the product privilege rules, with a share button in the top bar. getUrl takes
 * the page template from config, or a built-in default, and replaces the {token} placeholder with
 * the current account's token.
 */
package com.mironor.app.ui.activity;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.ui.dialog.ShareDialog;
import com.mironor.app.util.ConfigUtil;

/**
 * Description: 产 品 特 权 规 则
 */
public class PrivilegeRuleActivity extends WebActivity implements View.OnClickListener {

    @Override protected void initViews() {
        super.initViews();
        // The activity itself is the click listener for the share image.
        getTopBar().setRightImage(R.drawable.ic_top_bar_share, this);
    }
    @Override protected String getUrl() {
        return ConfigUtil.getStringOrDefault("url_privilege_rule", "https://app.example/v1/user/{token}/rulePage.html").replace("{token}",App.getInstance().getAccount().getToken());
    }

    @Override @Instrumented public void onClick(final View v) {
        // The click is reported to the GrowingIO agent before the share dialog is shown.
        VdsAgent.onClick(this, v);
        final ShareDialog dialog = ShareDialog.newInstance();
            dialog.show(getSupportFragmentManager());
    }
}
