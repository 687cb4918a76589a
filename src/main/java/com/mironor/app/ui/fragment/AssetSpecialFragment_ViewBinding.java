/*
 * Binds the forward panel views of AssetSpecialFragment after the base list binding, storing them
 * in the fragment's fields. Debounced clicks on bt_forward and layout_forward_hint go to
 * onForwardClick and onLayoutForwardHintClick. unbind runs the base unbind first, then clears
 * these fields and detaches both listeners.
 */
package com.mironor.app.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class AssetSpecialFragment_ViewBinding<T extends AssetSpecialFragment> extends BaseListFragment_ViewBinding<T> {
  private View viewForward;

  private View viewForwardHint;

  @UiThread
  public AssetSpecialFragment_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.mLayoutForward = Utils.findRequiredView(source, R.id.layout_forward, "field 'mLayoutForward'");
    target.mTvForward = Utils.findRequiredViewAsType(source, R.id.tv_forward_amount, "field 'mTvForward'", TextView.class);
    // bt_forward is both a field and a click target, so one lookup feeds both; castView throws if
    // the view is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_forward, "field 'mBtForward' and method 'onForwardClick'");
    target.mBtForward = Utils.castView(view, R.id.bt_forward, "field 'mBtForward'", Button.class);
    viewForward = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onForwardClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_forward_hint, "field 'mLayoutForwardHint' and method 'onLayoutForwardHintClick'");
    target.mLayoutForwardHint = view;
    viewForwardHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutForwardHintClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), so the fields below are cleared on it whatever the
    // base unbind does to this.target.
    T target = this.target;

    super.unbind();

    target.mLayoutForward = null;
    target.mTvForward = null;
    target.mBtForward = null;
    target.mLayoutForwardHint = null;

    viewForward.setOnClickListener(null);
    viewForward = null;
    viewForwardHint.setOnClickListener(null);
    viewForwardHint = null;
  }
}
