/*
 * Base for the app's fragments. onAttach stores the activity as context and activity and reads the
 * current account. onCreateView inflates the layout from getLayoutResId, binds its annotated
 * fields, and places a new TopBar above it in a vertical layout; a subclass with no positive
 * layout id gets the default Fragment view and no top bar. It also reports page start, page end
 * and visibility to the analytics agents, and offers helpers for activities, toasts, child
 * transactions, one progress dialog, posting runnables, and passing activity results on to a child
 * fragment.
 */
package com.mironor.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.mironor.app.App;
import com.mironor.app.model.Account;
import com.mironor.app.model.CheckUserInfoLogicResp;
import com.mironor.app.ui.dialog.ProgressDialog;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.widget.LinearLayout;
import com.mironor.app.widget.TopBar;

import java.util.List;

/**
 * Fragment基类
 */
@Instrumented

public class BaseFragment extends Fragment {
    /**
     * Null until onAttach, so subclasses must not use it before then.
     */
    protected Context context;
    protected Activity activity;
    private View contentView;
    protected Account account;
    /**
     * Created with the fragment, so posted runnables run on the looper of the thread that built
     * it.
     */
    private Handler handler = new Handler();

    /**
     * Stays null when getLayoutResId returns 0 or less, so getTopBar and resetTopBar then have no
     * bar to work with.
     */
    private TopBar topBar;

    private ProgressDialog progressDialog;

    public TopBar getTopBar() {
        return topBar;
    }

    public TopBar resetTopBar() {
        topBar.reset();
        return topBar;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;
        this.activity = activity;
        this.account = App.getInstance().getAccount();
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // The simple class name of the runtime subclass is used, so each screen is reported under
        // its own name.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int layoutResId = getLayoutResId();
        final View view;
        if (layoutResId > 0) {
            // Inflating with no parent drops the root layout params from the XML, which is why
            // match-parent params are set explicitly below.
            contentView = inflater.inflate(layoutResId, null, false);
            // Binding happens before the top bar is added, so subclasses can use their fields in
            // onViewCreated.
            ButterKnife.bind(this, contentView);

            topBar = new TopBar(context);
            LinearLayout rootLL = new LinearLayout(context);
            contentView.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            rootLL.setOrientation(android.widget.LinearLayout.VERTICAL);
            rootLL.addView(topBar);
            rootLL.addView(contentView);
            view = rootLL;
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        return view;
    }

    @Nullable
    @Override
    public View getView() {
        // Returns the inflated content rather than the wrapper that holds the top bar, so lookups
        // through getView search only the subclass layout.
        return contentView != null ? contentView : super.getView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 0 means the fragment supplies no layout and gets no top bar.
     */
    protected int getLayoutResId() {
        return 0;
    }


    public void openActivity(Class<? extends Activity> targetActivity) {
        startActivity(new Intent(getActivity(), targetActivity));
    }

    public void openActivityForResult(Class<? extends Activity> targetActivity, int requestCode) {
        startActivityForResult(new Intent(getActivity(), targetActivity), requestCode);
    }

    public void openActivityWithUserInfo(Class<? extends Activity> targetActivity, CheckUserInfoLogicResp checkUserInfoLogicResp, int requestCode) {
        Intent i = new Intent(getActivity(), targetActivity);
        i.putExtra("checkuserinfologicresp", checkUserInfoLogicResp);
        startActivityForResult(i, requestCode);
    }

    public void showToast(String text) {
        ToastUtil.showLongToast(getActivity(), text);
    }

    protected void replaceChildFragment(int viewId, Fragment childFragment) {
        try {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.replace(viewId, childFragment);
            // Allows the commit even after state has been saved, at the cost of losing the change
            // if the state is later restored; any failure is printed and ignored.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected FragmentTransaction beginChildTransaction() {
        return getChildFragmentManager().beginTransaction();
    }

    public void showProgress() {
        // One dialog is reused, and the isAdded check prevents the same dialog from being shown
        // twice.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.newInstance();
        }
        if (!progressDialog.isAdded()) {
            try {
                progressDialog.show(getFragmentManager());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isAdded()) {
            try {
                // The dialog is dismissed only while it is added; a failure is printed and
                // ignored.
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void postRunnable(Runnable runnable) {
        handler.post(runnable);
    }

    public void postRunnableDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    //转发onActivityResult()到下级Fragment来处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragmentList = getChildFragmentManager().getFragments();
        // Only the first child fragment receives the result, even when the manager holds several
        // children; the null check covers a null entry in that list.
        if (childFragmentList != null && childFragmentList.size() > 0) {
            Fragment childFragment = getChildFragmentManager().getFragments().get(0);
            if (childFragment != null) {
                childFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
