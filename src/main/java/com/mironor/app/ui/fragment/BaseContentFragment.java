/*
 * Puts a menu button on the left of the top bar when the host activity implements
 * ShowLeftMenuCallback. onAttach stores that activity as the callback, and onViewCreated either
 * clears the left button or sets it with this fragment as its listener. onClick forwards the tap
 * to the callback.
 */
package com.mironor.app.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.ui.callback.ShowLeftMenuCallback;

public class BaseContentFragment<T> extends BaseCacheFragment<T> implements View.OnClickListener {
    private ShowLeftMenuCallback menuCallback;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (menuCallback == null) {
            getTopBar().clearLeftButton();
        } else {
            getTopBar().setLeftButton(R.drawable.slt_ic_nav_menu, this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The callback is non-null here, because this fragment is set as the listener only when
        // menuCallback exists.
        menuCallback.onShowLeftMenu();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other activity leaves menuCallback null, so no menu button is shown.
        if (activity instanceof ShowLeftMenuCallback) {
            menuCallback = (ShowLeftMenuCallback) activity;
        }
    }
}
