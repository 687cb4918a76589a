/*
 * Binds ImageCodeDialog's code edit text and code image view, and sends debounced image clicks to
 * onImgClick and next-button clicks to onNextClick. The next button gets no target field, so only
 * nextView holds it for unbind. unbind nulls the two target fields, detaches both listeners and
 * clears target, and a second call throws IllegalStateException.
 */
package com.mironor.app.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mironor.app.R;

public class ImageCodeDialog_ViewBinding<T extends ImageCodeDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the image view separately so its listener can be removed after target.ivImgcode is
   * nulled.
   */
  private View imageView;

  private View nextView;

  @UiThread
  public ImageCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.etImgcode = Utils.findRequiredViewAsType(source, R.id.et_imgcode, "field 'etImgcode'", EditText.class);
    View view;
    // The same found view serves as both the ivImgcode field and the click source, so tapping the
    // image requests a reload.
    view = Utils.findRequiredView(source, R.id.iv_imgcode, "field 'ivImgcode' and method 'onImgClick'");
    target.ivImgcode = Utils.castView(view, R.id.iv_imgcode, "field 'ivImgcode'", ImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_imgcode_next, "method 'onNextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick(p0);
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

    imageView.setOnClickListener(null);
    imageView = null;
    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
