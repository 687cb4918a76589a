/*
 * Binds the header object used by PrivilegeMoneyFragment to its separately inflated header layout.
 * The constructor fills the three TextView fields and sends clicks on tv_rule, through a
 * debouncing listener, to onRuleClick. unbind clears those fields and the listener and may run
 * only once.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class PrivilegeMoneyFragment$Header_ViewBinding<T extends PrivilegeMoneyFragment.Header> implements Unbinder {
  protected T target;

  private View ruleView;

  @UiThread
  public PrivilegeMoneyFragment$Header_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws if the header layout lacks the id or holds a different view
    // type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    View view;
    // tv_rule has no field, only a click handler, so ruleView is kept solely so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onRuleClick'");
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so calling it twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mNumberTv = null;
    target.mPromptTv = null;

    // Clearing the listener releases the anonymous class that references target.
    ruleView.setOnClickListener(null);
    ruleView = null;

    this.target = null;
  }
}
