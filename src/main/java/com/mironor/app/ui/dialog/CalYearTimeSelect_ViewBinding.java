/*
 * Routes clicks on the four option views of a CalYearTimeSelect to its onTimeClick, passing the
 * clicked view so the dialog can switch on its id. No view fields are set on the dialog; the
 * binding keeps the four views only to undo their listeners later. unbind clears them and may run
 * only once.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class CalYearTimeSelect_ViewBinding<T extends CalYearTimeSelect> implements Unbinder {
  protected T target;

  private View year1View;

  private View year2View;

  private View year3View;

  private View year4View;

  @UiThread
  public CalYearTimeSelect_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws if its id is missing from the dialog's layout, so all four
    // options must exist.
    view = Utils.findRequiredView(source, R.id.dialog_year_1, "method 'onTimeClick'");
    year1View = view;
    // Debouncing drops further clicks until a re-enable posted to the main thread has run, so one
    // tap gives one onTimeClick and one dismiss.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_year_2, "method 'onTimeClick'");
    year2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_year_3, "method 'onTimeClick'");
    year3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_year_4, "method 'onTimeClick'");
    year4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of failing on the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    year1View.setOnClickListener(null);
    year1View = null;
    year2View.setOnClickListener(null);
    year2View = null;
    year3View.setOnClickListener(null);
    year3View = null;
    year4View.setOnClickListener(null);
    year4View = null;

    this.target = null;
  }
}
