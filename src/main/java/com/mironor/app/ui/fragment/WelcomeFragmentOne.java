/*
 * First welcome page. It only inflates a fixed layout and has no views bound or click handling.
 * Each lifecycle override calls super first and then reports the same event to VdsAgent. This
 * keeps the hidden, pause, resume and visibility changes of the page seen by that agent.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;

@Instrumented
public class WelcomeFragmentOne extends Fragment {
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflating with a null parent leaves the view unattached, so the fragment manager adds it
        // to the container.
        return  inflater.inflate(R.layout.frament_welcome_one, null);
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() { 
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    /**
     * Visibility hints matter when this page sits in a pager, and each change is passed on
     * unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
