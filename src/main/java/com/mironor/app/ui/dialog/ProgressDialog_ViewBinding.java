/*
 * Binds the iv_progress ImageView into ProgressDialog.mProgressIv; the dialog has no click
 * handlers, so no listener views are stored. unbind nulls that field and target, and throws if
 * called a second time.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ProgressDialog_ViewBinding<T extends ProgressDialog> implements Unbinder {
  protected T target;

  @UiThread
  public ProgressDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.mProgressIv = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'mProgressIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgressIv = null;

    this.target = null;
  }
}
