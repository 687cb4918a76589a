/*
 * Hooks up a BankDialog's ListView. The constructor stores lv_bank in mListView and installs an
 * item-click listener that reports the click to VdsAgent and then forwards it to onBankSelected.
 * unbind removes that listener and clears the field; calling it twice throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

public class BankDialog_ViewBinding<T extends BankDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can clear the item-click listener.
   */
  private View bankListView;

  @UiThread
  public BankDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_bank, "field 'mListView' and method 'onBankSelected'");
    target.mListView = Utils.castView(view, R.id.lv_bank, "field 'mListView'", ListView.class);
    bankListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      // This is a plain OnItemClickListener, so unlike the button bindings, list taps are not
      // debounced.
      @Override
      @Instrumented
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Runs before the dialog's handler, so the report is made even if onBankSelected throws.
        VdsAgent.onItemClick(this, parent, itemView, position, id);
        target.onBankSelected(parent, itemView, position, id);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    ((AdapterView<?>) bankListView).setOnItemClickListener(null);
    bankListView = null;

    this.target = null;
  }
}
