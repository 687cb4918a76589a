package com.mironor.app.ui.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh runs the same fetch as onResume.
 */
class TabPrivilegeFragment$1 implements SwipeRefreshLayout.OnRefreshListener {
            final TabPrivilegeFragment fragment;

            TabPrivilegeFragment$1(TabPrivilegeFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onRefresh() {
                fragment.loadData();
            }
        }
