/*
 * Builds one row for a privilege task, with a layout and text chosen from the task's finished flag
 * and task type. The constructor reads the login state and does all the binding through
 * bindTaskState. Only unfinished rows get this view as their click listener. onClick sends
 * logged-out users to phone input. Logged-in users are routed by task type to the invite dialog, a
 * tab-change event or the product screen, whose type and code come from the two mapping helpers.
 */
package com.mironor.app.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.event.ChangeTabEvent;
import com.mironor.app.model.PrivilegeTask;
import com.mironor.app.ui.activity.BaseActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.ProductHomeActivity;
import com.mironor.app.ui.dialog.InviteCodeDialog;

import de.greenrobot.event.EventBus;

/**
 * 用户特权任务容器
 */
public class PrivilegeTaskView extends FrameLayout
        implements View.OnClickListener {

    /**
     * loggedIn is read once, at construction. investable starts true and only the fallback
     * task-type branch clears it. finished is set only for finished tasks.
     */
    private boolean loggedIn, investable = true, finished = false;
    private final BaseActivity activity;
    private final PrivilegeTask task;

    @InjectView(R.id.tv_title) HtmlTextView mTvTitle;
    @InjectView(R.id.tv_subtitle) @Optional TextView mTvSubTitle;
    @InjectView(R.id.btnChargeNow) @Optional TextView mTvButton;

    public PrivilegeTaskView(BaseActivity context, PrivilegeTask task) {
        super(context);
        this.activity = context;
        this.task = task;
        bindTaskState();
    }

    /**
     * 根据任务状态,渲染UI
     */
    private void bindTaskState() {
        // onClick uses this snapshot, so logging in after the row is built does not change where a
        // tap leads.
        loggedIn = App.getInstance().getUser().isLogin();

        if (task.isFinished()) {
            finished = true;
            // Finished rows never reach setOnClickListener below, so this view does not handle
            // their taps.
            inflateLayout(R.layout.list_item_task_finish);

            // 灰色样式
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 makes the filter render the title paint in grayscale.
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            mTvTitle.getPaint().setColorFilter(filter);
        } else {
            // 替换掉<span>
            task.setTaskName(task.getTaskName().
                    replaceAll("<span>", "<font color='#FB000A'>").
                    replaceAll("</span>", "</font>"));

            // Register and first tasks use the noinvest layout and set neither subtitle nor button
            // text.
            if ("register".equals(task.getTaskType())) {
                inflateLayout(R.layout.list_item_task_noinvest);

            } else if ("invite".equals(task.getTaskType())) {
                inflateLayout(R.layout.list_item_task_invest);

                mTvButton.setText("邀请");
                mTvSubTitle.setText("已邀请<font color='#1ACBBB'>" + task.getInviteCount() + "</font>人成交 " +
                        "<font color='#9DA9C4'>查看我的邀请码</font>");

            } else if ("first".equals(task.getTaskType())) {
                inflateLayout(R.layout.list_item_task_noinvest);

            } else {
                // Any type other than register, invite or first lands here. Clearing investable
                // lets getProductType map M to 10 and Y to 30.
                investable = false;
                inflateLayout(R.layout.list_item_task_invest);
                mTvSubTitle.setText("还可投资<font color='#1ACBBB'>" + task.getBuyAmount() + "</font>元 " +
                        "得<font color='#1ACBBB'>" + task.getRestAmount() + "</font>虚拟本金");
            }
            setOnClickListener(this);
        }
        // For unfinished tasks, the title shows the name after the span-to-font replacement above.
        mTvTitle.setText(task.getTaskName());
    }

    private void inflateLayout(int layout) {
        // Passing this as the root attaches the inflated layout as a child of this frame.
        inflate(getContext(), layout, this);
        ButterKnife.a(this);
    }

    public boolean isInvestable() {
        return investable;
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void onClick(View v) {
        if (loggedIn) { // 处于登录状态
            if ("invite".equals(task.getTaskType())) {
                InviteCodeDialog.newInstance().show(activity.getSupportFragmentManager());
            } else if ("first".equals(task.getTaskType())) {
                // The first task posts ChangeTabEvent(1) on the default bus instead of opening a
                // screen.
                EventBus.getDefault().post(new ChangeTabEvent(1));
            } else {
                // Register and every fallback type end up here.
                ProductHomeActivity.start(activity, getProductType(), getProductCode());
            }
        } else {
            activity.openActivity(InputPhoneActivity.class);
        }
    }

    /**
     * Returns 24 by default, so Q6 and any unlisted type get 24. Q3 gives 22 and Q9 gives 26.
     */
    private int getProductCode() {
        int productCode = 24;
        if ("Q3".equals(task.getTaskType())) {
            productCode = 22;
        } else if ("Q6".equals(task.getTaskType())) {
            // Q6 使用默认值
        } else if ("Q9".equals(task.getTaskType())) {
            productCode = 26;
        }
        return productCode;
    }

    private int getProductType() {
        // Stays 20 while investable is true. A register task tapped while logged in gets 20, and a
        // fallback task of type M gets 10.
        int productType = 20;
        if (!investable) {
            if ("M".equals(task.getTaskType())) {
                productType = 10;
            } else if ("Y".equals(task.getTaskType())) {
                productType = 30;
            }
        }
        return productType;
    }

}
