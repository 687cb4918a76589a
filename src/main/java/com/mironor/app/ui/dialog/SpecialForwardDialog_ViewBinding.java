/*
 * Binds SpecialForwardDialog's views for ButterKnife. The constructor fills the dialog's four
 * check boxes and its amount text from the root view. It attaches debouncing click listeners that
 * route the forward button and the four account rows to their handlers. Each clickable view is
 * kept in a field so unbind can detach it, and unbind also nulls the dialog's view fields; it may
 * run only once.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CheckBox;

public class SpecialForwardDialog_ViewBinding<T extends SpecialForwardDialog> implements Unbinder {
  protected T target;

  private View viewForward;

  private View viewQ3;

  private View viewQ9;

  private View viewQ11;

  private View viewQ6;

  @UiThread
  public SpecialForwardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or has another type,
    // so the layout must contain every id used here.
    target.mCheckBoxQ3 = Utils.findRequiredViewAsType(source, R.id.item_bxxt_8_select, "field 'mCheckBoxQ3'", CheckBox.class);
    target.mCheckBoxQ6 = Utils.findRequiredViewAsType(source, R.id.item_bxxt_10_select, "field 'mCheckBoxQ6'", CheckBox.class);
    target.mCheckBoxQ9 = Utils.findRequiredViewAsType(source, R.id.item_bxxt_11_select, "field 'mCheckBoxQ9'", CheckBox.class);
    target.mCheckBoxY = Utils.findRequiredViewAsType(source, R.id.item_bxxt_12_select, "field 'mCheckBoxY'", CheckBox.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    // A debouncing listener ignores a tap that arrives while a previous tap is still being
    // debounced, which guards onForwardClick against a quick double tap.
    view = Utils.findRequiredView(source, R.id.bt_forward, "method 'onForwardClick'");
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bxxt_8, "method 'onQ3Click'");
    viewQ3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQ3Click(v);
      }
    });
    // Row item_bxxt_10 calls onQ6Click, which selects the Q6 box.
    view = Utils.findRequiredView(source, R.id.item_bxxt_10, "method 'onQ6Click'");
    // viewQ9 keeps the item_bxxt_10 row; the reference is used only to clear its listener in
    // unbind.
    viewQ9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQ6Click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_bxxt_11, "method 'onQ9Click'");
    viewQ11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onQ9Click(v);
      }
    });
    // Row item_bxxt_12 calls onYClick, which selects the Y box.
    view = Utils.findRequiredView(source, R.id.item_bxxt_12, "method 'onYClick'");
    // viewQ6 keeps the item_bxxt_12 row for the same reason.
    viewQ6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a second unbind throws instead of
    // touching the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBoxQ3 = null;
    target.mCheckBoxQ6 = null;
    target.mCheckBoxQ9 = null;
    target.mCheckBoxY = null;
    target.mTvAmount = null;

    // Listeners are detached along with the references, so the rows can no longer call into a
    // dialog whose view fields are now null.
    viewForward.setOnClickListener(null);
    viewForward = null;
    viewQ3.setOnClickListener(null);
    viewQ3 = null;
    viewQ9.setOnClickListener(null);
    viewQ9 = null;
    viewQ11.setOnClickListener(null);
    viewQ11 = null;
    viewQ6.setOnClickListener(null);
    viewQ6 = null;

    this.target = null;
  }
}
