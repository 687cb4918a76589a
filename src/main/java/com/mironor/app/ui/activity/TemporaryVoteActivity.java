/*
 * Lists the user's investments for renewal, with all of them selected at first, and either submits
 * the selected codes or, after a confirm dialog, declines. loadVoteList fills the adapter once
 * from initViews. The check-all box and item clicks then change the selection and keep the total
 * and the button in step. redPacketMode records which action the button performs. It is true while
 * any item is selected and false when none are. intoClick submits with flag "T" in that mode.
 * Otherwise it opens a dialog whose callbacks either restore full selection or submit flag "F"
 * with no codes.
 */
package com.mironor.app.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.InvestList;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.VoteResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.VoteAdapter;
import com.mironor.app.ui.callback.DefaultDialogCallBack;
import com.mironor.app.ui.dialog.DefaultTwoBtDialog;
import com.mironor.app.widget.HtmlTextView;

import java.util.List;

public class TemporaryVoteActivity extends TopBarActivity implements DefaultDialogCallBack {

    WukongClient client = AppModule.getWukongClient();

    @BindView(R.id.tv_vote_money_hint)
    HtmlTextView mTvVoteMoneyHint;
    @BindView(R.id.cb_vote)
    CheckBox mCbVote;
    @BindView(R.id.lv_vote)
    ListView mLvVote;
    @BindView(R.id.bt_vote_into)
    Button mBtVoteInto;

    private VoteAdapter adapter;
    private int investCount;
    private String hongbaoAmount;
    /**
     * true while at least one item is selected. It decides both the button text and what intoClick
     * does.
     */
    private boolean redPacketMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    protected void initViews() {
        super.initViews();

        initBackButton();
        setTopBarTitle("暂选续投拿红包");
        // Matches the list's starting state, because loadVoteList marks every item selected.
        redPacketMode = true;

        loadVoteList();
    }

    @OnClick(R.id.tv_vote_rule)
    public void ruleClick(View v) {
        WebActivity.start(activity, "https://m.finance.example/trust/rewardCode.htm");
    }

    @OnClick(R.id.bt_vote_into)
    public void intoClick(View v) {
        // Clicks before the list has loaded, or with an empty list, do nothing.
        if (hasItems()) {
            if (redPacketMode) {
                String codes = adapter.getSelectedCodes();
                if (TextUtils.isEmpty(codes)) {
                    return;
                }

                // An empty code string stops the request above, so flag "T" always carries at
                // least one code here.
                submitVote("T", codes);
            } else {
                // With nothing selected the button declines. The dialog's answer comes back
                // through onDefaultText or onDefaultOk.
                DefaultTwoBtDialog.newInstance("确定要放弃\n" + hongbaoAmount + "元特权红包？", "", "再想想", "给钱也不要").show(getSupportFragmentManager());
            }
        }
    }

    @OnClick(R.id.cb_vote)
    public void checkVote(View v) {
        if (adapter == null) {
            return;
        }

        // The click handler runs after the box has toggled, so isChecked is the new state.
        // Checking selects every item and switches to red-packet mode, and unchecking does the
        // reverse.
        if (mCbVote.isChecked()) {
            setAllChecked(true);
            setVoteButtonState(false);
        } else {
            setAllChecked(false);
            setVoteButtonState(true);
        }
    }

    @OnItemClick(R.id.lv_vote)
    public void itemCheck(AdapterView<?> parent, View view, int position, long id) {
        // Item clicks can only happen after setAdapter, so adapter is non-null here.
        adapter.toggleItem(position);
        showTotalAmount(adapter.getTotalAmount());

        // The check-all box follows the selection: it is checked only when all investCount items
        // are selected.
        mCbVote.setChecked(adapter.isAllSelected(investCount));
        setVoteButtonState(adapter.isNoneSelected());
    }

    private void showTotalAmount(String amount) {
        mTvVoteMoneyHint.setText("合计：&lt;font color='#FF7C8A'&gt;" + amount + "&lt;/font&gt;元虚拟本金");
    }

    /**
     * yes means nothing is selected: the button then offers to decline, and redPacketMode turns
     * false.
     */
    private void setVoteButtonState(boolean yes) {
        mBtVoteInto.setText(yes ? "给钱也不要" : "拿红包");
        redPacketMode = !yes;
    }

    private void setAllChecked(boolean yes) {
        adapter.setAllSelected(yes);
        showTotalAmount(adapter.getTotalAmount());
    }

    private boolean hasItems() {
        // adapter stays null until the first successful load, so this also covers a failed or
        // empty response.
        if (adapter == null || adapter.getCount() <= 0) {
            return false;
        }
        return true;
    }

    private void loadVoteList() {
        client.getXutouRewardIndex(new ProgressRespCallback<VoteResp>(this) {

            @Override
            public void onSuccess(VoteResp resp) {
                super.onSuccess(resp);

                VoteResp.Data data = resp.getData();
                if (data != null && data.noEmpty()) {
                    List<InvestList> investList = data.getInvestList();
                    // Every item starts selected, so the first total shown is the full
                    // hongbaoAmount.
                    for (InvestList list : investList) {
                        list.setSelected(true);
                    }

                    investCount = investList.size();
                    hongbaoAmount = data.getHongbaoAmount();
                    showTotalAmount(hongbaoAmount);

                    adapter = new VoteAdapter(investList);

                    TextView tv = new TextView(activity);
                    tv.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_40),getResources().getDimensionPixelSize(R.dimen.dp_10), 0, getResources().getDimensionPixelSize(R.dimen.dp_10));
                    tv.setText("*账户特权收益率以续投当天为准");
                    tv.setTextSize(12);
                    tv.setTextColor(getResources().getColor(R.color.gray_dark_high));
                    // Added before setAdapter, which older ListView versions require. Because
                    // loadVoteList runs once, the footer is added once.
                    mLvVote.addFooterView(tv);

                    mLvVote.setAdapter(adapter);
                }
            }
        });
    }

    private void submitVote(String flag, String codes) {
        client.confirmXutouReward(flag, codes, new ProgressRespCallback<BaseResp>(this) {

            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);

                BaseResp.Data data = resp.getData();
                // Only a result of "1" closes the screen. Any other result shows the server
                // message and keeps the screen open.
                if (data != null && "1".equals(data.getResult())) {
                    // Only an accepted submission opens AssetActivity. A decline just closes this
                    // screen.
                    if (redPacketMode) {
                        AssetActivity.start(activity, 10);
                    }

                    finish();
                } else {
                    showMessage(resp.getMessage());
                }
            }
        });
    }

    @Override
    public void onDefaultText(String data) {
        // Restores the starting state: all items selected, the check-all box checked, and the
        // button back in red-packet mode.
        setAllChecked(true);
        setVoteButtonState(false);
        mCbVote.setChecked(true);
    }

    @Override
    public void onDefaultOk() {
        // Declining sends flag "F" with an empty code list, whatever was selected before.
        submitVote("F", "");
    }
}
