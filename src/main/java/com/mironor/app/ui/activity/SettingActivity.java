/*
 * Hosts SettingsFragment in a generic container layout, under a top bar titled with the
 * my_settings string and with a back button.
 */
package com.mironor.app.ui.activity;

import com.mironor.app.R;
import com.mironor.app.ui.fragment.SettingsFragment;

public class SettingActivity extends TopBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getTopBar().setTitle(R.string.my_settings);
        initBackButton();

        addFragment(R.id.container, SettingsFragment.newInstance());
    }
}
