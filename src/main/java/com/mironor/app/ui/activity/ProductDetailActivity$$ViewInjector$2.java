package com.mironor.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards calculator clicks to the activity. The debouncing base drops rapid repeat clicks.
 */
final class ProductDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  ProductDetailActivity$$ViewInjector$2(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onCalculatorClick(p0);
  }

  final ProductDetailActivity activity;
}
