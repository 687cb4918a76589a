/*
 * Connects PrivilegeFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each id in source, assigns the segment and both buttons to the fragment,
 * and routes the buttons' clicks through debouncing listeners to onSendClick and onIntoClick.
 * sendView and intoView keep the clicked views so unbind can detach their listeners. unbind undoes
 * everything and may run only once.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.PrivilegeSegment;

public class PrivilegeFragment_ViewBinding<T extends PrivilegeFragment> implements Unbinder {
  protected T target;

  private View sendView;

  private View intoView;

  @UiThread
  public PrivilegeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Butter Knife's required lookups throw if the id is missing or has the wrong type, so a
    // layout without these ids fails here, at bind time.
    target.mSegment = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mSegment'", PrivilegeSegment.class);
    View view;
    // One lookup serves both the field and the click handler, and the view is then cast to Button
    // for the field.
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'mSendBt' and method 'onSendClick'");
    target.mSendBt = Utils.castView(view, R.id.bt_send, "field 'mSendBt'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_into, "field 'mIntoBt' and method 'onIntoClick'");
    target.mIntoBt = Utils.castView(view, R.id.bt_into, "field 'mIntoBt'", Button.class);
    intoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntoClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegment = null;
    target.mSendBt = null;
    target.mIntoBt = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // reference the fragment.
    sendView.setOnClickListener(null);
    sendView = null;
    intoView.setOnClickListener(null);
    intoView = null;

    this.target = null;
  }
}
