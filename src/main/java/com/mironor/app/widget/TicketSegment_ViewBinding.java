/*
 * Connects TicketSegment to view_ticket_segment. Both labels get a click listener that forwards to
 * onClick, and the labels and underlines are collected into arrays. unbind clears the arrays,
 * removes both listeners and drops the target, so a second call throws.
 */
package com.mironor.app.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class TicketSegment_ViewBinding<T extends TicketSegment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on this view.
   */
  private View viewTicketSegmentLeft;

  private View viewTicketSegmentRight;

  @UiThread
  public TicketSegment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_ticket_segment_left, "method 'onClick'");
    viewTicketSegmentLeft = view;
    // The listener is debounced, so rapid repeated taps do not all reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ticket_segment_right, "method 'onClick'");
    viewTicketSegmentRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The array order is left, then right, matching TicketSegment.LEFT = 0 and RIGHT = 1. lines
    // uses the same order, so one index serves both arrays.
    target.mButtons = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_ticket_segment_left, "field 'mButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_ticket_segment_right, "field 'mButtons'", TextView.class));
    target.lines = Utils.arrayOf(Utils.findRequiredView(source, R.id.tv_ticket_segment_left_line, "field 'lines'"), Utils.findRequiredView(source, R.id.tv_ticket_segment_right_line, "field 'lines'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mButtons = null;
    target.lines = null;

    // The listeners are removed so the views no longer call into the released target.
    viewTicketSegmentLeft.setOnClickListener(null);
    viewTicketSegmentLeft = null;
    viewTicketSegmentRight.setOnClickListener(null);
    viewTicketSegmentRight = null;

    this.target = null;
  }
}
