/*
 * Drives a screen for booking a cash-out from an account on a chosen date, with every view state
 * picked from the server reply that loadSubscribeCashInfo fetches at start and after each returned
 * result. The reply's flags lead to one of several paths: choosing a date and entering an amount,
 * showing an existing booking read-only with a cancel option, a locked notice, or dialogs and
 * screens for identity, pay password and phone checks. The redeemMode flag decides whether the
 * next button only closes the screen or checks the typed amount. Dialog callbacks link the steps:
 * onWheelResult switches the chosen date, onConfirm fetches bank cards and opens the next screen,
 * and onDefaultText cancels a booking.
 */
package com.mironor.app.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.CashFinishEvent;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.SubscribeCashResp;
import com.mironor.app.model.resp.TransferLoanInfoResp;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.CashWheelCallBack;
import com.mironor.app.ui.callback.DefaultDialogCallBack;
import com.mironor.app.ui.callback.SubscribeCashConfirmCallBack;
import com.mironor.app.ui.dialog.CashWheelDialog;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.DefaultTwoBtDialog;
import com.mironor.app.ui.dialog.SubscribeCashConfirmDialog;
import com.mironor.app.ui.dialog.WaringDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.FoldLinearLayout;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.MoneyEditText;

import java.util.ArrayList;

public class SubscribeCashActivity extends TopBarActivity implements CashWheelCallBack, DefaultDialogCallBack , SubscribeCashConfirmCallBack {


    @BindView(R.id.rl_cash_cash)
    RelativeLayout mLayoutCash;

    @BindView(R.id.ll_cash_info)
    LinearLayout mLayoutCashInfo;

    @BindView(R.id.cash_date_layout)
    RelativeLayout layoutCashDate;

    @BindView(R.id.ll_cash_hint)
    LinearLayout layoutCashHint;

    @BindView(R.id.ll_cash_money)
    LinearLayout layoutCashMoney;

    @BindView(R.id.fold_cash_prompt)
    FoldLinearLayout layoutCashPrompt;

    @BindView(R.id.tv_asset_hint)
    HtmlTextView mTvAssetHint;

    @BindView(R.id.tv_cash_hint)
    TextView mTvCashHint;

    @BindView(R.id.tv_cash_data_title2)
    TextView mTvCashDataTitle2;

    @BindView(R.id.tv_cash_date)
    TextView tvCashDate;

    @BindView(R.id.rl_cash_last_date)
    RelativeLayout mLayoutCashLastDate;

    @BindView(R.id.tv_cash_last_date)
    TextView tvCashLastDate;

    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;

    @BindView(R.id.tv_cash_than)
    TextView tvCashThan;

    @BindView(R.id.ll_cash_zquan)
    LinearLayout mLlCashZquan;

    @BindView(R.id.tv_cash_zquan)
    TextView mTvCashZquan;

    @BindView(R.id.et_cash_amount)
    MoneyEditText mAmountEt;

    @BindView(R.id.tv_cash_cancel)
    TextView tvCashCancel;

    @BindView(R.id.out_money_tv)
    HtmlTextView tvOutMoney;

    @BindView(R.id.cash_next_bt)
    Button btNext;

    @BindView(R.id.iv_cash_left)
    ImageView ivLeftArrow;

    @BindView(R.id.iv_cash_right)
    ImageView ivRightArrow;

    @BindView(R.id.subscribe_cash_hint_1)
    HtmlTextView mHtvSubscribeCashHint1;
    @BindView(R.id.subscribe_cash_hint_2)
    TextView mTvSubscribeCashHint2;
    @BindView(R.id.subscribe_cash_hint_3)
    TextView mTvSubscribeCashHint3;

    /**
     * Set true by showRedeemState and showLockedState, after which nextClick closes the screen
     * instead of checking the amount field.
     */
    private boolean redeemMode;
    /**
     * Date options from the reply when booking is open; the wheel dialog returns positions into
     * this list, which selectRedeem uses as indexes.
     */
    private ArrayList<SubscribeCashResp.RedeemModelList> redeemModelList;
    /**
     * Set by selectRedeem and read by nextClick and onConfirm for the maximum amount, the date
     * string and the last day.
     */
    private SubscribeCashResp.RedeemModelList selectedRedeem;
    /**
     * Set only by showLockedState, to true when it is called with false; nextClick then opens
     * MainActivity with product type 10 before closing.
     */
    private boolean needInvest;

    /**
     * Filled only when the loan info reply has a non-empty name, so until then zQuanClick does
     * nothing.
     */
    private String transferLoanUrl;
    /**
     * Null until a phone check returns a result; sent with every getSubscribeCashInfo request, so
     * a reload after the check carries the code.
     */
    private String verifyCode;

    /**
     * Set only in the cashing branch of the reply; cashCancel and onDefaultText read it, so they
     * depend on that branch having run.
     */
    private SubscribeCashResp.DateRedeemModel dateRedeemModel;
    /**
     * Kept from nextClick so that onConfirm, called later by the confirm dialog, can pass the same
     * amount to the bank card screens.
     */
    private double cashAmount;

    WukongClient apiClient = AppModule.getWukongClient();

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.out_bank));
        initBackButton();
        // The layout sections stay as the layout defines them until this reply arrives and picks a
        // state.
        loadSubscribeCashInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscribe_cash;
    }

    @OnCheckedChanged(R.id.cash_read_cb)
    public void onReadCheck(CompoundButton button, boolean isChecked) {
        // The next button can only be pressed while the checkbox is ticked.
        btNext.setEnabled(isChecked);
    }

    @OnClick(R.id.ll_cash_zquan)
    public void zQuanClick(View view) {
        if (!TextUtils.isEmpty(transferLoanUrl)) {
            WebActivity.start(activity, transferLoanUrl);
        }
    }

    @OnClick(R.id.cash_record_tv)
    public void recordClick(View view) {
        openActivity(SubscribeCashRecordActivity.class);
    }

    @OnClick(R.id.cash_next_bt)
    public void nextClick() {
        // In the read-only booking and locked states there is no amount to check, so the button
        // only closes, first opening the main screen when no investment exists.
        if (redeemMode) {
            if (needInvest) {
                MainActivity.startWithProductType(activity, 10);
            }
            activity.finish();
        } else {
            // Any parsed value at or below zero is rejected and the field cleared.
            cashAmount = FormatUtil.parseDouble(mAmountEt.getText().toString());
            if (cashAmount <= 0) {
                showMessage("请填写转让退出金额");
                mAmountEt.setText("");
            } else {
                // Checks in order, for example with a maximum of 350: input 400 exceeds it, input
                // 50 is under 100, input 300 leaves 50 and is refused, while 250 or 350 pass; with
                // a maximum of 80 only exactly 80 passes.
                double maxAmount = FormatUtil.parseDouble(selectedRedeem.getMaxCashAmount());
                //输入金额大于最大可退出金额
                if (cashAmount > maxAmount) {
                    showMessage("输入金额超出可转让退出金额，请重新输入");
                    mAmountEt.setText("");
                } else {
                    //最大可退出金额小于100元，只能全部退出
                    if (maxAmount < 100 && cashAmount != maxAmount) {
                        showMessage("剩余可转让退出金额不足100元，必须全部取出");
                        mAmountEt.setText("");
                    } else if (maxAmount >= 100 && cashAmount < 100) {
                        //输入金额大于100可输入，但是不能小于100
                        showMessage("您的转让退出金额不能小于100元");
                        mAmountEt.setText("");
                    } else if (maxAmount - cashAmount < 100 && maxAmount - cashAmount > 0) {
                        //最大金额减去输入金额小于100，提示全部取出，
                        showMessage("剩余可转让退出金额不足100元，必须全部取出");
                    } else {
                        // The dialog shows the chosen date; confirming it calls back into
                        // onConfirm.
                        SubscribeCashConfirmDialog.newInstance(selectedRedeem.getDateStr()).show(getSupportFragmentManager());
                    }
                }
            }

        }
    }

    @OnClick(R.id.cash_date_layout)
    public void chanceCashDate(View view) {
        // Without date options, as in the read-only states, tapping the date row does nothing.
        if (redeemModelList != null && !redeemModelList.isEmpty()) {
            CashWheelDialog.newInstance(redeemModelList).show(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.tv_cash_cancel)
    public void cashCancel(View view) {
        // The two flags are checked in this order, so the first one that fails decides the
        // message; only when both pass is the confirm dialog shown.
        if (!dateRedeemModel.isRegret()) {
            showMessage("该笔资金的债权已完成转让，\n不可取消");
        } else if (!dateRedeemModel.isZp()) {
            showMessage("您本月预约取消次数过于频繁，\n无法再进行取消预约操作");
        } else {
            // The view tag holds the sub code set in showRedeemState, passed to the two-button
            // dialog, whose reply reaches onDefaultText.
            DefaultTwoBtDialog.newInstance("转让退出资金已经在路上了,\n 您确定要取消已选到帐日期？", (String) view.getTag(), "", "")
                    .show(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.tv_cash_goto_out)
    public void assetClick(View view) {
        // Opens the asset screen with product type 10.
        AssetActivity.start(activity, 10);
    }

    /**
     * Closes this screen when a CashFinishEvent is delivered on the main thread.
     */
    public void onEventMainThread(CashFinishEvent event) {
        finish();
    }

    /**
     * Results reload the state, including returns from the auth (400) and pay password (410)
     * screens and cancelled ones, except a cancelled phone check (100), which closes this screen.
     * A verify code is taken only from an OK result for request 100,
     * and a missing intent resets it to empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && 100 == requestCode) {
            if (data != null) {
                verifyCode = data.getStringExtra("verifycode");
            } else {
                verifyCode = "";
            }
        } else if (100 == requestCode) {
            finish();
            return;
        }
        loadSubscribeCashInfo();
    }

    private void loadTransferLoanInfo() {
        // Runs without a progress indicator and only changes the link row when a name is returned;
        // other replies leave it as it is.
        apiClient.getTransferLoanInfo(new ResponseCallback<TransferLoanInfoResp>() {
            @Override
            public void onSuccess(TransferLoanInfoResp resp) {
                super.onSuccess(resp);
                TransferLoanInfoResp.Data data = resp.getData();
                if (data != null && !TextUtils.isEmpty(data.getTransferLoanName())) {
                    transferLoanUrl = data.getTransferLoanUrl();
                    mTvCashZquan.setVisibility(View.VISIBLE);
                    mTvCashZquan.setText(data.getTransferLoanName());
                }

            }

        });

    }

    private void loadSubscribeCashInfo() {
        // The flags are tested in this order, so the first true one wins; a reply without data
        // changes nothing on screen.
        apiClient.getSubscribeCashInfo(10, verifyCode,new ProgressRespCallback<SubscribeCashResp>(this) {
            @Override
            public void onSuccess(SubscribeCashResp resp) {
                super.onSuccess(resp);
                SubscribeCashResp.Data data = resp.getData();
                if (data != null) {
                    if (data.isSubscribeCash()) {
                        mLlCashZquan.setVisibility(View.VISIBLE);
                        // Loan info is loaded in parallel, only in this open booking state.
                        loadTransferLoanInfo();
                        redeemModelList = data.getRedeemModelList();
                        // The first date option is shown by default until the wheel picks another.
                        selectRedeem(0);
                    } else if (data.isCashing()) {
                        dateRedeemModel = data.getDateRedeemModel();
                        showRedeemState(dateRedeemModel);
                    } else if (data.isNo30()) {
                        showLockedState(true);
                    } else if (data.isNoCash()) {
                        showLockedState(false);
                    } else if (data.isNotAuth()) {
                        // Confirming opens the identity screen with request 400, whose result
                        // reloads this screen; cancelling the dialog closes it.
                        DefaultDialog.newInstance("转让退出前需要身份认证").setDialogListener(new DefaultDialog.DefaultDialogListener() {
                            @Override
                            public void onConfirmClick(View v) {
                                openActivityForResult(AuthActivity.class, 400);
                            }

                            @Override
                            public void onCancelled(DefaultDialog dialog) {
                                finish();
                            }
                        }).setCancelOnTouchOutside(false).show(getSupportFragmentManager());
                    } else if (data.isNotPass()) {
                        // Same pattern as the identity dialog, using request 410 for the pay
                        // password screen.
                        DefaultDialog.newInstance("转让退出前需要设置交易密码").setDialogListener(new DefaultDialog.DefaultDialogListener() {
                            @Override
                            public void onConfirmClick(View v) {
                                openActivityForResult(SetPayPasswordActivity.class, 410);
                            }

                            @Override
                            public void onCancelled(DefaultDialog dialog) {
                                finish();
                            }
                        }).setCancelOnTouchOutside(false).show(getSupportFragmentManager());
                    } else if (data.isFail()) {
                        // The warning dialog leaves the screen open with no state applied.
                        WaringDialog.newInstance(resp.getMessage()).show(getSupportFragmentManager());
                    } else if (data.notCanCash()) {
                        showDialogAndFinish(resp.getMessage());
                    } else if (data.isNeedPhone()) {
                        // Request 100 ties the result to onActivityResult, which stores the code
                        // and reloads, or closes on cancel.
                        openActivityForResult(AuthPhoneActivity.class, 100);
                    } else if (data.isVerifyExpire()) {
                        showToast(resp.getMessage());
                        openActivityForResult(AuthPhoneActivity.class, 100);
                    } else if (data.isVerifyThan()) {
                        // Started without a request code, so its result does not reload this
                        // screen.
                        AuthPhoneActivity.start(activity, true, resp.getMessage());
                    } else if (data.isAuthFail()) {
                        // The identity screen replaces this one, which closes at once.
                        AuthActivity.start(activity, true);
                        finish();
                    } else if (data.isAuthing()) {
                        showDialogAndFinish("系统正在验证您的身份信息，请稍候再试");
                    } else if (data.isVerifyCodeExpire()) {
                        // Like the branch above, the phone screen is started without a request
                        // code, here with the error message.
                        AuthPhoneActivity.startWithError(activity, true, resp.getMessage());
                    } else {
                        // Any reply matching no flag only shows its message.
                        showMessage(resp.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Shows an existing booking without options: the date row is not clickable, arrows are hidden
     * and the button reads as a plain confirm.
     */
    private void showRedeemState(SubscribeCashResp.DateRedeemModel dateRedeemModel) {
        redeemMode = true;
        mLayoutCash.setVisibility(View.VISIBLE);
        layoutCashDate.setClickable(false);
        btNext.setText("确定");
        ivLeftArrow.setVisibility(View.GONE);
        ivRightArrow.setVisibility(View.GONE);
        String subCode = dateRedeemModel.getSubCode();
        // The cancel link appears only with a non-empty sub code, and is hidden again below once
        // the money has arrived.
        if (!TextUtils.isEmpty(subCode)) {
            tvCashCancel.setVisibility(View.VISIBLE);
            tvCashCancel.setTag(subCode);
        }
        // If the booking is neither waiting nor arrived, the hint keeps its layout text.
        if (dateRedeemModel.isWaiting()) {
            mTvCashHint.setText("转让退出资金已在路上，预计到账日期为");
        } else if (dateRedeemModel.isArrive()) {
            mTvCashHint.setText("本月已成功到账，到账日期为");
            tvCashCancel.setVisibility(View.GONE);
        }
        tvCashDate.setText(dateRedeemModel.getPayTime() + "   (" + dateRedeemModel.getWeekName() + ")");
        tvCashLastDate.setText(dateRedeemModel.getRedeemTime());
        tvCashMoney.setText(dateRedeemModel.getRedeemAmount());
    }

    private void selectRedeem(int position) {
        // An empty or missing list leaves the cash sections hidden and selectedRedeem unchanged.
        if (redeemModelList == null || redeemModelList.isEmpty()) {
            return;
        }
        mLayoutCash.setVisibility(View.VISIBLE);
        layoutCashMoney.setVisibility(View.VISIBLE);
        layoutCashPrompt.setVisibility(View.VISIBLE);
        // The position must be a valid index; it comes from the wheel dialog or is 0.
        selectedRedeem = redeemModelList.get(position);
        tvCashDate.setText(selectedRedeem.getDateStr() + "   (" + selectedRedeem.getWeekNameStr() + ")");
        tvCashLastDate.setText(selectedRedeem.getLastDay());

        // The formatted string is for display, the parsed number decides the hint.
        String maxCashAmountStr = FormatUtil.formatDecimal(selectedRedeem.getMaxCashAmount());
        double maxCashAmount = FormatUtil.parseDouble(selectedRedeem.getMaxCashAmount());

        tvCashMoney.setText(maxCashAmountStr);

        // With a maximum of 100 the hint names the amount itself; with 100.01 it asks for more
        // than 100.
        if (maxCashAmount > 100) {
            mAmountEt.setHint("请输入100元以上金额");
        } else {
            mAmountEt.setHint("可转让退出金额" + maxCashAmountStr + "元");
        }

        String notPrincipalAmount = selectedRedeem.getNotPrincipalAmount();
        // A missing amount is shown as 0; otherwise the amount is formatted into the same
        // highlighted text.
        if (notPrincipalAmount == null || TextUtils.isEmpty(notPrincipalAmount)) {
            tvOutMoney.setText("· 当前不触及任何本金的可退出预期收益：&lt;font color='#FF7C8A'&gt;0&lt;/font&gt;元");
        } else {
            tvOutMoney.setText("· 当前不触及任何本金的可退出预期收益：&lt;font color='#FF7C8A'&gt;" + FormatUtil.formatDecimal(notPrincipalAmount) + "&lt;/font&gt;元");
        }
        mTvCashDataTitle2.setText("月账户可转让退出金额（元）:");

        try {
            // The config value is split on the '|' character, escaped because split takes a regex,
            // into hint one, hint two, hint three and the asset hint in that order.
            String subscribeCashHint = ConfigUtil.getStringOrDefault("subscribe_cash", "");
            String[] strArray = subscribeCashHint.split("\\|");
            // An empty part leaves that view's current text in place.
            if (strArray[0] != null && !TextUtils.isEmpty(strArray[0])) {
                mHtvSubscribeCashHint1.setText(strArray[0]);
            }
            if (strArray[1] != null && !TextUtils.isEmpty(strArray[1])) {
                mTvSubscribeCashHint2.setText(strArray[1]);
            }
            if (strArray[2] != null && !TextUtils.isEmpty(strArray[2])) {
                mTvSubscribeCashHint3.setText(strArray[2]);
            }
            if (strArray[3] != null && !TextUtils.isEmpty(strArray[3])) {
                mTvAssetHint.setText(strArray[3]);
            }
        } catch (Exception e) {
            // the config value may hold fewer than four parts
        }
    }

    /**
     * Called with true for the lock period flag and false for the no-cash flag, choosing texts and
     * whether the button leads to investing.
     */
    private void showLockedState(boolean investing) {
        needInvest = !investing;
        mLayoutCash.setVisibility(View.VISIBLE);
        redeemMode = true;
        layoutCashDate.setClickable(false);
        btNext.setText(investing ? "确定" : "马上投资");
        layoutCashHint.setBackgroundResource(R.drawable.bg_cash_subscribe_hint_gray);
        mTvCashHint.setText(investing ? "您投资资金的时间未超过" : "提示");
        layoutCashDate.setBackgroundResource(R.drawable.bg_cash_subscribe_date_gray);
        ivLeftArrow.setVisibility(View.GONE);
        ivRightArrow.setVisibility(View.GONE);
        // Hides the date and last date rows and shows the lock text in their place, with the
        // amount fixed at zero.
        tvCashDate.setVisibility(View.GONE);
        tvCashThan.setVisibility(View.VISIBLE);
        mLayoutCashLastDate.setVisibility(View.GONE);
        tvCashMoney.setText("0.00");
        tvCashThan.setText(investing ? "30天锁定期" : "您暂未投资月账户");
    }

    /**
     * The dialog cannot be dismissed by touch or back, so the screen closes only through confirm
     * or cancel, and both finish it.
     */
    private void showDialogAndFinish(String message) {
        DefaultDialog dialog = DefaultDialog.newInstance(message);
        dialog.setCancelOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setDialogListener(new DefaultDialog.DefaultDialogListener() {
            @Override
            public void onConfirmClick(View v) {
                super.onConfirmClick(v);
                activity.finish();
            }

            @Override
            public void onCancelled(DefaultDialog dialog) {
                super.onCancelled(dialog);
                activity.finish();
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Called by the wheel dialog with the chosen position, which refreshes the shown date, amount
     * and hints.
     */
    @Override
    public void onWheelResult(int position) {
        selectRedeem(position);
    }

    /**
     * Sends the text returned by the two-button dialog to reset the booking; a result of "1" opens
     * the success screen with the current booking's pay time, redeem time, amount and card, then
     * closes this one.
     */
    @Override
    public void onDefaultText(String text) {
        apiClient.resetWkDateRedeem(text, new ProgressRespCallback<BaseResp>(this) {
            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);
                BaseResp.Data data = resp.getData();
                if (data != null && "1".equals(data.getResult())) {
                    SubscribeCashSuccessActivity.start(activity, dateRedeemModel.getPayTime(),
                            dateRedeemModel.getRedeemTime(),
                            FormatUtil.parseDouble(dateRedeemModel.getRedeemAmount()),
                            dateRedeemModel.getBankNameCard(), "", false);
                    activity.finish();
                } else {
                    // Any other result keeps the screen open and shows the server message.
                    showMessage(resp.getMessage());
                }
            }
        });
    }

    /**
     * Called by the confirm dialog; asks for bank cards with argument "1" and passes the kept
     * amount and chosen date on.
     */
    @Override
    public void onConfirm() {
        apiClient.getBankCardInfo("1", new ProgressRespCallback<UserBankCardResp>(this) {
            @Override
            public void onSuccess(UserBankCardResp resp) {
                super.onSuccess(resp);
                UserBankCardResp.Data data = resp.getData();
                if (data != null && data.isSuccess()) {
                    ArrayList<UserBankCard> list = data.getList();
                    // With no cards the user is sent to bind one; otherwise the card list goes to
                    // the card choice screen.
                    if (list == null || data.getList().isEmpty()) {
                        CashBindCardActivity.start(activity, 10, cashAmount, selectedRedeem.getDateStr(), selectedRedeem.getLastDay());
                    } else {
                        CashBankCardActivtiy.start(activity, 10, cashAmount, selectedRedeem.getDateStr(), selectedRedeem.getLastDay(), list);
                    }
                }
            }
        });
    }

    /**
     * Required by DefaultDialogCallBack; does nothing on this screen.
     */
    @Override
    public void onDefaultOk() {

    }
}
