/*
 * Holds the views of the vote stub and opens TemporaryVoteActivity when the stub's income layout
 * is clicked. AccountVote_ViewBinding assigns the fields and wires the click; no field holds the
 * clicked layout itself.
 */
package com.mironor.app.ui.viewstub;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.R;
import com.mironor.app.ui.activity.TemporaryVoteActivity;
import com.mironor.app.widget.HtmlTextView;

public class AccountVote {

    @BindView(R.id.iv_account_miriade_l)
    ImageView mIvMiriade;

    @BindView(R.id.tv_account_miriade_money)
    TextView mTvMiriadeMoney;

    @BindView(R.id.tv_account_hint)
    HtmlTextView mTvMillionDay;

    @BindView(R.id.tv_account_miriade_left)
    TextView mTvMoneyLeft;

    @BindView(R.id.tv_account_miriade_right)
    TextView mTvMoneyRight;

    /**
     * Written on each click and used only inside that handler.
     */
    private Context context;

    /**
     * Opens TemporaryVoteActivity using the clicked view's context.
     */
    @OnClick(R.id.rl_million_income)
    public void onVoteClick(View view) {
        context = view.getContext();
        // The intent carries no extras, and no task flags are added, so the view's context must be
        // able to start activities.
        Intent intent = new Intent(context, TemporaryVoteActivity.class);
        context.startActivity(intent);
    }
}
