/*
 * Butter Knife binding for ImageCodeActivity: sets etImgcode and ivImgcode from the layout and,
 * through debounced listeners, sends image taps to onImgClick and taps on the next button to
 * onNextClick. The image view is found once and serves as both field and click target. unbind
 * clears both fields, detaches the two listeners and drops target; it throws IllegalStateException
 * if the bindings were already cleared.
 */
package com.mironor.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ImageCodeActivity_ViewBinding<T extends ImageCodeActivity> implements Unbinder {
  protected T target;

  private View imageCodeView;

  private View nextButtonView;

  @UiThread
  public ImageCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etImgcode = Utils.findRequiredViewAsType(source, R.id.et_imgcode, "field 'etImgcode'", EditText.class);
    // One lookup serves both the ivImgcode field and the onImgClick listener, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.iv_imgcode, "field 'ivImgcode' and method 'onImgClick'");
    target.ivImgcode = Utils.castView(view, R.id.iv_imgcode, "field 'ivImgcode'", ImageView.class);
    imageCodeView = view;
    // Debouncing limits how quickly repeated taps can reload the image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_imgcode_next, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etImgcode = null;
    target.ivImgcode = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a path back
    // to the activity.
    imageCodeView.setOnClickListener(null);
    imageCodeView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
