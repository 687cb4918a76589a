/*
 * Shows the privilege tab by fetching privilege data through WukongClient, filling the amount,
 * income and hint texts, and sorting each task into a finished, investable or other list. Network
 * results reach showData through PrivilegeCallback and deliverData. onDataLoaded shows the data it
 * receives, or the loading state when that data is null. loadData runs on view creation, on every
 * resume and on pull-to-refresh. The callback's onFinish hides loading and stops the refresh
 * spinner after 500 ms. AppModule.inject in onViewCreated must come before any loadData call,
 * since that method reads wukongClient and account.
 */
package com.mironor.app.ui.fragment.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.Account;
import com.mironor.app.model.PrivilegeTask;
import com.mironor.app.model.resp.PrivilegeResp;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.PrivilegeActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.fragment.BaseCacheFragment;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.PrivilegeTaskView;

import java.util.List;

import javax.inject.Inject;

public class TabPrivilegeFragment extends BaseCacheFragment<PrivilegeResp.Data> {

    @Inject
    WukongClient wukongClient;
    @Inject
    Account account;

    @InjectView(R.id.layout_special_task)
    LinearLayout mLayoutSpecialTask;
    @InjectView(R.id.layout_n_task)
    LinearLayout mLayoutNTask;
    @InjectView(R.id.layout_finished_task)
    LinearLayout mLayoutFinishedTask;
    @InjectView(R.id.layout_finished_task_title)
    View mLayoutFinishedTaskTitle;
    @InjectView(R.id.tv_task_amount)
    TextView mTvTaskMoney;
    @InjectView(R.id.tv_task_income)
    TextView mTvTaskIncome;
    @InjectView(R.id.tv_invite_code)
    TextView mTvInviteCode;
    @InjectView(R.id.tv_privilege_hint)
    TextView mTvPrivilegeHint;
    @InjectView(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Holds the last data shown so that showCachedData can save it.
     */
    private PrivilegeResp.Data privilegeData;

    // Lets the response callback reach the private showData.
    static void deliverData(TabPrivilegeFragment fragment, PrivilegeResp.Data data) {
        fragment.showData(data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_privilege;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getTitleBar().setTitle("\u7279\u6743");
        // Both account and wukongClient are null until this call, so it has to come before the
        // login check and before loadData.
        AppModule.inject(this);
        if (account.isLogin()) {
            // A logged-in user sees the invite code from the account in a coloured span; otherwise
            // the view shows a fixed coloured prompt.
            mTvInviteCode.setText(Html.fromHtml("\u6211\u7684\u9080\u8bf7\u7801\uff1a<font color='#FF7C8A'>" + account.getUser().getInviteCode() + "</font>"));
        } else {
            mTvInviteCode.setText(Html.fromHtml("<font color='#FF7C8A'>\u767b\u5f55/\u6ce8\u518c</font>"));
        }
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Because onResume also calls loadData, the first time the tab appears it issues a request
        // from both methods.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    final void loadData() {
        // The login state is sent with the request, and the activity serves as the context for the
        // callback's toasts.
        wukongClient.getPrivilege(account.isLogin(), new PrivilegeCallback(this, activity));
    }

    private void showData(PrivilegeResp.Data data) {
        privilegeData = data;
        mTvTaskMoney.setText(FormatUtil.formatMoney(data.getPrivateAmount()));
        mTvTaskIncome.setText(FormatUtil.formatMoney(data.getEarnMoney()));
        // A positive extra yield is inserted into the hint followed by a percent sign; for
        // example, an extra yield of "1.5" adds "+1.5%" to the fixed text.
        if (FormatUtil.toDouble(data.getExtraYield()) > 0) {
            mTvPrivilegeHint.setText("*\u865a\u62df\u672c\u91d1\u81ea\u52a8\u5151\u6362\u81f3\u6708\u8d26\u6237\uff0c\u4eab7\u59296%+" + data.getExtraYield() + "%\u9884\u671f\u6536\u76ca\u7387");
        } else {
            mTvPrivilegeHint.setText("*\u865a\u62df\u672c\u91d1\u81ea\u52a8\u5151\u6362\u81f3\u6708\u8d26\u6237\uff0c\u4eab7\u59296%\u9884\u671f\u6536\u76ca\u7387");
        }

        List<PrivilegeTask> taskList = data.getTaskList();
        // All three containers are emptied first so that a reload replaces the rows instead of
        // adding them a second time.
        mLayoutFinishedTask.removeAllViews();
        mLayoutSpecialTask.removeAllViews();
        mLayoutNTask.removeAllViews();
        for (PrivilegeTask task : taskList) {
            PrivilegeTaskView view = new PrivilegeTaskView((BaseActivity) activity, task);
            // Finished is checked first, so a task that is both finished and investable goes to
            // the finished list.
            if (view.isFinished()) {
                mLayoutFinishedTask.addView(view);
            } else if (view.isInvestable()) {
                mLayoutSpecialTask.addView(view);
            } else {
                mLayoutNTask.addView(view);
            }
        }

        // The finished-task title is visible only when at least one finished row was added.
        mLayoutFinishedTaskTitle.setVisibility(mLayoutFinishedTask.getChildCount() > 0
                ? View.VISIBLE : View.GONE);
    }

    @Override
    protected Class<?> getDataClass() {
        return PrivilegeResp.Data.class;
    }

    @Override
    protected void onDataLoaded(PrivilegeResp.Data data) {
        super.onDataLoaded(data);
        if(data != null){
            showData(data);
        }else{
            showLoading();
        }
    }

    @Override
    protected void showCachedData() {
        super.showCachedData();
        // Saves whatever showData last stored, after the base class handling has run.
        saveCache(privilegeData);
    }

    @OnClick(R.id.tv_invite_code)
    public void onInviteCodeClick(View view){
        // When the user is logged in, tapping does nothing because the view only displays the
        // code.
        if(!account.isLogin()){
            startActivity(InputPhoneActivity.class);
        }
    }

    @OnClick(R.id.tv_other)
    public void onOtherClick(View view){
        // Logged-out users are sent to InputPhoneActivity, while logged-in users open
        // PrivilegeActivity.
        if(!account.isLogin()){
            startActivity(InputPhoneActivity.class);
        }else{
            PrivilegeActivity.start(activity, 55);
        }
    }

    static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final TabPrivilegeFragment fragment;

        RefreshListener(TabPrivilegeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh() {
            fragment.loadData();
        }
    }

    static class PrivilegeCallback extends ToastRespCallback<PrivilegeResp> {
        final TabPrivilegeFragment fragment;

        PrivilegeCallback(TabPrivilegeFragment fragment, Context context) {
            super(context);
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(PrivilegeResp data) {
            super.onSuccess(data);
            // Responses without data get only the base handling; code "100" also shows the server
            // message in a dialog after the data has been displayed.
            if (data.getData() != null) {
                TabPrivilegeFragment.deliverData(fragment, data.getData());
                if ("100".equals(data.getCode())) {
                    DefaultDialog.newInstance(data.getMessage())
                            .show(fragment.getFragmentManager());
                }
            }
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // mRefreshLayout is null-checked because reset may have cleared it, and the spinner
            // stays visible for another 500 ms before it stops.
            if (fragment.mRefreshLayout != null && fragment.mRefreshLayout.isRefreshing()) {
                fragment.postDelayed(new StopRefreshingTask(this), 500L);
            }
            // hideLoading runs whether or not a refresh was in progress.
            fragment.hideLoading();
        }

        static class StopRefreshingTask implements Runnable {
            final PrivilegeCallback callback;

            StopRefreshingTask(PrivilegeCallback callback) {
                this.callback = callback;
            }

            @Override
            public void run() {
                // The check is repeated because the view may have been reset during the delay.
                if (callback.fragment.mRefreshLayout != null) {
                    callback.fragment.mRefreshLayout.setRefreshing(false);
                }
            }
        }
    }
}
