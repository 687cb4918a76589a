/*
 * Shows HTML content in a dialog with an OK button and an optional cancel text, and reports the
 * choice to an optional listener. newInstance stores the content, the button text and the
 * showCancel flag in the fragment arguments. setupDialog reads them back after the base class has
 * run and fills the views, so the arguments must be set before the dialog is built. Both click
 * handlers notify the listener when one is set and then dismiss, and setListener returns this so
 * it can be chained after newInstance.
 */
package com.mironor.app.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.widget.HtmlTextView;

public class DefaultHtmlDialog extends BaseDialog {


    @BindView(R.id.tv_content)
    HtmlTextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_ok)
    Button btOk;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;


    /**
     * Applied in setupDialog; nothing in this class changes it, so outside taps cancel the dialog
     * by default.
     */
    private boolean cancelOnTouchOutside = true;

    public static DefaultHtmlDialog newInstance(String content, String okStr, boolean showCancel) {

        DefaultHtmlDialog frag = new DefaultHtmlDialog();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("okStr", okStr);
        args.putBoolean("showCancel",showCancel);
        frag.setArguments(args);
        return frag;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_default_htmltv;
    }


    DefaultHtmlDialogListener listener;

    @Override
    protected void setupDialog(Dialog dialog) {
        super.setupDialog(dialog);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        Bundle bundle = getArguments();
        String okStr = bundle.getString("okStr");
        // An empty or missing okStr keeps the button text from the layout.
        if (!TextUtils.isEmpty(okStr)) {
            btOk.setText(okStr);
        }
        tvContent.setText(bundle.getString("content"));
        // Cancel is hidden unless showCancel was true; a missing flag reads as false, which gives
        // GONE.
        mTvCancel.setVisibility(bundle.getBoolean("showCancel",false)? View.VISIBLE:View.GONE);

    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(view);
        }
        dismiss();
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        if (listener != null) {
            listener.onOk(view);
        }
        dismiss();
    }


    /**
     * Both callbacks do nothing by default, so a caller overrides only the one it needs.
     */
    public static class DefaultHtmlDialogListener {

        public void onOk(View view) {

        }

        public void onCancel(View view) {

        }

    }

    public DefaultHtmlDialog setListener(DefaultHtmlDialogListener listener) {
        this.listener = listener;
        return this;
    }

}
