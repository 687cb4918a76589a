/*
 * Binds ProductDetailActivity's views. It stores the segment and the buy button in the activity's
 * fields and attaches click listeners that forward to onBuyClick and onCalculatorClick. reset
 * clears only the two stored fields.
 */
package com.mironor.app.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife$Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.mironor.app.R;
import com.mironor.app.widget.AccountSegment;

public class ProductDetailActivity$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final ProductDetailActivity target, Object source) {
    target.mSegment = (AccountSegment) finder.a(source, R.id.surplus_amount, "field 'mSegment'");
    View view;
    view = finder.a(source, R.id.investBtn, "field 'mBuyBt' and method 'onBuyClick'");
    target.mBuyBt = (Button) view;
    view.setOnClickListener(
      new BuyClickListener(target));
    // The calculator view gets a listener but is not kept in a field, so reset has nothing to
    // clear for it.
    view = finder.a(source, R.id.rate_calculator, "method 'onCalculatorClick'");
    view.setOnClickListener(
      new CalculatorClickListener(target));
  }

  public static void reset(ProductDetailActivity target) {
    target.mSegment = null;
    target.mBuyBt = null;
  }

  /**
   * Holds the activity strongly and forwards each click that passes ButterKnife's debouncing to
   * onBuyClick, along with the clicked view.
   */
  static final class BuyClickListener extends DebouncingOnClickListener {
    BuyClickListener(ProductDetailActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View p0) {
      activity.onBuyClick(p0);
    }

    final ProductDetailActivity activity;
  }

  static final class CalculatorClickListener extends DebouncingOnClickListener {
    CalculatorClickListener(ProductDetailActivity activity) {
      this.activity = activity;
    }

    @Override public void doClick(View p0) {
      activity.onCalculatorClick(p0);
    }

    final ProductDetailActivity activity;
  }
}
