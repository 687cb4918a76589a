/*
 * Shows the signed-in user's account tab: balances, income, gift, activity banner, invite code and
 * two child fragments. Each resume and each pull-to-refresh asks wukongClient for user info; on
 * success refreshUserInfo stores the user in account, redraws through updateUserViews, then calls
 * loadInvestData, whose bank9Client result adds invest figures onto the user's own totals in
 * updateAssetViews. Each resume also runs checkBranchComplete, which shows at most one dialog per
 * response: a branch-info prompt or a due-investment prompt. EventBus is registered in
 * onViewCreated and unregistered in onDestroyView, so DissmissEvent and IntoSuccessEvent only
 * reach a live view. The withdrawal button goes through CheckUserInfoLogic, whose go-listener
 * picks between cash-out and binding a card.
 */
package com.mironor.app.ui.fragment.tab;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.collection.GrowingIO;
import com.igexin.sdk.PushManager;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.DissmissEvent;
import com.mironor.app.event.IntoSuccessEvent;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.User;
import com.mironor.app.model.resp.CheckBranchCompleteResp;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.model.resp.UserInfoResp;
import com.mironor.app.net.Bank9FClient;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.BankInfoActivtiy;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.CashPreBindCardActivity;
import com.mironor.app.ui.activity.DueProcessActivity;
import com.mironor.app.ui.activity.IncomeRecordActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.MoreActivity;
import com.mironor.app.ui.activity.MyMessageActivity;
import com.mironor.app.ui.activity.PrivilegeActivity;
import com.mironor.app.ui.activity.SettingActivity;
import com.mironor.app.ui.activity.SubscribeCashActivity;
import com.mironor.app.ui.dialog.DefaultHtmlDialog;
import com.mironor.app.ui.fragment.BaseCacheFragment;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.widget.AdjustableImageView;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;

public class TabMineFragment extends BaseCacheFragment {
    @BindView(R.id.iv_activity)
    AdjustableImageView ivActivity;
    @BindView(R.id.ll_invite_2)
    LinearLayout mLlInvite;
    @BindView(R.id.tv_all_income)
    TextView mAllIncomeTv;
    @BindView(R.id.tv_income)
    TextView mIncomeTv;
    @BindView(R.id.tv_all_asset)
    TextView mAllAssetTv;
    @BindView(R.id.tv_account_user_phone)
    TextView mUsernameTv;
    @BindView(R.id.tv_privilege)
    TextView mPrivilegeTv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_account_gift)
    View mLayoutGift;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_special_forward)
    TextView mTvSpecialForward;
    @BindView(R.id.tv_account_assets)
    TextView mTvAccountAssets;
    @BindView(R.id.tv_account_product_assets)
    TextView mTvSpecialAssets;
    @BindView(R.id.tv_account_privilege_principal)
    TextView mTvPrivilegeAssets;
    @BindView(R.id.tv_invite)
    TextView mTvInvite;
    @BindView(R.id.tv_account_invite)
    TextView mTvAccountInvite;
    @BindView(R.id.tv_account_gift)
    TextView mTvAccountGift;


    /**
     * Set by updateUserViews only when the user has a gift name; read by onGiftClick, which
     * ignores the click while it is empty.
     */
    private String mysteriousGiftUrl;
    /**
     * The two child fragments are kept so the next updateUserViews pass can remove them before
     * deciding whether to add fresh ones.
     */
    private MyPrivilegeTaskFragment privilegeTaskFragment;
    private MyActivityFragment activityFragment;

    /**
     * Both dialog references are set to null in onResume before checkBranchComplete runs, so each
     * resume starts without a held dialog.
     */
    private DefaultHtmlDialog continuedDialog;
    private DefaultHtmlDialog branchCompleteDialog;

    /**
     * Created in onViewCreated; onWithdrawalClick depends on it and onActivityResult forwards
     * results to it.
     */
    CheckUserInfoLogic checkUserInfoLogic;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The view must exist before the top bar and the bound views below are set up.
        super.onViewCreated(view, savedInstanceState);

        getTopBar().setTitle("我的账户");
        getTopBar().setLeftImage(R.drawable.ic_top_bar_msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MyMessageActivity.class);
            }
        });
        getTopBar().setRightImage(R.drawable.ic_top_bar_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(MoreActivity.class);
            }
        });

        // Registration makes the onEventMainThread methods below receive posted events;
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);

        checkUserInfoLogic = new CheckUserInfoLogic(this);
        checkUserInfoLogic.setCanRetry(false);
        checkUserInfoLogic.setGoListener(new CheckUserInfoLogic.OnGoListener() {
            @Override
            public void onGo() {
                // Reached only after the user-info checks pass. A non-empty card list opens the
                // cash-out screen with request code 1, whose result comes back through
                // onActivityResult to checkUserInfoLogic; a null or empty list sends the user to
                // bind a card first.
                wukongClient.getBankCardInfo("1", new ResponseCallback<UserBankCardResp>() {
                    @Override
                    public void onSuccess(final UserBankCardResp resp) {
                        super.onSuccess(resp);
                        UserBankCardResp.Data data = resp.getData();
                        // A null payload or a payload that is not successful is dropped silently,
                        // so a failed lookup opens nothing.
                        if (data == null || !data.isSuccess()) return;

                        if (data.getList() != null && !data.getList().isEmpty()) {
                            //提现
                            openActivityForResult(SubscribeCashActivity.class, 1);
                        } else {
                            //先绑卡再提现
                            CashPreBindCardActivity.start(activity);
                        }
                    }
                });
            }
        });

        int color = getResources().getColor(R.color.base_green);
        mRefreshLayout.setColorSchemeColors(color);
        // Pull-to-refresh takes the same path as a resume: user info first, then invest data.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshUserInfo();
            }
        });

        // Draws whatever account data is already cached, so the tab has values before the network
        // refresh returns.
        updateUserViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this the fragment would still receive events after its views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set to true by DissmissEvent. The next branch-complete response still builds the dialog but
     * skips showing it once, then resets the flag, so only one prompt is suppressed per event.
     */
    private boolean skipBranchDialog = false;
    /**
     * The branch-info prompt takes priority; the due-investment prompt is only considered when the
     * branch prompt is not needed, so one response never opens both.
     */
    private void checkBranchComplete(){
          /* 检查是否补全了支行信息 */
        wukongClient.checkBranchComplete(new ResponseCallback<CheckBranchCompleteResp>() {
            @Override
            public void onSuccess(CheckBranchCompleteResp resp) {
                super.onSuccess(resp);
                if (resp == null)  return;
                final CheckBranchCompleteResp.Data data = resp.getData();
                if (data == null)  return;

                // While the tab is hidden no dialog is shown; the next resume asks again.
                if (isHidden()) return;

                if (data.isShowComplete()){
                    branchCompleteDialog = DefaultHtmlDialog.newInstance("您的银行卡&lt;font color='#FF7C8A'&gt;支行信息&lt;/font&gt;尚未填写，为了您的资金能顺利到账，请马上填写", "马上填写", false);
                    branchCompleteDialog.setListener(new DefaultHtmlDialog.DefaultHtmlDialogListener() {
                        @Override
                        public void onOk(View buttonView) {
                            super.onOk(buttonView);
                            BankInfoActivtiy.start(activity, data.getBankCard());
                        }
                    });
                    if (!skipBranchDialog) {
                        branchCompleteDialog.show(getFragmentManager());
                    } else {
                        skipBranchDialog = false;
                    }

                } else if (data.isShowContinued()){
                    /*   是否需要弹框提示续投 */
                    int investNumber = 0;
                    String investType = "";
                    // Picks the label and count. If both flags are set, the combined total is
                    // used. For example, isQ true, isY false and getQ "3" give "季账户" and 3. If
                    // neither flag is set, the label stays empty and the count stays 0.
                    if (data.isQ() && data.isY()) {
                        investType = "季账户和年账户";
                        investNumber = FormatUtil.toInt(data.getTotal());
                    } else if (data.isQ()) {
                        investType = "季账户";
                        investNumber = FormatUtil.toInt(data.getQ());
                    } else if (data.isY()) {
                        investType = "年账户";
                        investNumber = FormatUtil.toInt(data.getY());
                    }

                    // Final copies let the anonymous listener below capture the chosen count and
                    // label.
                    final int i = investNumber;
                    final String  investTypeCopy = investType;
                    continuedDialog = DefaultHtmlDialog.newInstance("您的&lt;font color='#FF7C8A'&gt;" + investType + "&lt;/font&gt;共有&lt;font color='#FF7C8A'&gt;" + investNumber + "笔&lt;/font&gt;资金即将到期，请及时选择资金到期处理方式。", "选择处理方式", false);
                    continuedDialog.setListener(new DefaultHtmlDialog.DefaultHtmlDialogListener() {
                        @Override
                        public void onOk(View buttonView) {
                            super.onOk(buttonView);

                            // Only the first investment number is taken; it matters only when a
                            // single item opens the due-process screen.
                            String investNo = data.getInvestNoList().get(0);
                            // Routing depends on the label: both accounts always open the asset
                            // list with type 20, quarterly uses type 20 and yearly type 30. For
                            // example, yearly with a count of 1 opens DueProcessActivity for that
                            // investment, while a count of 4 opens the asset list with type 30.
                            if (investTypeCopy.equals("季账户和年账户")) {
                                AssetActivity.start(activity, 20);
                            } else if (investTypeCopy.equals("季账户")) {
                                openDueProcess(investNo, i , 20);
                            } else {
                                openDueProcess(investNo, i , 30);
                            }
                        }
                    });
                    continuedDialog.show(getFragmentManager());
                }
            }
        });
    }

    /**
     * EventBus delivers this on the main thread. The flag only affects the next
     * checkBranchComplete response.
     */
    public void onEventMainThread(DissmissEvent event) {
        skipBranchDialog = true;
    }

    /**
     * Any count above 1 opens the list for the given type; a count of 1, or 0, opens the
     * single-item process screen.
     */
    private void openDueProcess(String investNo, int number, int type) {
        //一笔打开回款处理，多笔打开列表
        if (number > 1) {
            AssetActivity.start(activity, type);
        } else {
            DueProcessActivity.launch(activity, investNo, true);
        }
    }

    /**
     * Called only after a successful user-info refresh, so updateAssetViews adds onto freshly
     * stored user figures.
     */
    private void loadInvestData() {
        String uuid = App.getInstance().getAccount().getUser().getUuid();
        bank9Client.getInvestDetail(uuid, "", new ResponseCallback<InvestResp>() {
            @Override
            public void onSuccess(InvestResp resp) {
                super.onSuccess(resp);
                // An unsuccessful or empty response leaves the user-only totals from
                // updateUserViews on screen.
                if (resp == null || !resp.isSuccess()) {
                    return;
                }
                InvestResp.Data data = resp.getData();
                if (data == null) return;
                updateAssetViews(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the refresh spinner after a 500 ms delay, only if it is still spinning.
                // The second null check covers the view being cleared before the delayed runnable
                // runs.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }

                        }
                    }, 500);
                }
            }

        });
    }

    /**
     * Both clients are fetched when the fragment is built; refreshUserInfo checks wukongClient for
     * null and asks the user to restart.
     */
    WukongClient wukongClient = AppModule.getWukongClient();
    Bank9FClient bank9Client = AppModule.getBank9FClient();
    /**
     * Overwrites the three headline totals that updateUserViews wrote from user data alone, adding
     * the invest amounts with BigDecimal. For example, an own total of 100.50 plus assets of 20.25
     * shows the formatted 120.75. Yesterday's income and accumulated income are summed the same
     * way.
     */
    private void updateAssetViews(InvestResp.Data data) {
        User user = account.getUser();
        if (user != null){
            // Writes the invite code to config again, the same as in updateUserViews.
            ConfigUtil.putString("inviteCode", user.getInviteCode());
            mAllAssetTv.setText(FormatUtil.formatDecimal(new BigDecimal(user.getTotalOwnAmount()).add(new BigDecimal(data.getAssets()))));
            mIncomeTv.setText(FormatUtil.formatDecimal(new BigDecimal(user.getYesterdayEarning()).add(new BigDecimal(data.getYesterdayProfit()))));
            mAllIncomeTv.setText(FormatUtil.formatDecimal(new BigDecimal(user.getAccumEarning()).add(new BigDecimal(data.getTotalRestProfit()))));
        }
    }

    private void refreshUserInfo() {
        if (wukongClient == null) {
            if (activity != null) {
                Toast.makeText(activity, "获取用户信息失败，请重启APP", Toast.LENGTH_LONG).show();
            }
            return;
        }
        // The push client id goes with the user-info request.
        String clientId = PushManager.getInstance().getClientid(activity);
        wukongClient.getUserInfo(clientId, new ResponseCallback<UserInfoResp>() {
            @Override
            public void onSuccess(UserInfoResp resp) {
                // Any failure leaves the previously drawn values and skips the invest request.
                if (resp == null || !resp.isSuccess() || resp.getData() == null) {
                    return;
                }
                // The user must be stored before updateUserViews reads account.getUser().
                account.setUser(resp.getData());
                updateUserViews();
                loadInvestData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Same delayed spinner stop as in loadInvestData; both callbacks share the
                // isRefreshing guard.
                if (mRefreshLayout != null && mRefreshLayout.isRefreshing()) {
                    postRunnableDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mRefreshLayout != null) {
                                mRefreshLayout.setRefreshing(false);
                            }
                        }
                    }, 500);
                }
            }
        });
    }

    /**
     * Rebuilds the tab from account.getUser() in one child transaction. Old child fragments are
     * always removed, and new ones are added only when the matching list is non-empty. If the user
     * is null, the commit still runs, so the old fragments are removed and text fields keep their
     * old values.
     */
    private void updateUserViews() {

        // Falls back to the app-wide account the first time, before any refresh has stored one.
        if (account == null) {
            account = App.getInstance().getAccount();
        }
        FragmentTransaction ft = beginChildTransaction();
        if (privilegeTaskFragment != null) {
            ft.remove(privilegeTaskFragment);
        }
        if (activityFragment != null) {
            ft.remove(activityFragment);
        }

        // Hidden at the start of each pass so it shows only when the current activity list has a
        // match.
        mTvSpecialForward.setVisibility(View.GONE);

        final User user = account.getUser();
        if (user != null) {
            ConfigUtil.putString("inviteCode", user.getInviteCode());
            mUsernameTv.setText(account.getEncryptPhoneNumber());
            mIncomeTv.setText(FormatUtil.formatDecimal(user.getYesterdayEarning()));
            mAllAssetTv.setText(FormatUtil.formatDecimal(user.getTotalOwnAmount()));
            mAllIncomeTv.setText(FormatUtil.formatDecimal(user.getAccumEarning()));
            mTvAccountAssets.setText(FormatUtil.formatDecimal(user.getAccountSellingAssets()));
            mTvSpecialAssets.setText(FormatUtil.formatDecimal(user.getSpecialSellingAssets()));
            mTvPrivilegeAssets.setText(FormatUtil.formatDecimal(user.getTotalExtralAmount()));

            // Task fragment only when the user has at least one entry in getVos.
            if (user.getVos() != null && user.getVos().size() > 0) {
                privilegeTaskFragment = MyPrivilegeTaskFragment.newInstance();
                ft.replace(R.id.layout_task, privilegeTaskFragment);
            }
            if (user.getActivityVos() != null && user.getActivityVos().size() > 0){
                activityFragment = MyActivityFragment.newInstance();
                ft.replace(R.id.layout_activity, activityFragment);

                // Shows the shortcut when any activity URL contains "AssetActivity"; the first
                // match is enough.
                for (SpecialSaleResp.ActivityVo vo : user.getActivityVos()){
                    if (vo.getActivityUrl().contains("AssetActivity")){
                        mTvSpecialForward.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }

            // The message icon in the top bar switches to its unread form when the user has
            // messages.
            if (user.hasMessage()) {
                getTopBar().getLeftImageView().setImageResource(R.drawable.ic_top_bar_msg_unread);
            } else {
                getTopBar().getLeftImageView().setImageResource(R.drawable.ic_top_bar_msg);
            }

            // An empty gift name hides the whole gift row.
            if (TextUtils.isEmpty(user.getMysteriousGiftName())) {
                mLayoutGift.setVisibility(View.GONE);
            } else {
                mLayoutGift.setVisibility(View.VISIBLE);
                tvGift.setText("" + user.getMysteriousGiftName());
                mysteriousGiftUrl = user.getMysteriousGiftUrl();

                // A coupon count that is empty or "0" hides the count label.
                if (TextUtils.isEmpty(user.getCouNum()) || user.getCouNum().equals("0")) {
                    mTvAccountGift.setVisibility(View.GONE);
                } else {
                    mTvAccountGift.setText("" + user.getCouNum());
                }
            }

           // Extra profit is formatted with the pattern "0.0" and shown with a leading plus sign
           // and a trailing percent sign.
           mPrivilegeTv.setText("+" + FormatUtil.formatDecimal(user.getExtralProfit(), "0.0") + "%");

            // The analytics call is limited to API 14 and above, and any exception from it is
            // ignored so the rest of the view update still runs.
            if (Build.VERSION.SDK_INT >= 14) {
                try {
                    GrowingIO.getInstance().setCS1("user_id", ""+user.getGrowIoUserId());
                } catch (Exception e) {
                }
            }

            // The banner shows only when the flag equals "T", ignoring case; any other value hides
            // it.
            if (!TextUtils.isEmpty(user.getShowaAtivityFlags()) && user.getShowaAtivityFlags().equalsIgnoreCase("T")){
                ivActivity.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(user.getActImageUrl())) {
                    String bannerUrl = WukongClient.resolveUrl(user.getActImageUrl());
                    // Disk and memory caching are both off, so the image is fetched again on every
                    // update.
                    Glide.with(activity).load(bannerUrl).diskCacheStrategy(
                            DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .into(ivActivity);

                    // Set only when an image URL exists. It captures the user from this pass, so a
                    // later update replaces it with a listener over newer data.
                    ivActivity.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            //P--需要跳转原生产品，M--月，Q3--3月，Q6--6月。。。Y12--12月，Y24--24月。。。
                            if (!TextUtils.isEmpty(user.getActivityType()) && user.getActivityType().equalsIgnoreCase("P")) {
                                //跳转原生支持
                                if (!TextUtils.isEmpty(user.getProductType())) {
                                    // Each known product type maps to a fixed pair of codes for
                                    // MainActivity. For example, "Q6" opens with 20 and 24. An
                                    // unknown type matches no case, so the click does nothing.
                                    switch (user.getProductType()){
                                        case "M":
                                            MainActivity.startWithProductType(activity, 10);
                                            break;
                                        case "Q3":
                                            MainActivity.startWithProduct(activity, 20, 22);
                                            break;
                                        case "Q6":
                                            MainActivity.startWithProduct(activity, 20, 24);
                                            break;
                                        case "Q9":
                                            MainActivity.startWithProduct(activity, 20, 26);
                                            break;
                                        case "Y12":
                                            MainActivity.startWithProduct(activity, 30, 28);
                                            break;
                                        case "Y24":
                                            MainActivity.startWithProduct(activity, 30, 30);
                                            break;
                                        case "Y36":
                                            MainActivity.startWithProduct(activity, 30, 32);
                                            break;
                                        case "Y48":
                                            MainActivity.startWithProduct(activity, 30, 34);
                                            break;
                                    }
                                } else {
                                    // With no product type, MainActivity opens on tab index 1.
                                    Intent intent = new Intent(activity, MainActivity.class);
                                    intent.putExtra("tab_index", 1);
                                    activity.startActivity(intent);
                                }

                            } else { //跳转外部H5页面
                                // Any activity type other than "P" opens the resolved web URL, and
                                // the click does nothing if no URL is set.
                                if (TextUtils.isEmpty(user.getActivityUrl())) return;
                                String actUrl = WukongClient.resolveUrl(user.getActivityUrl());
                                BannerWebActivity.start(activity, actUrl, false, false);
                            }
                        }
                    });
                }
            } else {
                ivActivity.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(user.getInviteCode())) {

                // A long click copies the invite code to the clipboard. Returning false leaves the
                // long click unconsumed.
                mLlInvite.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick( View v) {

                        ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("text", user.getInviteCode());
                        cmb.setPrimaryClip(clipData);

                        ToastUtil.showShortToast(activity, "已经复制到剪贴板");
                        return false;
                    }
                });
                mTvAccountInvite.setText(user.getInviteCode());
            }
        }

        // Allowing state loss lets the commit go through when this runs from a network callback
        // after the activity has saved its state; any other failure is only printed.
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // User info is refreshed on every resume, and the branch check runs after the dialog
        // references are cleared.
        super.onResume();
        refreshUserInfo();
        branchCompleteDialog = null;
        continuedDialog = null;
        checkBranchComplete();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Refreshes balances when an IntoSuccessEvent is posted.
     */
    public void onEventMainThread(IntoSuccessEvent event) {
        refreshUserInfo();
    }

    @OnClick(R.id.iv_avatar)
    public void onAvatarClick(View view) {
        openActivity(SettingActivity.class);
    }

    @OnClick(R.id.bt_withdrawal)
    public void onWithdrawalClick(View view) {
        // Starts the user-info checks; when they pass, the go-listener set in onViewCreated
        // queries bank cards.
        checkUserInfoLogic.checkType(10);
    }

    @OnClick(R.id.bt_into)
    public void onIntoClick(View view) {
        // Opens the same product pair as the "Q6" banner case.
        MainActivity.startWithProduct(activity, 20, 24);
    }

    @OnClick({R.id.ll_all_income, R.id.rl_income})
    public void onAllIncomeClick(View view) {
        openActivity(IncomeRecordActivity.class);
    }

    @OnClick(R.id.ll_all_asset)
    public void onAllAssetClick(View view) {
        // Asset list type 10 is shared by the total, account and privilege entries; the special
        // entry uses 50.
        AssetActivity.start(activity, 10);
    }

    @OnClick(R.id.ll_account_assets)
    public void onAccountAssetsClick(View view) {
        AssetActivity.start(activity, 10);
    }

    @OnClick(R.id.ll_account_product_assets)
    public void onAccountSpecialClick(View view) {
        //特殊定期宝
        AssetActivity.start(activity, 50);
    }

    @OnClick(R.id.ll_account_privilege_principal)
    public void onAccountPrivilegeClick(View view) {
        //加息专享
        AssetActivity.start(activity, 10);
    }

    @OnClick(R.id.layout_my)
    public void onMyClick(View view) {
        //我的账户
        openActivity(SettingActivity.class);
    }

    @OnClick(R.id.ll_account_gift)
    public void onGiftClick(View view) {
        // Does nothing until a gift URL has been stored by updateUserViews.
        if (!TextUtils.isEmpty(mysteriousGiftUrl)) {
            BannerWebActivity.start(activity, mysteriousGiftUrl, false, false);
        }
    }

    @OnClick(R.id.ll_privilege)
    public void onPrivilegeClick(View view) {
        PrivilegeActivity.start(activity, 50);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including request code 1 from the cash-out screen, so
        // checkUserInfoLogic can continue its checks; the null check covers results arriving
        // before onViewCreated.
        if (checkUserInfoLogic != null) {
            checkUserInfoLogic.onResult(requestCode, resultCode, data);
        }
    }
}
