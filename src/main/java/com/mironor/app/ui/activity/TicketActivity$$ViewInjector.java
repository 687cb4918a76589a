/*
 * Stores the view with id surplusAmouontTv into TicketActivity.mSegment as a TicketSegment; reset
 * clears that field.
 */
package com.mironor.app.ui.activity;

import butterknife.ButterKnife$Finder;

import com.mironor.app.R;
import com.mironor.app.widget.TicketSegment;

public class TicketActivity$$ViewInjector {
  public static void inject(ButterKnife$Finder finder, final TicketActivity target, Object source) {
    target.mSegment = (TicketSegment) finder.a(source, R.id.surplusAmouontTv, "field 'mSegment'");
  }

  public static void reset(TicketActivity target) {
    target.mSegment = null;
  }
}
