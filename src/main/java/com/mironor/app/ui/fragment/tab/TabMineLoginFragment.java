/*
 * Shows the account tab for a signed-out user: the base class inflates fragment_tab_mine_login,
 * onViewCreated sets the top-bar title, and the login button opens InputPhoneActivity through the
 * click binding.
 */
package com.mironor.app.ui.fragment.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.fragment.BaseCacheFragment;

public class TabMineLoginFragment extends BaseCacheFragment {
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_mine_login;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().setTitle("我的账户");
    }

    @OnClick(R.id.bt_login)
    public void onLoginClick(View view) {
        //跳转登录
        openActivity(InputPhoneActivity.class);
    }
}
