/*
 * Binds the header object used by PrivilegeRateFragment to its separately inflated header layout.
 * The constructor fills the three TextView fields and routes tv_rule clicks, through a debouncing
 * listener, to onRuleClick. unbind clears the fields and the listener and may be called only once.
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

public class PrivilegeRateFragment$Header_ViewBinding<T extends PrivilegeRateFragment.Header> implements Unbinder {
  protected T target;

  private View ruleView;

  @UiThread
  public PrivilegeRateFragment$Header_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the header layout lacks one of these ids or holds another view
    // type.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'mNumberTv'", TextView.class);
    target.mPromptTv = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mPromptTv'", TextView.class);
    View view;
    // tv_rule has only a click handler, so the view is kept in ruleView just for unbind.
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
    // target is nulled at the end of unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleTv = null;
    target.mNumberTv = null;
    target.mPromptTv = null;

    // Detaching the listener releases the anonymous class that references target.
    ruleView.setOnClickListener(null);
    ruleView = null;

    this.target = null;
  }
}
