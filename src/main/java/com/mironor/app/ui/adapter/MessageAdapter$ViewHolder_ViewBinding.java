/*
 * Butter Knife binding for MessageAdapter's row holder. It fills the date, content and title
 * TextViews and the parent view from the row by id, and unbind nulls them and the target, so
 * unbinding twice throws.
 */
package com.mironor.app.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class MessageAdapter$ViewHolder_ViewBinding<T extends MessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // parent needs no cast, so findRequiredView is used instead of the typed lookup; it still
    // throws if the id is missing.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_date = null;
    target.tv_content = null;
    target.tv_title = null;
    target.parent = null;

    this.target = null;
  }
}
