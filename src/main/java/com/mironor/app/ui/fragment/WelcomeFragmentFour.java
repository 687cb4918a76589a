/*
 * Last welcome page. It inflates its layout and binds it with ButterKnife, so that tapping the go
 * view calls goMain(). goMain() opens MainActivity and finishes the host activity. The lifecycle
 * overrides call super first and then report the same event to VdsAgent. onDestroyView releases
 * the binding made in onCreateView.
 */
package com.mironor.app.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.R;
import com.mironor.app.ui.activity.MainActivity;

@Instrumented
public class WelcomeFragmentFour extends Fragment {
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached to container and its
        // root layout params are not resolved against it.
        View view = inflater.inflate(R.layout.frament_welcome_four, null);
        // The unbinder is kept so onDestroyView can detach the click listener and release the
        // binding.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.go)
    public void goMain() {
        openActivity(MainActivity.class);
        // Finishing the host removes the welcome screens from the back stack, so pressing back
        // from MainActivity does not return here.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check skips unbinding when no binding was made.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void openActivity(Class<? extends Activity> clz) {
        // The host activity serves as the Intent's context, so this needs the fragment to be
        // attached.
        startActivity(new Intent(getActivity(), clz));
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
