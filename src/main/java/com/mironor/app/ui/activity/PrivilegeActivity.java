/*
 * Hosts PrivilegeFragment in a plain container layout with a titled top bar. The privilege_type
 * int given to start is passed straight to the fragment, and a missing extra becomes 0.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.mironor.app.R;
import com.mironor.app.ui.fragment.PrivilegeFragment;

/**
 * Description: 我的 特 权 Activity
 */
public class PrivilegeActivity extends TopBarActivity {

    /**
     * privilege_type travels as an int extra and is read back in initViews.
     */
    public static void start(Context context,int  privilege_type) {
        final Intent intent = new Intent(context, PrivilegeActivity.class);
        intent.putExtra("privilege_type",privilege_type);
        context.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_container;
    }

    @Override protected void initViews() {
        super.initViews();
        getTopBar().setTitle(R.string.my_privilege);
        initBackButton();
        addFragment(R.id.container, PrivilegeFragment.newInstance(getIntent().getIntExtra("privilege_type",0)));
    }
}
