/*
 * Connects MyPrivilegeTaskFragment's @BindView fields and @OnClick methods to views inside the
 * fragment's root view, following ButterKnife's binding pattern. The constructor looks up each
 * required view, stores it in the target's fields and attaches debounced click listeners that
 * forward to the fragment's handlers. unbind reverses this by nulling the fields, detaching the
 * listeners and dropping the target. It may run only once per binding.
 */
package com.mironor.app.ui.fragment.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

/**
 * T lets a subclass of the fragment reuse this binding; the constructor is annotated to run on the
 * UI thread.
 */
public class MyPrivilegeTaskFragment_ViewBinding<T extends MyPrivilegeTaskFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept here apart from the target's fields, so unbind can still detach
   * their listeners after clearing those fields.
   */
  private View xutouView;

  private View inviteView;

  private View firstView;

  private View q6View;

  /**
   * tv_privilege_more has no field on the fragment, so this is the only reference to it.
   */
  private View privilegeMoreView;

  @UiThread
  public MyPrivilegeTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the id is absent from source, so a
    // layout missing any of these ids fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.ll_xutou, "field 'mXutouView' and method 'onXutouClick'");
    target.mXutouView = view;
    xutouView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previously accepted click
    // has been processed, which keeps a double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onXutouClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "field 'mInviteView' and method 'onInviteClick'");
    target.mInviteView = view;
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'mFirstView' and method 'onFirstClick'");
    target.mFirstView = view;
    firstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_q6, "field 'mQ6View' and method 'onQ6Click'");
    target.mQ6View = view;
    q6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQ6Click(p0);
      }
    });
    // Text views are looked up with a type check against TextView and get no click listener.
    target.mTvXutou = Utils.findRequiredViewAsType(source, R.id.tv_xutou, "field 'mTvXutou'", TextView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", TextView.class);
    target.mTvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'mTvInviteCount'", TextView.class);
    target.mTvQ6 = Utils.findRequiredViewAsType(source, R.id.tv_q6, "field 'mTvQ6'", TextView.class);
    target.mTvQ6RestAmount = Utils.findRequiredViewAsType(source, R.id.tv_q6_rest_amount, "field 'mTvQ6RestAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_privilege_more, "method 'onPrivilegeMoreClick'");
    privilegeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivilegeMoreClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXutouView = null;
    target.mInviteView = null;
    target.mFirstView = null;
    target.mQ6View = null;
    target.mTvXutou = null;
    target.mTvFirst = null;
    target.mTvInvite = null;
    target.mTvInviteCount = null;
    target.mTvQ6 = null;
    target.mTvQ6RestAmount = null;

    // Listeners are removed from the stored views so they no longer reference the target fragment.
    xutouView.setOnClickListener(null);
    xutouView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    firstView.setOnClickListener(null);
    firstView = null;
    q6View.setOnClickListener(null);
    q6View = null;
    privilegeMoreView.setOnClickListener(null);
    privilegeMoreView = null;

    // Clearing the target last turns any further unbind call into the exception above.
    this.target = null;
  }
}
