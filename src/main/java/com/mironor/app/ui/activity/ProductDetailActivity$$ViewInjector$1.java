package com.mironor.app.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards buy-button clicks to the activity. The debouncing base drops rapid repeat clicks.
 */
final class ProductDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  ProductDetailActivity$$ViewInjector$1(ProductDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void doClick(View p0) {
    activity.onBuyClick(p0);
  }

  final ProductDetailActivity activity;
}
