/*
 * Collects a bank card for a cash-out and submits the withdrawal. The screen reads the account
 * type, amount and two date strings from its launch intent. The user picks a bank, province and
 * city through dialogs that report back through the callback methods, and tapping OK validates the
 * form. A valid form becomes a UserBankCard held in a field, and then a pay-password dialog opens.
 * The password it returns triggers confirmCash with that card, and the reply decides whether to go
 * to the success screen, ask for phone verification or show an error.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.BankEngine;
import com.mironor.app.model.BankBranchModel;
import com.mironor.app.model.BankList;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.ConfirmCashResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.BankDialogCallback;
import com.mironor.app.ui.callback.CityDialogCallback;
import com.mironor.app.ui.callback.InputPayPwdCallback;
import com.mironor.app.ui.callback.ProvinceDialogCallback;
import com.mironor.app.ui.dialog.BankDialog;
import com.mironor.app.ui.dialog.CityDialog;
import com.mironor.app.ui.dialog.InputPayPwdDialog;
import com.mironor.app.ui.dialog.ProvinceDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.CellView;

import java.util.List;

public class CashBindCardActivity extends TopBarActivity implements BankDialogCallback, ProvinceDialogCallback, CityDialogCallback, InputPayPwdCallback {
    @BindView(R.id.cv_select_bank)
    CellView mSelectBankCv;

    @BindView(R.id.cv_bank_card)
    CellView mBankCardCv;
    @BindView(R.id.cv_bank_phone)
    CellView mBankPhoneCv;

    @BindView(R.id.cv_bank_province)
    CellView mBankProvinceCv;
    @BindView(R.id.cv_bank_city)
    CellView mBankCityCv;
    @BindView(R.id.cv_bank_sub_name)
    CellView mBankSubnameCv;

    @BindView(R.id.tv_blue)
    TextView mBlueTv;
    @BindView(R.id.tv_bank_phone)
    TextView mBuleBankPhone;

    @BindView(R.id.ll_bank_sub)
    View mBankSubView;

    /**
     * Lists fetched once in initViews and handed to the bank and province pickers; bankBranch is
     * filled only when a chosen bank needs branch details.
     */
    private List<BankList> bankList;
    private List<ProvinceInfo> provinceList;
    private BankBranchModel bankBranch;

    /**
     * Current picker choices, written by the dialog callbacks and read by onOkClick; each stays
     * null until the user makes that pick.
     */
    private BankList selectedBank;
    private ProvinceInfo selectedProvince;
    private String selectedCity;

    BankEngine bankEngine = AppModule.getBankEngine();
    WukongClient wukongClient = AppModule.getWukongClient();

    /**
     * Built by onOkClick after validation passes and read by onPayPwdInput, so the password step
     * must follow a successful OK tap. The four fields below it come from the launch intent.
     */
    private UserBankCard bankCard;
    private int accountType;
    private double amount;
    private String cashDate;
    private String cashLastDate;

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static void start(Context context, int accountType, double amount, String cashDate, String cashLastDate) {
        Intent intent = new Intent(context, CashBindCardActivity.class);
        intent.putExtra("account_type", accountType);
        intent.putExtra("amount", amount);
        intent.putExtra("cash_date", cashDate);
        intent.putExtra("cash_lastdate", cashLastDate);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_bind_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.out_bank));
        initBackButton();

        // Missing extras fall back to 0 for the account type and the amount, and to null for both
        // dates.
        Intent intent = getIntent();
        accountType = intent.getIntExtra("account_type", 0);
        amount = intent.getDoubleExtra("amount", 0d);
        cashDate = intent.getStringExtra("cash_date");
        cashLastDate = intent.getStringExtra("cash_lastdate");

        // The lists are fetched once here and reused by every picker opened afterward.
        bankList = bankEngine.getBankList();
        provinceList = bankEngine.getProvinceList();
    }

    @OnClick(R.id.cv_select_bank)
    public void onSelectBankClick(View view) {
        BankDialog.newInstance(bankList).show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_province)
    public void onSelectProvinceClick(View view) {
        ProvinceDialog.newInstance(provinceList).show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_city)
    public void onSelectCityClick(View view) {
        // The city picker is built from the selected province's cities, so without a province the
        // user only gets a toast.
        if (selectedProvince == null) {
            showToast("请先选择省份");
            return;
        }
        CityDialog.newInstance(selectedProvince.convert2List(selectedProvince.getCity()))
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_bank_phone)
    public void onBankPhoneClick(View view) {
        // Dials the phone number of the branch record looked up in onBankChosen.
        AppUtil.callPhone(activity, bankBranch.getBank_phone());
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {
        // Checks run in order and stop at the first failure, each with its own message. They
        // require a chosen bank, a non-empty card number and a number FormatUtil.isBankCardNo
        // accepts. Only for banks whose getNeedComplete is true, they also require a province, a
        // city and a branch name.
        if (selectedBank == null) {
            showMessage("您没有输入银行卡号，请输入银行卡号");
            return;
        }
        String bankCardNo = mBankCardCv.getRightText();
        if (TextUtils.isEmpty(bankCardNo)) {
            showMessage("您没有输入银行卡号，请输入银行卡号");
            return;
        }
        if (!FormatUtil.isBankCardNo(bankCardNo)) {
            showMessage("银行卡号格式错误，请重新输入");
            return;
        }
        if (selectedBank.getNeedComplete()) {
            if (selectedProvince == null) {
                showMessage("请选择支行省份");
                return;
            }
            if (TextUtils.isEmpty(selectedCity)) {
                showMessage("请选择支行城市");
                return;
            }
            if (TextUtils.isEmpty(mBankSubnameCv.getRightText())) {
                showMessage("请输入支行名称");
                return;
            }
        }
        // A fresh card is built on every successful tap and replaces any earlier one, so the
        // password dialog always submits the latest form values. The bank phone is copied as typed
        // and is not checked.
        bankCard = new UserBankCard();
        bankCard.setBankInfo(selectedBank);
        bankCard.setBankCardNo(bankCardNo);
        bankCard.setBankCardName(selectedBank.getBankName());
        bankCard.setBankCardMobile(mBankPhoneCv.getRightText());
        // Branch fields are set only for banks that need them; for other banks they keep the
        // values a new UserBankCard starts with.
        if (selectedBank.getNeedComplete()) {
            bankCard.setBankCardProvince(selectedProvince.getProvince());
            bankCard.setBankCardCity(selectedCity);
            bankCard.setBankCardBranchName(mBankSubnameCv.getRightText());
        }

        showPayPwdDialog();
    }

    /**
     * The dialog shows the amount formatted by FormatUtil.formatDecimal, and the entered password
     * comes back through onPayPwdInput.
     */
    private void showPayPwdDialog() {
        InputPayPwdDialog.newInstance(FormatUtil.formatDecimal(amount)).show(getSupportFragmentManager());
    }

    /**
     * Called by the bank picker. A bank needing branch details shows the branch section and both
     * hint texts, looks up its branch record and puts that record's description in the phone text.
     * Any other bank hides all three views. bankBranch is only replaced in the first case.
     */
    @Override
    public void onBankChosen(BankList bank) {
        selectedBank = bank;
        mSelectBankCv.setRightText(bank.getBankName());
        if (bank.getNeedComplete()) {
            mBankSubView.setVisibility(View.VISIBLE);
            mBlueTv.setVisibility(View.VISIBLE);
            bankBranch = bankEngine.findBankBranchByBank(bank);
            mBuleBankPhone.setVisibility(View.VISIBLE);
            mBuleBankPhone.setText(bankBranch.getDescribe());
        } else {
            mBankSubView.setVisibility(View.GONE);
            mBuleBankPhone.setVisibility(View.GONE);
            mBlueTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProvinceSelected(ProvinceInfo province) {
        selectedProvince = province;
        // Changing province clears the city and resets its label, so a city from the previous
        // province can't pass the city check in onOkClick.
        selectedCity = null;
        mBankCityCv.setRightText("选择城市");
        mBankProvinceCv.setRightText(province.getProvince());
    }

    @Override
    public void onCitySelected(String city) {
        // Called by the city picker opened in onSelectCityClick.
        selectedCity = city;
        mBankCityCv.setRightText(city);
    }

    @Override
    public void onPayPwdInput(String payPwd) {
        // Sends the amount, the fields of the card built in onOkClick and the cash date; the
        // response is handled by a ProgressRespCallback tied to this activity.
        wukongClient.confirmCash(payPwd, amount, bankCard.getBankCardNo(), bankCard.getBankCardName(), bankCard.getBankCardMobile(), bankCard.getBankCardProvince(), bankCard.getBankCardCity(), bankCard.getBankCardBranchName(), cashDate, new ProgressRespCallback<ConfirmCashResp>(this) {
            @Override
            public void onSuccess(ConfirmCashResp resp) {
                super.onSuccess(resp);
                ConfirmCashResp.Data data = resp.getData();
                // A null data leaves the screen as it is. Otherwise the flags are tested in the
                // order success, need-phone, fail, so the first true one wins.
                if (data != null) {
                    if (data.isSucces()) {
                        // On success the event is logged, and the success screen receives the
                        // dates, amount, card name and number. This screen then finishes, so going
                        // back does not return to the form.
                        MobclickAgent.onEvent(CashBindCardActivity.this.activity, "cashSuccess");
                        SubscribeCashSuccessActivity.start(CashBindCardActivity.this.activity, cashDate, cashLastDate, amount, bankCard.getBankCardName(),
                                bankCard.getBankCardNo(), true);
                        finish();
                    } else if (data.isNeedPhone()) {
                        // The phone-verification screen opens on top, and this screen is not
                        // finished.
                        openActivity(AuthPhoneActivity.class);
                    } else if (data.isFail()) {
                        // The fail flag is treated as a wrong pay password.
                        showMessage("交易密码错误，请重新输入");
                    } else {
                        // Any other outcome is logged together with data's result, and the
                        // server's message is shown.
                        MobclickAgent.onEvent(CashBindCardActivity.this.activity, "cashFail", data.getResult());
                        showMessage(resp.getMessage());
                    }
                }
            }
        });
    }
}
