/*
 * Base for the app's DialogFragments. onCreateDialog builds a cancelable WKDialog and inflates
 * getLayoutId into it. It binds Butter Knife fields and only then calls setupDialog and
 * setupWkDialog, so subclasses can use bound views in those hooks. show records the instance in a
 * static weak reference, which dismissCurrent later uses to close it.
 */
package com.mironor.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mironor.app.R;
import com.mironor.app.widget.WKDialog;

import java.lang.ref.WeakReference;

public class BaseDialog extends DialogFragment {

    /**
     * A weak reference, so this static slot does not keep a closed dialog alive; only show()
     * updates it.
     */
    private static WeakReference<BaseDialog> currentDialog;

    /**
     * Set in onAttach, which runs before onCreateDialog, so subclasses can use it in setupDialog.
     */
    protected Context context;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    public static void dismissCurrent() {
        // Any exception thrown by dismiss is printed and swallowed.
        try {
            if (currentDialog != null) {
                BaseDialog baseDialog = currentDialog.get();
                if (baseDialog != null && baseDialog.isAdded()) {
                    baseDialog.dismiss();
                }
            }
         } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes nothing and does not call super, so no fragment or dialog state goes into the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        WKDialog dialog = new WKDialog(getActivity(),R.style.custom_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(getLayoutId());
        ButterKnife.bind(this, dialog);
        setupDialog(dialog);
        setupWkDialog(dialog);
        return dialog;
    }

    protected void setupDialog(Dialog dialog){}

    protected void setupWkDialog(WKDialog dialog){}

    protected int getLayoutId() {
        return R.layout.dialog_default ;
    }


    public void show(FragmentManager manager) {
        currentDialog = new WeakReference<>(this);
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, "dialog");
        // Every dialog is added under the same tag "dialog"; commitAllowingStateLoss avoids an
        // exception when show runs after the activity has saved its state.
        ft.commitAllowingStateLoss();
    }

}
