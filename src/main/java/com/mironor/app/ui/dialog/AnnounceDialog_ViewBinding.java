/*
 * Connects an AnnounceDialog to its layout. The constructor looks up three views by id into the
 * dialog's fields and routes OK clicks to onOKClick; unbind reverses all of this and may run only
 * once.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AnnounceDialog_ViewBinding<T extends AnnounceDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener installed on it.
   */
  private View okView;

  @UiThread
  public AnnounceDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLlAnnounce = Utils.findRequiredViewAsType(source, R.id.ll_announce, "field 'mLlAnnounce'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onOKClick'");
    target.mTvOk = Utils.castView(view, R.id.tv_ok, "", TextView.class);
    okView = view;
    // DebouncingOnClickListener drops further clicks until a re-enable posted to the main thread
    // has run, so a quick double tap calls onOKClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKClick();
      }
    });
    target.mTvAnnounceTitle = Utils.findRequiredViewAsType(source, R.id.tv_announce_title, "field 'mTvAnnounceTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlAnnounce = null;
    target.mTvOk = null;
    target.mTvAnnounceTitle = null;

    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
