/*
 * Fills the privilege task tab when the view is created. The xutou row follows the user's
 * isShowVote flag, while the first, invite and q6 rows start hidden and appear only for unfinished
 * tasks in the user's task list. Each row's text is built from its task, and <span> markers in
 * task names are rewritten into colored font tags. MyPrivilegeTaskFragment_ViewBinding wires the
 * @BindView fields and @OnClick methods. The click handlers either open a screen or dialog
 * directly, or post a ChangeTabEvent on the default EventBus for whatever subscriber handles tab
 * changes.
 */
package com.mironor.app.ui.fragment.tab;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.event.ChangeTabEvent;
import com.mironor.app.model.PrivilegeTask;
import com.mironor.app.model.User;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.TemporaryVoteActivity;
import com.mironor.app.ui.dialog.InviteCodeDialog;
import com.mironor.app.ui.fragment.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

public class MyPrivilegeTaskFragment extends BaseFragment {

    @BindView(R.id.ll_xutou)
    View mXutouView;

    @BindView(R.id.ll_invite)
    View mInviteView;

    @BindView(R.id.ll_first)
    View mFirstView;

    @BindView(R.id.ll_q6)
    View mQ6View;

    @BindView(R.id.tv_xutou)
    TextView mTvXutou;

    @BindView(R.id.tv_first)
    TextView mTvFirst;

    @BindView(R.id.tv_invite)
    TextView mTvInvite;

    @BindView(R.id.tv_invite_count)
    TextView mTvInviteCount;

    @BindView(R.id.tv_q6)
    TextView mTvQ6;

    @BindView(R.id.tv_q6_rest_amount)
    TextView mTvQ6RestAmount;

    /**
     * Snapshot of the account's user, read once in onViewCreated.
     */
    private User user;

    public static MyPrivilegeTaskFragment newInstance() {
        return new MyPrivilegeTaskFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_mine_task;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetTopBar().hide();
        user = App.getInstance().getAccount().getUser();
        // The three task rows are hidden first, so only rows matched by an unfinished task below
        // become visible; mXutouView's visibility is set only when a user exists.
        mFirstView.setVisibility(View.GONE);
        mInviteView.setVisibility(View.GONE);
        mQ6View.setVisibility(View.GONE);
        if (user != null) {
            List<PrivilegeTask> vos = user.getVos();
            if (user.isShowVote()) {
                mXutouView.setVisibility(View.VISIBLE);
                mTvXutou.setText("立拿<font color='#FF7C8A'>" + user.getXtAmount() + "元</font>元红包-红包奖励");
            } else {
                mXutouView.setVisibility(View.GONE);
            }
            if (vos != null && vos.size() > 0) {
                for (PrivilegeTask privilegeTask : vos) {
                    // Null and finished tasks are skipped, so their row stays hidden unless
                    // another unfinished task maps to it.
                    if (privilegeTask == null || privilegeTask.isFinished()) {
                        continue;
                    }
                    // The rewritten name is stored back into the task object the user holds; "get
                    // <span>10</span>" becomes "get <font color='#FB000A'>10</font>". Neither
                    // pattern has regex metacharacters, so replaceAll matches them literally. A
                    // later pass finds no <span> left and changes nothing.
                    privilegeTask.setTaskName(privilegeTask.getTaskName().replaceAll("<span>", "<font color='#FB000A'>").replaceAll("</span>", "</font>"));
                    // "first" and "invite" select their own rows, and every other type, including
                    // null, falls through to the q6 row; when several tasks map to the same row,
                    // the last one in the list sets its text.
                    if ("first".equals(privilegeTask.getTaskType())) {
                        mFirstView.setVisibility(View.VISIBLE);
                        mTvFirst.setText(privilegeTask.getTaskName());
                    } else if ("invite".equals(privilegeTask.getTaskType())) {
                        mInviteView.setVisibility(View.VISIBLE);
                        mTvInvite.setText(privilegeTask.getTaskName());
                        mTvInviteCount.setText("已邀请<font color='#1ACBBB'>" + privilegeTask.getInviteCount() + "</font>人成交 <font color='#9DA9C4'>查看我的邀请码</font>");
                    } else {
                        mQ6View.setVisibility(View.VISIBLE);
                        mTvQ6.setText(privilegeTask.getTaskName());
                        mTvQ6RestAmount.setText("还可投资<font color='#1ACBBB'>" + privilegeTask.getBuyAmount() + "</font>元 得<font color='#1ACBBB'>" + privilegeTask.getRestAmount() + "</font>虚拟本金");
                    }
                }
            }
        }
    }

    @OnClick(R.id.ll_xutou)
    public void onXutouClick(View v) {
        openActivity(TemporaryVoteActivity.class);
    }

    @OnClick(R.id.ll_first)
    public void onFirstClick(View v) {
        // Posts a tab change with index 2; the subscriber that acts on it lives outside this
        // class.
        EventBus.getDefault().post(new ChangeTabEvent(2));
    }

    @OnClick(R.id.ll_invite)
    public void onInviteClick(View v) {
        InviteCodeDialog.newInstance().show(getFragmentManager());
    }

    @OnClick(R.id.ll_q6)
    public void onQ6Click(View v) {
        MainActivity.startWithProductType(context, 20);
    }

    @OnClick(R.id.tv_privilege_more)
    public void onPrivilegeMoreClick(View v) {
        // Same mechanism as onFirstClick, with index 3.
        EventBus.getDefault().post(new ChangeTabEvent(3));
    }
}
