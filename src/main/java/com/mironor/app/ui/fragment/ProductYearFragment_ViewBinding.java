/*
 * Binds ProductYearFragment to its layout. Required views are looked up and stored in the
 * fragment, and each of the four year tabs gets a debouncing click listener that forwards to
 * onQuarterClick. unbind reverses both steps by nulling the fragment's view fields and removing
 * the listeners, so it can run only after the constructor has set them.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProductYearFragment_ViewBinding<T extends ProductYearFragment> extends ProductBaseFragment_ViewBinding<T> {

  /**
   * Tab views are held so unbind can detach their listeners.
   */
  private View year1View;
  private View year2View;
  private View year3View;
  private View year4View;

  @UiThread
  public ProductYearFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // A missing id makes the lookup fail with an error that names the quoted field or method.
    target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
    target.mNumberIv = Utils.findRequiredViewAsType(source, R.id.iv_number, "field 'mNumberIv'", ImageView.class);
    target.mText1Tv = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'mText1Tv'", TextView.class);

    year1View = Utils.findRequiredView(source, R.id.tv_year_1, "method 'onQuarterClick'");
    // The listener hands the tapped view to onQuarterClick, whose switch on its id picks the year
    // tab.
    year1View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        target.onQuarterClick(v);
      }
    });
    year2View = Utils.findRequiredView(source, R.id.tv_year_2, "method 'onQuarterClick'");
    year2View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        target.onQuarterClick(v);
      }
    });
    year3View = Utils.findRequiredView(source, R.id.tv_year_3, "method 'onQuarterClick'");
    year3View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        target.onQuarterClick(v);
      }
    });
    year4View = Utils.findRequiredView(source, R.id.tv_year_4, "method 'onQuarterClick'");
    year4View.setOnClickListener(new DebouncingOnClickListener() {

      @Override public void doClick(View v) {
        target.onQuarterClick(v);
      }
    });

    // The four tab views fill mTabViews in tab order, so indexes 0 to 3 match the year 1 to year 4
    // tabs that onViewCreated clicks.
    target.mTabViews = Utils.findRequiredView(Utils.findRequiredViewAsType(source, R.id.tv_year_1, "field 'mTabViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_2, "field 'mTabViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_3, "field 'mTabViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_year_4, "field 'mTabViews'", TextView.class));
  }

  @Override public void unbind() {
    // Taken before super.unbind, so the fields below can be cleared whatever the base does with
    // its own reference.
    T target = this.target;

    super.unbind();

    target.mTvRate = null;
    target.mNumberIv = null;
    target.mText1Tv = null;
    target.mTabViews = null;

    year1View.setOnClickListener(null);
    year1View = null;
    year2View.setOnClickListener(null);
    year2View = null;
    year3View.setOnClickListener(null);
    year3View = null;
    year4View.setOnClickListener(null);
    year4View = null;
  }
}
