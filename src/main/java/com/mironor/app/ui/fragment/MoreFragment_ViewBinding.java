/*
 * Root binding for the More page, with no parent binding. It finds the version text and seven
 * clickable rows, and each row gets a debounced listener that calls its matching handler on the
 * fragment. Every row is kept in a field so unbind can detach the listeners, and a cleared target
 * marks the binding as released.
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

public class MoreFragment_ViewBinding<T extends MoreFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. Null signals that bindings were already cleared.
   */
  protected T target;

  private View viewMySettings;

  private View viewStory;

  private View viewSecurity;

  private View viewQuestion;

  private View viewWeixin;

  private View viewMark;

  private View viewUpdate;

  @UiThread public MoreFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup throws at bind time if the id is missing or the view is not a TextView.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_settings, "method 'onMySettingsClick'");
    viewMySettings = view;
    // Debounced, so repeated taps before the main thread re-enables the listener run the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMySettingsClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_story, "method 'onStoryClick'");
    viewStory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onStoryClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security, "method 'onSecurityClick'");
    viewSecurity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSecurityClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question, "method 'onQuestionClick'");
    viewQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onQuestionClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin, "method 'onWeixinClick'");
    viewWeixin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onWeixinClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mark, "method 'onMarkClick'");
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onMarkClick(v);
      }
    });
    // The update row is a separate container id from the row texts. Its handler starts the
    // progress and the network check.
    view = Utils.findRequiredView(source, R.id.rl_update, "method 'onUpdateClick'");
    viewUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUpdateClick(v);
      }
    });
  }

  /**
   * Subclasses overriding this must call it. A second call throws because the target was set to
   * null by the first.
   */
  @Override @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvVersion = null;

    // Detaching each listener ends the views' hold on the fragment so no handler runs after
    // unbinding.
    viewMySettings.setOnClickListener(null);
    viewMySettings = null;
    viewStory.setOnClickListener(null);
    viewStory = null;
    viewSecurity.setOnClickListener(null);
    viewSecurity = null;
    viewQuestion.setOnClickListener(null);
    viewQuestion = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;

    // Cleared last, after all other work, so the guard above trips on any later call.
    this.target = null;
  }
}
