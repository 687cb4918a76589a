package com.mironor.app.ui.fragment.tab;

import android.content.Context;

import com.mironor.app.model.resp.PrivilegeResp;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.ui.dialog.DefaultDialog;

class TabPrivilegeFragment$2 extends ToastRespCallback<PrivilegeResp> {
        final TabPrivilegeFragment fragment;

        TabPrivilegeFragment$2(TabPrivilegeFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(PrivilegeResp data) {
            super.onSuccess(data);
            // A response without data changes nothing on screen.
            if (data.getData() != null) {
                TabPrivilegeFragment.deliverData(fragment, data.getData());
                // Code "100" still shows the data, then adds a dialog with the server message.
                if ("100".equals(data.getCode())) {
                    DefaultDialog.newInstance(data.getMessage())
                            .show(fragment.getFragmentManager());
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            if (fragment.mRefreshLayout != null && fragment.mRefreshLayout.isRefreshing()) {
                // The spinner stops after a 500 ms delay rather than at once.
                fragment.postDelayed(new TabPrivilegeFragment$2$1(this), 500L);
            }
            // Runs whether or not a refresh was in progress.
            fragment.hideLoading();
        }
    }
