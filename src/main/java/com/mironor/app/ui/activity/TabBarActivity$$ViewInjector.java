/*
 * Looks up the tab host by android.R.id.tabhost and stores it in TabBarActivity.mTabHost; reset
 * sets that field back to null.
 */
package com.mironor.app.ui.activity;

import android.support.v4.app.FragmentTabHost;

import butterknife.ButterKnife$Finder;

public class TabBarActivity$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final TabBarActivity target, Object source) {
    target.mTabHost = (FragmentTabHost) finder.a(source, android.R.id.tabhost, "field 'mTabHost'");
  }

  public static void reset(TabBarActivity target) {
    target.mTabHost = null;
  }
}
