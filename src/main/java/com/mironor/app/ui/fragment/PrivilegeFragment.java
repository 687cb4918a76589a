/*
 * Hosts a two-way switch between a rate list and a money list, drawn as child fragments in
 * R.id.container, with a "send" and an "into" button below. onViewCreated builds both children
 * once and passes the starting type from the arguments to the segment control. The segment's
 * change callback, onPrivilegeTypeChanged, does the swapping. The "into" button hands off to
 * CheckUserInfoLogic, and activity results are forwarded to that same object so it can finish its
 * flow. Create instances through newInstance, because onViewCreated reads getArguments() without a
 * null check.
 */
package com.mironor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.dialog.InviteCodeDialog;
import com.mironor.app.widget.PrivilegeSegment;

public class PrivilegeFragment extends BaseContentFragment implements PrivilegeSegment.OnPrivilegeTypeChangeListener {

    @BindView(R.id.ll_top)
    PrivilegeSegment mSegment;
    @BindView(R.id.bt_send)
    Button mSendBt;
    @BindView(R.id.bt_into)
    Button mIntoBt;

    WukongClient client = AppModule.getWukongClient();
    private PrivilegeRateFragment rateFragment;
    private PrivilegeMoneyFragment moneyFragment;
    CheckUserInfoLogic userInfoLogic;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_privilege;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTopBar().setTitle(R.string.my_privilege);
        // Built here rather than at field declaration because it needs the fragment itself;
        // onActivityResult relies on it already existing.
        userInfoLogic = new CheckUserInfoLogic(this);
        int type = getArguments().getInt("privilege_type");
        // Both children are created once per view and reused, so switching back and forth replaces
        // the container with the same two instances.
        rateFragment = PrivilegeRateFragment.newInstance();
        moneyFragment = PrivilegeMoneyFragment.newInstance();

        // no type given: fall back to type 55
        if (type == 0) {
            type = 55;
        }
        // Registered before selectByType, so any callback raised by the initial selection already
        // reaches this fragment.
        mSegment.setOnPrivilegeTypeChangedListener(this);
        mSegment.selectByType(type);
    }

    /**
     * Stores the type under "privilege_type", the same key onViewCreated reads; passing 0 leads to
     * the fallback type 55.
     */
    public static PrivilegeFragment newInstance(int privilegeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("privilege_type", privilegeType);
        PrivilegeFragment fragment = new PrivilegeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.bt_into)
    public void onIntoClick(View view) {
        userInfoLogic.checkType(10);
    }

    @OnClick(R.id.bt_send)
    public void onSendClick(View view) {
        InviteCodeDialog.newInstance().show(getChildFragmentManager());
    }

    @Override
    public void onPrivilegeTypeChanged(int type) {
        // Only type 50 shows the rate list; every other value, including the fallback 55, shows
        // the money list.
        if (type == 50) {
            replaceChildFragment(R.id.container, rateFragment);
            mIntoBt.setVisibility(View.GONE);
        } else {
            replaceChildFragment(R.id.container, moneyFragment);
            mIntoBt.setVisibility(View.GONE);
        }
        // The send button gets the same fixed label whichever list is shown.
        mSendBt.setText("给好友送虚拟本金");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets CheckUserInfoLogic handle results of screens it started from checkType.
        userInfoLogic.onResult(requestCode, resultCode, data);
    }
}
