/*
 * Wires an AuthConfirmDialog to its layout. The constructor fills mNameTv and mIdCardTv and sends
 * clicks on bt_ok and bt_cancel to onOkClick and onCancelClick, passing along the clicked view.
 * unbind clears the fields and both listeners, and a second call throws.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class AuthConfirmDialog_ViewBinding<T extends AuthConfirmDialog> implements Unbinder {
  protected T target;

  /**
   * Both button views are kept only so that unbind can remove their listeners; the dialog has no
   * field for them.
   */
  private View okView;

  private View cancelView;

  @UiThread
  public AuthConfirmDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", HtmlTextView.class);
    target.mIdCardTv = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mIdCardTv'", HtmlTextView.class);
    View view;
    // findRequiredView throws when the layout has no bt_ok, so construction fails for such a
    // layout.
    view = Utils.findRequiredView(source, R.id.bt_ok, "method 'onOkClick'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOkClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mIdCardTv = null;

    // Removing the listeners stops detached views from calling back into a dialog whose fields are
    // now null.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
