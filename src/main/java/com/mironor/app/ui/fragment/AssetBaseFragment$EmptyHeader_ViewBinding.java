/*
 * Wires the empty-asset header of AssetBaseFragment to its inflated layout. The constructor looks
 * up the content text view and the into button, stores them on the header, and sends debounced
 * button clicks to the header's onIntoClick. unbind undoes this: it nulls the header's view
 * fields, detaches the click listener and drops the target, so a second unbind call throws.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AssetBaseFragment$EmptyHeader_ViewBinding<T extends AssetBaseFragment.EmptyHeader>
    implements Unbinder {
  protected T target;

  private View viewIntoBt;

  @UiThread
  public AssetBaseFragment$EmptyHeader_ViewBinding(final T target, View view) {
    this.target = target;

    target.mContentTv = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mContentTv'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.bt_into, "field 'mIntoBt' and method 'onIntoClick'");
    target.mIntoBt = Utils.castView(view2, R.id.bt_into, "field 'mIntoBt'", Button.class);
    // The button is also kept here so that unbind can still clear its listener after the header's
    // own field has been set to null.
    viewIntoBt = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIntoClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mContentTv = null;
    target.mIntoBt = null;

    viewIntoBt.setOnClickListener(null);
    viewIntoBt = null;

    this.target = null;
  }
}
