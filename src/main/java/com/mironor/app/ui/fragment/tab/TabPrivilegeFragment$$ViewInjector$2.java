package com.mironor.app.ui.fragment.tab;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for the tv_other view; debounced so rapid repeat taps are dropped.
 */
final class TabPrivilegeFragment$$ViewInjector$2 extends DebouncingOnClickListener {
      final TabPrivilegeFragment fragment;

      TabPrivilegeFragment$$ViewInjector$2(TabPrivilegeFragment fragment) {
        this.fragment = fragment;
      }

      @Override public void doClick(View view) {
        fragment.onOtherClick(view);
      }
    }
