/*
 * Routes clicks on the three option views of a CalQuarterTimeSelect to its onTimeClick. Each goes
 * through a debouncing listener that passes the clicked view, so onTimeClick tells the options
 * apart by id. No fields are bound on the dialog, and unbind removes the three listeners and may
 * run only once.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class CalQuarterTimeSelect_ViewBinding<T extends CalQuarterTimeSelect> implements Unbinder {
  protected T target;

  /**
   * The three views are held only so that unbind can detach their listeners.
   */
  private View time90View;

  private View time180View;

  private View time270View;

  @UiThread
  public CalQuarterTimeSelect_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the dialog's layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.dialog_quarter_time_90, "method 'onTimeClick'");
    time90View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_quarter_time_180, "method 'onTimeClick'");
    time180View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_quarter_time_270, "method 'onTimeClick'");
    time270View = view;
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
    // target is null after the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    time90View.setOnClickListener(null);
    time90View = null;
    time180View.setOnClickListener(null);
    time180View = null;
    time270View.setOnClickListener(null);
    time270View = null;

    this.target = null;
  }
}
