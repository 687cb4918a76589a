package com.mironor.app.ui.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the invite code view; debounced so rapid repeat taps are dropped.
 */
final class TabPrivilegeFragment$$ViewInjector$1 extends DebouncingOnClickListener {
      final TabPrivilegeFragment fragment;

      TabPrivilegeFragment$$ViewInjector$1(TabPrivilegeFragment fragment) {
        this.fragment = fragment;
      }

      @Override public void doClick(View view) {
        fragment.onInviteCodeClick(view);
      }
    }
