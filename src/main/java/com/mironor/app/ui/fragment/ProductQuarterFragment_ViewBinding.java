/*
 * Connects ProductQuarterFragment to its inflated layout. The constructor looks up the required
 * views, stores them in the fragment's fields and gives each of the three term tabs a debouncing
 * click listener that forwards to onQuarterClick. unbind undoes this by clearing the fields and
 * detaching the listeners, so the fragment no longer holds the view tree.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductQuarterFragment_ViewBinding<T extends ProductQuarterFragment> extends ProductBaseFragment_ViewBinding<T> {

  /**
   * Kept so unbind can remove the listeners set on these tabs.
   */
  private View quarter3View;
  private View quarter6View;
  private View quarter9View;

  @UiThread
  public ProductQuarterFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup fails when the id is absent from the layout, and the quoted description names
    // the field or method in that error.
    target.mProfitTv = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mProfitTv'", TextView.class);
    target.mText1Tv = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mText1Tv'", TextView.class);
    target.mNumberIv = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'mNumberIv'", ImageView.class);

    quarter3View = Utils.findRequiredView(source, R.id.tv_quarter_3, "method 'onQuarterClick'");
    quarter3View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        // The tapped view is passed through, and its id tells onQuarterClick which tab was chosen.
        target.onQuarterClick(v);
      }
    });
    quarter6View = Utils.findRequiredView(source, R.id.tv_quarter_6, "method 'onQuarterClick'");
    quarter6View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        target.onQuarterClick(v);
      }
    });
    quarter9View = Utils.findRequiredView(source, R.id.tv_quarter_9, "method 'onQuarterClick'");
    quarter9View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        target.onQuarterClick(v);
      }
    });

    target.mTabViews = Utils.findRequiredView(Utils.findRequiredViewAsType(source, R.id.tv_quarter_3, "field 'mTabViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_quarter_6, "field 'mTabViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_quarter_9, "field 'mTabViews'", TextView.class));
  }

  @Override public void unbind() {
    // The target is read into a local before super.unbind, so the fields below can be cleared
    // whatever the base does with its own reference.
    T target = this.target;

    super.unbind();

    target.mProfitTv = null;
    target.mText1Tv = null;
    target.mNumberIv = null;
    target.mTabViews = null;

    quarter3View.setOnClickListener(null);
    quarter3View = null;
    quarter6View.setOnClickListener(null);
    quarter6View = null;
    quarter9View.setOnClickListener(null);
    quarter9View = null;
  }
}
