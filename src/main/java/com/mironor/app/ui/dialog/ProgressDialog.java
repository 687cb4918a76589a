/*
 * Shows a non-cancellable dialog whose image plays a frame animation. The animation is started
 * from a one-shot global layout listener, after the dialog's view tree has been laid out.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.BindView;

import com.mironor.app.R;

public class ProgressDialog extends BaseDialog {

    /**
     * setCancelable(false) blocks the back key and setupDialog adds
     * setCanceledOnTouchOutside(false), so only code can close this dialog.
     */
    public static ProgressDialog newInstance() {
        ProgressDialog progressDialog = new ProgressDialog();
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    @BindView(R.id.iv_progress)
    ImageView mProgressIv;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    protected void setupDialog(final Dialog dialog) {
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The image's drawable must be an AnimationDrawable, or this cast throws
                // ClassCastException.
                AnimationDrawable animationDrawable = (AnimationDrawable) mProgressIv.getDrawable();
                animationDrawable.start();
                // Removing the listener keeps later layout passes from calling start again.
                dialog.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }
}
