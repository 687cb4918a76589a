/*
 * Wires RegisterActivity's views into its bound fields and routes taps on four views to the
 * activity's click handlers. The constructor runs on the UI thread once the layout exists. Each id
 * is looked up under source and cast to the field type. For each clickable view the view is kept
 * in a private field and given a debouncing listener that calls the handler on target. unbind
 * reverses this once: it nulls the fourteen fields, removes the four listeners and clears target,
 * and it throws if called again.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;
import com.mironor.app.widget.CheckBox;
import com.mironor.app.widget.HtmlTextView;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind, which lets a second unbind be detected.
   */
  protected T target;

  /**
   * Clickable views are held only so unbind can detach their listeners.
   */
  private View resendView;

  private View inviteTitleView;

  private View nextView;

  private View agreementView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws here, naming the quoted field, instead of leaving a
    // null field.
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field \'mCodeEt\'", EditText.class);
    target.mPwd1Et = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field \'mPwd1Et\'", EditText.class);
    target.mPwd2Et = Utils.findRequiredViewAsType(source, R.id.et_password_2, "field \'mPwd2Et\'", EditText.class);
    target.mInviteCodeEt = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field \'mInviteCodeEt\'", EditText.class);
    // Fetched once as View, then cast for the field, so the listener goes on the same object the
    // field holds.
    view = Utils.findRequiredView(source, R.id.tv_resend, "field \'mResendTv\' and method \'onResendClick\'");
    target.mResendTv = Utils.castView(view, R.id.tv_resend, "field \'mResendTv\'", TextView.class);
    resendView = view;
    // The debouncing listener ignores taps that arrive right after an accepted one, so a double
    // tap does not send two SMS requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick(v);
      }}); 
    target.mSecondTv = Utils.findRequiredViewAsType(source, R.id.tv_second, "field \'mSecondTv\'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field \'mPromptTv\'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_prompt_title, "field \'mInviteTitleTv\' and method \'onInviteTitleClick\'");
    target.mInviteTitleTv = Utils.castView(view, R.id.tv_invite_prompt_title, "field \'mInviteTitleTv\'", TextView.class);
    inviteTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInviteTitleClick(v);
      }}); 
    // Bound as a plain View since the activity only changes its visibility.
    target.mInviteContentView = Utils.findRequiredView(source, R.id.ll_invite_content, "field \'mInviteContentView\'");
    target.mAgreementCb = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field \'mAgreementCb\'", CheckBox.class);
    target.mInViteContent1 = Utils.findRequiredViewAsType(source, R.id.invite_conent1, "field \'mInViteContent1\'", HtmlTextView.class);
    target.mInViteContent2 = Utils.findRequiredViewAsType(source, R.id.invite_conent2, "field \'mInViteContent2\'", HtmlTextView.class);
    target.mInvitePromptLL = Utils.findRequiredViewAsType(source, R.id.ll_invite_prompt, "field \'mInvitePromptLL\'", LinearLayout.class);
    target.mIvInviteLine = Utils.findRequiredViewAsType(source, R.id.iv_invite_prompt_line, "field \'mIvInviteLine\'", ImageView.class);
    // The next button and the agreement link get handlers but no activity fields.
    view = Utils.findRequiredView(source, R.id.bt_next, "method \'onNextClick\'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }}); 
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method \'onAgreementClick\'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick(v);
      }}); 
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a repeated unbind fails here instead of on views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCodeEt = null;
    target.mPwd1Et = null;
    target.mPwd2Et = null;
    target.mInviteCodeEt = null;
    target.mResendTv = null;
    target.mSecondTv = null;
    target.mPromptTv = null;
    target.mInviteTitleTv = null;
    target.mInviteContentView = null;
    target.mAgreementCb = null;
    target.mInViteContent1 = null;
    target.mInViteContent2 = null;
    target.mInvitePromptLL = null;
    target.mIvInviteLine = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    resendView.setOnClickListener(null);
    resendView = null;
    inviteTitleView.setOnClickListener(null);
    inviteTitleView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    this.target = null;
  }
}
