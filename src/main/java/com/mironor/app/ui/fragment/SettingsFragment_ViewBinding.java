/*
 * Attaches SettingsFragment's views and click handlers to a given view tree. The constructor looks
 * up each view by id in source, stores the display views in target fields, and gives each
 * clickable view a debouncing listener that calls the matching target method. Clickable views are
 * also kept in private fields so that unbind() can later detach their listeners. unbind() clears
 * the target fields, removes every listener and drops target, so it can run only once per binding.
 * Each id must be present in source with the expected type, because every lookup here is a
 * required one.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class SettingsFragment_ViewBinding<T extends SettingsFragment> implements Unbinder {
  protected T target;

  /**
   * This field and the five below hold the clickable views only so that unbind() can reach them
   * again to remove their listeners.
   */
  private View bankView;

  private View authView;

  private View exitView;

  private View passwordView;

  private View messageView;

  private View testStyleView;

  @UiThread
  public SettingsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMessageIv = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'mMessageIv'", ImageView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mUsernameTv'", TextView.class);
    target.mIdCardTv = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mIdCardTv'", TextView.class);
    target.mIdCardHintTv = Utils.findRequiredViewAsType(source, R.id.tv_id_card_hint, "field 'mIdCardHintTv'", TextView.class);
    target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mInviteCodeTv'", TextView.class);
    // The ll_bank view is both the mLayoutBank field and the trigger for onBankClick, so the
    // description names both for the lookup's error message. It is then cast and checked as a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'mLayoutBank' and method 'onBankClick'");
    target.mLayoutBank = Utils.castView(view, R.id.ll_bank, "field 'mLayoutBank'", LinearLayout.class);
    bankView = view;
    // The debouncing listener filters rapid repeat taps. onBankClick takes no argument, while the
    // other handlers receive the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_auth, "field 'mLayoutAuth' and method 'onAuthClick'");
    target.mLayoutAuth = Utils.castView(view, R.id.ll_auth, "field 'mLayoutAuth'", RelativeLayout.class);
    authView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick(v);
      }
    });
    // mTvTestStyle is display-only and gets no listener. The ll_test_style row further down is the
    // view that triggers onTestStyle.
    target.mTvTestStyle = Utils.findRequiredViewAsType(source, R.id.tv_test_style, "field 'mTvTestStyle'", TextView.class);
    // From here on, views are looked up only for their click handlers and are not stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.bt_exit, "method 'onExitClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onPasswordClick'");
    passwordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message, "method 'onMessageClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMessageClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_test_style, "method 'onTestStyle'");
    testStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTestStyle(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call reaches this check after target was nulled, and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageIv = null;
    target.mUsernameTv = null;
    target.mIdCardTv = null;
    target.mIdCardHintTv = null;
    target.mInviteCodeTv = null;
    target.mLayoutBank = null;
    target.mLayoutAuth = null;
    target.mTvTestStyle = null;

    // Each listener is removed so that the views no longer hold a listener that calls into the
    // target after the binding is cleared.
    bankView.setOnClickListener(null);
    bankView = null;
    authView.setOnClickListener(null);
    authView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    passwordView.setOnClickListener(null);
    passwordView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    testStyleView.setOnClickListener(null);
    testStyleView = null;

    // Nulling target is what makes any later unbind() call fail the check above.
    this.target = null;
  }
}
