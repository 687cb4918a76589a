/*
 * Binds the segment's three buttons. Each button gets a debouncing click listener routed to the
 * same target.onClick and is kept in its own field. The buttons are then collected into mButtons
 * in the order child1, child2, child3, which updateSelection iterates. unbind clears the array,
 * detaches all three listeners and drops the target.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class GeneralSegment_ViewBinding<T extends GeneralSegment> implements Unbinder {
  protected T target;

  /**
   * The three button fields exist only so unbind can detach their listeners.
   */
  private View child1View;

  private View child2View;

  private View child3View;

  @UiThread
  public GeneralSegment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing, so all three buttons must exist in the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_child1, "method 'onClick'");
    child1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_child2, "method 'onClick'");
    child2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_child3, "method 'onClick'");
    child3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Array order follows the ids, matching selectedIndex values 1 to 3.
    target.mButtons = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.bt_child1, "field 'mButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.bt_child2, "field 'mButtons'", Button.class), Utils.findRequiredViewAsType(source, R.id.bt_child3, "field 'mButtons'", Button.class));
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtons = null;

    // Detaching the listeners stops the buttons from calling the target after unbind.
    child1View.setOnClickListener(null);
    child1View = null;
    child2View.setOnClickListener(null);
    child2View = null;
    child3View.setOnClickListener(null);
    child3View = null;

    this.target = null;
  }
}
