package com.mironor.app.ui.fragment.tab;

class TabPrivilegeFragment$2$1 implements Runnable {
                final TabPrivilegeFragment$2 callback;

                TabPrivilegeFragment$2$1(TabPrivilegeFragment$2 callback) {
                    this.callback = callback;
                }

                @Override
                public void run() {
                    // This runs 500 ms after the request ends, by which time reset may have nulled
                    // the view field.
                    if (callback.fragment.mRefreshLayout != null) {
                        callback.fragment.mRefreshLayout.setRefreshing(false);
                    }
                }
            }
