/*
 * Holds the views bound into the income stub and, when its income layout is clicked, starts
 * IntoOneToMillionActivity for the currently logged-in user. AccountMiriade_ViewBinding fills the
 * fields and calls onMillionIncome, so the fields are only usable between binding and unbind.
 */
package com.mironor.app.ui.viewstub;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.model.User;
import com.mironor.app.ui.activity.IntoOneToMillionActivity;
import com.mironor.app.widget.HtmlTextView;

public class AccountMiriade {

    /**
     * Bound to the same view that receives the click, so the click handler and this field both
     * depend on R.id.rl_million_income.
     */
    @BindView(R.id.rl_million_income)
    RelativeLayout mLayout;

    @BindView(R.id.iv_account_miriade_l)
    ImageView mIvMiriade;

    @BindView(R.id.tv_account_miriade_money)
    TextView mTvMiriadeMoney;

    @BindView(R.id.tv_account_hint)
    HtmlTextView mTvMillionDay;

    /**
     * Overwritten on every click, so it reflects the account at the time of the last click rather
     * than at binding.
     */
    private User user;

    private Context context;


    /**
     * Takes the logged-in user and the clicked view's context, and passes the user's miriade type
     * and register days to the activity.
     */
    @OnClick(R.id.rl_million_income)
    public void onMillionIncome(View view) {
        context = view.getContext();
        // Read at click time; if the account holds no user, the next line throws.
        user = App.getInstance().getAccount().getUser();
        IntoOneToMillionActivity.start(context, user.switchMiriadeType(), user.getRegisterDays());
    }
}
