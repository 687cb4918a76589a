/*
 * Runs the pay-in screen: it reads the order details from the launching Intent, loads the user's
 * bound cards and the small-pay settings from the server, and lets the user pick one of two card
 * channels, tracked in payMode as 1 or 2. Each channel has its own state field that says whether a
 * bound card is listed or the bank and card number must be typed in. After checkInvestAmount
 * passes, onOkClick uses that state either to validate the typed card or to open PayOrderDialog.
 * The dialog calls back onConfirm, which places the order for the active channel: channel 1 hands
 * the order to PayEngine and gets the outcome as a PayEvent on the main thread, while channel 2
 * opens a returned web page. The bank list, the chosen bank name and singleLimit are shared by
 * both channels' hint methods, so whichever hint update runs last sets the limit that is checked
 * on OK.
 */
package com.mironor.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.constant.Const;
import com.mironor.app.engine.BankEngine;
import com.mironor.app.engine.PayEngine;
import com.mironor.app.event.PayEvent;
import com.mironor.app.model.BankList;
import com.mironor.app.model.PayOrderModel;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.BankListResp;
import com.mironor.app.model.resp.PayOrderResp;
import com.mironor.app.model.resp.SmallPayOrderResp;
import com.mironor.app.model.resp.SmallPayResp;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.UserBankAdapter;
import com.mironor.app.ui.callback.BankDialogCallback;
import com.mironor.app.ui.callback.PayOrderDialogCallback;
import com.mironor.app.ui.dialog.BankDialog;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.dialog.PayOrderDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.FileUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.GsonUtil;
import com.mironor.app.util.TimeUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.ListViewNoScroll;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BankDialogCallback to receive the bank picked in BankDialog and
 * PayOrderDialogCallback to receive the confirm from PayOrderDialog; both dialogs are shown
 * through this activity's fragment manager.
 */
public class IntoActivityPay extends TopBarActivity implements BankDialogCallback, PayOrderDialogCallback {

    @BindView(R.id.parent_view)
    ScrollView mParentView;
    @BindView(R.id.select_bank_cv)
    CellView mSelectBankCv;
    @BindView(R.id.bank_card_cv)
    CellView mBankCardCv;
    @BindView(R.id.bank_hint)
    HtmlTextView mBankHint;
    @BindView(R.id.layout_weixin_pay)
    View mLayoutWeixinPay;
    @BindView(R.id.tv_weixin_pay)
    HtmlTextView mTvWeixinPay;
    @BindView(R.id.layout_other_pay)
    FrameLayout mLayoutOtherPay;
    @BindView(R.id.bt_ok)
    Button mBtOk;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.bind_bank_tv)
    TextView mBindBankTv;
    @BindView(R.id.list_view)
    ListViewNoScroll mListView;
    @BindView(R.id.input_bank_info_view)
    com.mironor.app.widget.LinearLayout mInputBankInfoView;
    @BindView(R.id.income_time_tv)
    TextView mIncomeTimeTv;
    /**
     * Adapter for the channel-1 card list, kept as a field because the item click listener reads
     * the chosen card back from it.
     */
    private UserBankAdapter lianlianAdapter;
    /**
     * Stays 0 until the first successful card response, then becomes 1 when bound cards are listed
     * or 2 when the bank and card number must be typed; onOkClick branches on it.
     */
    private int lianlianBankState;
    /**
     * Bank picked in BankDialog while channel 1 is active; checkLianlianCard refuses to build a
     * typed card without it.
     */
    private BankList selectedLianlianBank;
    /**
     * Card that onConfirm sends for channel 1: either the selected list item or a card built from
     * the typed number in checkLianlianCard.
     */
    private UserBankCard lianlianCard;
    /**
     * Stays 0 until small-pay data arrives, then becomes 3 when the server returned a bank name
     * and number, or 4 when the user must enter them.
     */
    private int yijianBankState;
    private BankList selectedYijianBank;

    @BindView(R.id.lv_yijian_bank)
    ListViewNoScroll lvYijianBank;
    @BindView(R.id.lv_yijian_bank_hint)
    HtmlTextView lvYijianBankHint;
    @BindView(R.id.cv_yijian_bank_card)
    CellView cvYijianBankCard;
    @BindView(R.id.ll_yijian_input_bank_info)
    com.mironor.app.widget.LinearLayout llYijianInputBankInfo;

    @BindView(R.id.cv_yijian_select_bank)
    CellView cvYijianSelectBank;
    @BindView(R.id.tv_yijian_info)
    TextView tvYijianInfo;

    @BindView(R.id.iv_lianlian)
    ImageView ivLianlian;
    @BindView(R.id.rl_bank_select_lianlian)
    RelativeLayout rlBankSelectLianlian;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    @BindView(R.id.iv_yijian)
    ImageView ivYijian;
    @BindView(R.id.rl_bank_select_yijian)
    RelativeLayout rlBankSelectYijian;
    @BindView(R.id.ll_yijian_bank)
    LinearLayout llYijianBank;
    @BindView(R.id.tv_pay_money_number)
    TextView tvPayMoneyNumber;
    @BindView(R.id.tv_yijian_bind_bank)
    TextView tvYijianBindBank;


    @BindView(R.id.iv_select_lianlian)
    ImageView mIvSelectLianlian;
    @BindView(R.id.iv_select_yijian)
    ImageView mIvSelectYijian;


    BankEngine bankEngine = AppModule.getBankEngine();
    PayEngine payEngine = AppModule.getPayEngine();



    /**
     * Banks with their limits, seeded from bankEngine in initViews and replaced by the server
     * list; while it is null, both hint methods do nothing.
     */
    private List<BankList> bankList;
    /**
     * Set from money in onConfirm and sent with the order.
     */
    private double amount;
    /**
     * Per-transaction limit text of the last bank matched by a hint method; checkInvestAmount
     * reads it and skips the check when it is null or only one character long.
     */
    private String singleLimit;




    /**
     * Both come from the Intent and are passed unchanged to PayOrderDialog, PayEngine and
     * IntoSuccessActivity.
     */
    private int type, code;
    /**
     * Used only as the second argument of showDefaultDialog when the limit is exceeded.
     */
    private double minBuyAmount;
    /**
     * The extra keys must match the ones read in initViews. MONEY travels as text and is parsed
     * when OK is tapped and when payment is confirmed.
     */
    public static void start(Activity activity, int req, String productType, String productCode, String couponsCode, String money, double showPayMoney, int type, int code, double minBuyAmount) {
        Intent intent = new Intent(activity, IntoActivityPay.class);
        intent.putExtra("PRODUCT_TYPE", productType);
        intent.putExtra("PRODUCT_CODE", productCode);
        intent.putExtra("COUPONS_CODE", couponsCode);
        intent.putExtra("MONEY", money);
        intent.putExtra("MIN_BUY_AMOUNT", minBuyAmount);
        intent.putExtra("SHOW_PAY_MONEY",showPayMoney);
        intent.putExtra("type", type);
        intent.putExtra("code",code);
        activity.startActivityForResult(intent, req);
    }




    private String productCode = "";
    private String productType ;
    private String couponsCode = "";
    /**
     * Amount text from the Intent, parsed in checkInvestAmount and onConfirm; showPayMoney is only
     * the figure shown on screen and in the dialog.
     */
    private String money;
    private String bankName;
    private double showPayMoney = 0;
    WukongClient wukongClient = AppModule.getWukongClient();
    private UserBankCard yijianCard;
    /**
     * Small-pay settings from the last successful response; onConfirm reads its bank number when
     * placing a channel-2 order.
     */
    private SmallPayResp.Data smallPayData;
    /**
     * Active channel, 1 or 2; it starts at 1 and changes only in switchPayType.
     */
    private int payMode =1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_into_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity's content view.
        ButterKnife.bind(this);
    }



    /**
     * Fetches the bound cards and sets channel 1's state: a non-empty list shows the card list and
     * the bind link, while an empty or null list shows the entry form and hides the other pay
     * layouts. It is called from initViews, from onOkClick while a state is still unknown, and
     * after every activity result. A response whose data is null or unsuccessful leaves the state
     * and views unchanged, apart from hiding the warning.
     */
    private void loadBankCards() {
        // Clears any earlier warning; it comes back only if this response carries an error
        // message.
        mTvWarning.setVisibility(View.GONE);
        wukongClient.getBankCardInfo("0", new ResponseCallback<UserBankCardResp>(){

            @Override
            public void onSuccess(UserBankCardResp resp) {
                super.onSuccess(resp);

                UserBankCardResp.Data data = resp.getData();
                if (data != null && data.isSuccess()) {
                    List<UserBankCard> cards = resp.getData().getList();
                    if(cards != null && cards.size()>0){
                        lianlianBankState = 1;
                        mListView.setVisibility(View.VISIBLE);
                        mBindBankTv.setVisibility(View.VISIBLE);
                        mInputBankInfoView.setVisibility(View.GONE);
                        showLianlianBankCards(resp.getData().getList());
                    } else {
                        lianlianBankState = 2;
                        mInputBankInfoView.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        mBindBankTv.setVisibility(View.GONE);
                        mLayoutWeixinPay.setVisibility(View.GONE);
                        mTvWeixinPay.setVisibility(View.GONE);
                        mLayoutOtherPay.setVisibility(View.GONE);
                    }
                    // The server message is checked after both branches, so a card list can appear
                    // together with a warning.
                    if (!TextUtils.isEmpty(data.getErrorMessage())) {
                        mTvWarning.setVisibility(View.VISIBLE);
                        mTvWarning.setText(data.getErrorMessage());
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.into_pay));
        initBackButton();


        // Extras use the keys written by start; a missing double or int extra becomes 0.
        Intent intent = getIntent();
        productCode = intent.getStringExtra("PRODUCT_CODE");
        productType = intent.getStringExtra("PRODUCT_TYPE");
        couponsCode = intent.getStringExtra("COUPONS_CODE");
        money = intent.getStringExtra("MONEY");
        minBuyAmount = intent.getDoubleExtra("MIN_BUY_AMOUNT",0);
        showPayMoney = intent.getDoubleExtra("SHOW_PAY_MONEY",0);
        type= intent.getIntExtra("type",0);
        code = intent.getIntExtra("code",0);
        // Starts from the engine's bank list so the hints can work before the network list
        // returns.
        bankList = bankEngine.getBankList();

        wukongClient.getBankList((new ResponseCallback<BankListResp>(){
            @Override
            public void onSuccess(BankListResp response) {
                super.onSuccess(response);
                if(response!=null && response.getData()!=null && response.getData().getBankList()!=null) {
                    bankList = response.getData().getBankList();
                    // Re-applies both hints with the last bank name, because cards may have been
                    // shown before this list arrived; updateBankHint runs second, so its limit is
                    // the one left in singleLimit.
                    updateBankHint(bankName);
                    updateYijianBankHint(bankName);
                    // Saves the whole response as JSON in the bank_cache file.
                    FileUtil.writeCacheFile(activity, "bank_cache", GsonUtil.gson.toJson(response));
                }
            }
        }));

        mLayoutWeixinPay.setVisibility(View.GONE);
        mTvWeixinPay.setVisibility(View.GONE);
        mLayoutOtherPay.setVisibility(View.GONE);
        mIncomeTimeTv.setText("*投资当日计息，收益显示时间 " + TimeUtil.getTomorrowDate());

        // Both loads run asynchronously; switchPayType(payMode) below shows channel 1 first, and
        // loadSmallPayState may later switch to channel 2.
        loadBankCards();
        loadSmallPayState();
        tvPayMoneyNumber.setText(FormatUtil.formatDecimal(showPayMoney));
        switchPayType(payMode);
        bindClickListeners();
    }




    /**
     * Reads whether channel 2 is offered and whether it starts selected. Only the values t and f,
     * in either case, are acted on; any other value leaves the visibility or selection as it was.
     * A null or unsuccessful response changes nothing, so smallPayData stays null.
     */
    private void loadSmallPayState() {
        wukongClient.getSmallPayIsShow(new ResponseCallback<SmallPayResp>(){
            @Override
            public void onSuccess(SmallPayResp response) {
                super.onSuccess(response);
                if (response != null) {
                   SmallPayResp.Data data=response.getData();
                    if(data!=null&&data.isSuccess()){
                        smallPayData=data;
                        switch (data.getIsShow().toLowerCase()){
                            //是否显示小额支付
                            case "t"://t为显示
                               rlBankSelectYijian.setVisibility(View.VISIBLE);
                                showYijianBank(smallPayData);
                                break;
                            case "f"://f为不显示
                                rlBankSelectYijian.setVisibility(View.GONE);
                                break;
                        }
                        //是否默认显示小额支付
                        switch (data.getSmallpaySelected().toLowerCase()){
                            case "t":
                                switchPayType(2);
                                break;
                            case "f":
                                switchPayType(1);
                                break;
                        }
                        // When channel 2 is hidden but marked as the default, the switch above
                        // picked 2; this puts the user back on channel 1 so that no hidden section
                        // is left open.
                        if(data.getIsShow().equalsIgnoreCase("F")&&data.getSmallpaySelected().equalsIgnoreCase("T")){
                            switchPayType(1);
                        }
                    }
                }
            }
        });
    }



    /**
     * Turns small-pay data into channel 2's state: when both bank name and number are present, it
     * builds a single card and lists it (state 3); otherwise it shows the entry form (state 4).
     * Null data changes nothing and leaves the state at 0.
     */
    private void showYijianBank(SmallPayResp.Data data) {
        if (data != null) {
            if(!TextUtils.isEmpty(data.getBankName())&&!TextUtils.isEmpty(data.getBankNo())){
                yijianBankState=3;
                lvYijianBank.setVisibility(View.VISIBLE);
                tvYijianBindBank.setVisibility(View.VISIBLE);
                llYijianInputBankInfo.setVisibility(View.GONE);
                List<UserBankCard> cards=new ArrayList<>();
                UserBankCard card=new UserBankCard();
                card.setBankCardName(data.getBankName());
                card.setBankCardNo(data.getBankNo());
                cards.add(card);
                showYijianBankCards(cards);
            }else{
                yijianBankState=4;
                llYijianInputBankInfo.setVisibility(View.VISIBLE);
                lvYijianBank.setVisibility(View.GONE);
                tvYijianBindBank.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Tapping either channel header passes the click to VdsAgent and then switches the visible
     * section.
     */
    private void bindClickListeners() {

        rlBankSelectLianlian.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switchPayType(1);
            }
        });
        rlBankSelectYijian.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                switchPayType(2);
            }
        });
    }
    /**
     * Shows one channel's section, hides the other, flips the two arrow icons and stores the
     * choice in payMode; any value other than 1 or 2 does nothing.
     */
    private void switchPayType(int payType){
        switch (payType){
            case 1:
                mIvSelectLianlian.setImageResource(R.drawable.ic_arrow_top);
                mIvSelectYijian.setImageResource(R.drawable.ic_arrow_down);
                payMode=1;
                llBank.setVisibility(View.VISIBLE);
                llYijianBank.setVisibility(View.GONE);
                break;
            case 2:
                mIvSelectLianlian.setImageResource(R.drawable.ic_arrow_down);
                mIvSelectYijian.setImageResource(R.drawable.ic_arrow_top);
                payMode=2;
                llBank.setVisibility(View.GONE);
                llYijianBank.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * On each touch-down that reaches the activity, hides the soft keyboard of the focused view
     * and then lets normal handling continue.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Preselects the first card, so the list must not be empty; its only caller, showYijianBank,
     * passes the single card it built.
     */
    private void showYijianBankCards(List<UserBankCard> bankCards) {
        yijianCard = bankCards.get(0);
        yijianCard.setSelected(true);
        final UserBankAdapter adapter = new UserBankAdapter(bankCards);
        lvYijianBank.setAdapter(adapter);
        lvYijianBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                adapter.selectCard(position);
                // Reads the card back from the adapter so that yijianCard follows the tap.
                yijianCard = (UserBankCard) adapter.getItem(position);
            }
        });
    }
    /**
     * Channel-1 version; the list is non-empty because loadBankCards calls this only when the size
     * is above zero. The first card is preselected and its bank name drives both hints, with
     * updateBankHint called last so that the channel-1 limit ends up in singleLimit.
     */
    private void showLianlianBankCards(List<UserBankCard> bankCards) {
        lianlianCard = bankCards.get(0);
        lianlianCard.setSelected(true);
        lianlianAdapter = new UserBankAdapter(bankCards);
        mListView.setAdapter(lianlianAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                lianlianAdapter.selectCard(position);
                lianlianCard = (UserBankCard) lianlianAdapter.getItem(position);
                // Both hints follow the tapped card, again ending with the channel-1 limit.
                updateYijianBankHint(lianlianCard.getBankCardName());
                updateBankHint(lianlianCard.getBankCardName());

            }
        });
        updateYijianBankHint(lianlianCard.getBankCardName());
        updateBankHint(lianlianCard.getBankCardName());
    }



    /**
     * Stores the name and, once the bank list is loaded, shows the matching bank's per-transaction
     * and daily limits as HTML for HtmlTextView, with the daily part inside a colored font tag.
     * With no match, the old text and singleLimit stay; with several matches, the last one wins.
     */
    private void updateBankHint(String bankName) {
        this.bankName = bankName;
        if (bankList != null) {
            mBankHint.setVisibility(View.VISIBLE);
            for (BankList model : bankList) {
                if (model.getBankName().equals(bankName)) {
                    singleLimit = model.getAmountNum();
                    mBankHint.setText(Const.noteMark + " 单笔限额" + model.getAmountNum() + "元，&lt;font color='#FF7C8A'&gt;每日限额" + model.getAmountDay() +"元。&lt;/font&gt;");
                }
            }
        }
    }
    /**
     * Works like updateBankHint but uses the small-pay limits; it also overwrites bankName and
     * singleLimit, so whichever hint method runs last decides the limit checked on OK.
     */
    private void updateYijianBankHint(String bankName) {
        this.bankName = bankName;
        if (bankList != null) {
            lvYijianBankHint.setVisibility(View.VISIBLE);
            for (BankList model : bankList) {
                if (model.getBankName().equals(bankName)) {
                    singleLimit = model.getSmallAmountNum();
                    lvYijianBankHint.setText(Const.noteMark + " 单笔限额" + model.getSmallAmountNum() + "元，&lt;font color='#FF7C8A'&gt;每日限额" + model.getSmallAmountDay() +"元。&lt;/font&gt;");
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Turns on event delivery so that PayEvent results reach onEventMainThread.
        setEventBusEnabled(true);
    }

    /**
     * Receives the outcome of PayEngine.payWithHandler. Result 1 logs the success events, opens
     * IntoSuccessActivity with the order saved in startPay and closes this screen; result 0 logs
     * the error code and shows the message; any other result is ignored.
     */
    public void onEventMainThread(PayEvent event) {
        if (event.getResult() == 1) {

            MobclickAgent.onEvent(activity, "intoSuccess");
            MobclickAgent.onEvent(activity, AppUtil.getUmengChannel(activity) + "_intoSuccess");

            IntoSuccessActivity.startFromPayOrder(activity, type, code, payOrder, event.getMessage(),productCode);
            finish();
        } else if (event.getResult() == 0) {
            MobclickAgent.onEvent(activity, "intoFail", event.getErrorCode());
            showMessage(String.format("支付失败：%s", event.getMessage()));
        }
    }



    /**
     * Both bank pickers open the same dialog; onBankChosen uses payMode to decide which channel
     * receives the choice.
     */
    @OnClick(R.id.select_bank_cv)
    public void onSelectBankClick(View view) {
        BankDialog.newInstance(bankList).show(getSupportFragmentManager());
    }
    @OnClick(R.id.cv_yijian_select_bank)
    public void onSelectYiJianBankClick(View view) {
        BankDialog.newInstance(bankList).show(getSupportFragmentManager());
    }

    /**
     * Runs the limit check first, then acts on the active channel: the entry state validates the
     * typed card and the bound-card state opens the confirm dialog. For example, payMode 2 with
     * yijianBankState 4 goes to checkYijianCard. If the active channel's state is still 0, even
     * with payMode 2, the code falls through and reloads channel 1's cards.
     */
    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        if (!checkInvestAmount()) {
            return;
        }
        if (payMode == 2) {
            if (yijianBankState == 4) {
                checkYijianCard();
                return;
            } else if (yijianBankState == 3) {
                showYijianPayDialog();
                return;
            }
        } else {
            if (lianlianBankState == 2) {
                checkLianlianCard();
                return;
            } else if (lianlianBankState == 1) {
                showLianlianPayDialog();
                return;
            }
        }
        // no card state known yet: reload the bound cards
        loadBankCards();
    }
    /**
     * Requires a bank picked in BankDialog, then replaces yijianCard with a card built from that
     * bank and the typed number. The card is stored even when the number is empty or rejected by
     * FormatUtil.isBankCardNo; only a valid number opens the dialog.
     */
    private void checkYijianCard() {
        if (selectedYijianBank == null) {
            showMessage("请选择银行");
            return;
        }
        String yijianBankNo=cvYijianBankCard.getRightText();
        yijianCard = new UserBankCard();
        yijianCard.setBankCardName(selectedYijianBank.getBankName());
        yijianCard.setBankCardNo(yijianBankNo);
        if (TextUtils.isEmpty(yijianBankNo)) {
            showMessage("请填写正确银行卡号");
        }else if(FormatUtil.isBankCardNo(yijianBankNo)){
            showYijianPayDialog();
        }else {
            showMessage("银行卡号格式不正确");
        }
    }
    /**
     * The dialog shows showPayMoney, and the user's confirm comes back through onConfirm.
     */
    private void showYijianPayDialog() {
        PayOrderDialog.newInstance(type,code, FormatUtil.formatDecimal(showPayMoney)).show(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    private void showDefaultDialog(String s,String s1) {
        DefaultDialog.newInstance(s).show(getSupportFragmentManager());
    }

    /**
     * Returns false and shows a dialog when money exceeds the single-payment limit. For example, a
     * singleLimit of 5 followed by its unit parses as 5, and 5 times 10000 gives 50000; money
     * 60000 is larger and fails, while 50000 passes. A null or one-character limit skips the
     * check.
     */
    private boolean checkInvestAmount() {
        if (singleLimit != null && singleLimit.length() > 1) {

            // the limit text ends with a unit character and is given in units of ten thousand
            double maxSinglePay = FormatUtil.parseDouble(singleLimit.substring(0, singleLimit.length() - 1));
            maxSinglePay = maxSinglePay * 10000;
            if(FormatUtil.parseDouble(money)>maxSinglePay){
                String s=String.format("投资金额超出银行卡快捷支付单笔限额\n"
                  +"您可前往电脑版示例（finance.example）进行大额支付，如有问题，请联系示例理财微信客服【finance_service】");
                showDefaultDialog(s,String.valueOf((int)minBuyAmount));
                return false;
            }
        }
        return true;
    }


    /**
     * Channel-1 counterpart of checkYijianCard; it reads the number from mBankCardCv and stores
     * the built card in lianlianCard.
     */
    private void checkLianlianCard() {
        if (selectedLianlianBank == null) {
            showMessage("请选择银行");
            return;
        }
        String lianlianBankNo=mBankCardCv.getRightText();
        lianlianCard = new UserBankCard();
        lianlianCard.setBankCardName(selectedLianlianBank.getBankName());
        lianlianCard.setBankCardNo(lianlianBankNo);
        if (TextUtils.isEmpty(lianlianBankNo)) {
            showMessage("请填写正确银行卡号");
        }else if(FormatUtil.isBankCardNo(lianlianBankNo)){
            showLianlianPayDialog();
        }else {
            showMessage("银行卡号格式不正确");
        }
    }
    private void showLianlianPayDialog() {
        PayOrderDialog.newInstance(type,code, FormatUtil.formatDecimal(showPayMoney)).show(getSupportFragmentManager());
    }


    private PayOrderModel payOrder;
    /**
     * Keeps the order so that onEventMainThread can pass it to IntoSuccessActivity once PayEngine
     * reports the result.
     */
    private void startPay(PayOrderModel model) {
        payOrder = model;
        payEngine.payWithHandler(IntoActivityPay.this, model,type,code);
    }

    /**
     * Routes the picked bank to the active channel: it records the selection, shows the name in
     * that channel's cell and, when the name is not empty, updates that channel's hint, which also
     * updates singleLimit.
     */
    @Override
    public void onBankChosen(BankList bankList) {
        switch (payMode){
            case 1:
                this.selectedLianlianBank = bankList;
                mSelectBankCv.setRightText(bankList.getBankName());
                if(!TextUtils.isEmpty(bankList.getBankName())){
                    updateBankHint(bankList.getBankName());
                }
                break;
            case 2:

                this.selectedYijianBank = bankList;
                cvYijianSelectBank.setRightText(bankList.getBankName());
                if(!TextUtils.isEmpty(bankList.getBankName())) {

                    updateYijianBankHint(bankList.getBankName());
                }
                break;
            default:
                this.selectedLianlianBank = bankList;
                mSelectBankCv.setRightText(bankList.getBankName());
                updateBankHint(bankList.getBankName());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        loadBankCards();
    }

    /**
     * Called when the user confirms in PayOrderDialog. amount is set only here, so it holds the
     * value from the latest confirm.
     */
    @Override
    public void onConfirm() {
        amount = FormatUtil.parseDouble(money);
       // Channel 2 sends the card name and number, the amount formatted as text and smallPayData's
       // bank number; channel 1 sends the amount as a double together with the card.
       if(payMode==2){
           if(yijianCard==null){
               ToastUtil.showLongToast(activity, "网络不稳定，没有获取到银行卡信息，请检查");
               return;
           }
           wukongClient.smallPayOrder(yijianCard.getBankCardNo(),
           yijianCard.getBankCardName(), FormatUtil.formatDecimal(amount), productType,
                   productCode, "android", couponsCode,smallPayData.getBankNo(),new ProgressRespCallback<SmallPayOrderResp>(this){
               @Override
               public void onSuccess(SmallPayOrderResp response) {
                   super.onSuccess(response);
                   if (response != null){
                       SmallPayOrderResp.Data data=response.getData();
                       if(data!=null){
                           // A result of "0" shows the server message as a toast; any other result
                           // opens the returned URL in BannerWebActivity when that URL is not
                           // empty.
                           if(data.getResult().equals("0")){
                               ToastUtil.showLongToast(activity, ""+response.getMessage());
                           }else{
                               if(!TextUtils.isEmpty(data.getSmallPayUrl())){
                                   BannerWebActivity.start(activity,(data.getSmallPayUrl()),false,false);
                               }
                           }
                       }
                   }
               }
           });
       }else {
           if (lianlianCard == null) {
               ToastUtil.showLongToast(activity, "网络不稳定，没有获取到银行卡信息，请检查");
           } else {
               wukongClient.getPayOrder(productType, productCode, couponsCode, amount, lianlianCard.getBankCardName(), lianlianCard.getBankCardNo(), new ProgressRespCallback<PayOrderResp>(this) {
                   @Override
                   public void onSuccess(PayOrderResp response) {
                       super.onSuccess(response);
                       // A successful order hands the model to startPay, a card already bound to
                       // another user shows a fixed message, and anything else shows the server
                       // message; null data does nothing.
                       PayOrderResp.Data data = response.getData();
                       if (data != null) {
                           if (data.isOrderSucces()) {
                               startPay(data.getPayOrderModel());
                           } else if (data.isBinded()) {
                               showMessage("此卡已被其它用户使用，如有疑问请联系示例客服");
                           } else {
                               showMessage(response.getMessage());
                           }
                       }
                   }
               });
           }
       }
    }

}
