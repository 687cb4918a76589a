/*
 * Withdraws an amount to the user's bank card. start packs the amount, dates and card list into
 * the intent, and initViews unpacks them and shows the first card. For banks that need branch
 * details, the card's missing province, city or branch is filled in through province and city
 * dialogs, which report back to the selection callbacks. OK checks those fields and opens a
 * pay-password dialog, and the password entered there triggers the confirmCash request. Its result
 * either opens the success screen, asks for phone verification or shows a message.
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
import com.mironor.app.ui.callback.CityDialogCallback;
import com.mironor.app.ui.callback.InputPayPwdCallback;
import com.mironor.app.ui.callback.ProvinceDialogCallback;
import com.mironor.app.ui.dialog.CityDialog;
import com.mironor.app.ui.dialog.InputPayPwdDialog;
import com.mironor.app.ui.dialog.ProvinceDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CashBankCardActivtiy extends TopBarActivity implements
        CityDialogCallback, InputPayPwdCallback, ProvinceDialogCallback {

    @BindView(R.id.bank_card_name) TextView bankCardName;
    @BindView(R.id.bank_card_number) TextView bankCardNumber;

    @BindView(R.id.bank_card_provice) TextView bankCardProvice;
    @BindView(R.id.bank_card_city) TextView bankCardCity;
    @BindView(R.id.bank_card_subbranch) TextView bankCardSubbranch;

    @BindView(R.id.cv_bank_province) CellView mBankProvinceCv;
    @BindView(R.id.cv_bank_city) CellView mBankCityCv;
    @BindView(R.id.cv_bank_sub_name) CellView mBankSubnameCv;
    @BindView(R.id.tv_bank_phone) HtmlTextView mBankPhone;
    @BindView(R.id.tv_blue) TextView mBankBule;

    @BindView(R.id.layout_bank_more) LinearLayout layoutBankMore;
    @BindView(R.id.layout_bank_more_show) LinearLayout layoutBankMoreShow;


    private List<BankList> bankList;
    private List<ProvinceInfo> provinces;

    private UserBankCard bankCard;
    private BankList currentBank;

    private int cashType;
    private double amount;
    private String bankPhone;
    private String cashDate;
    private String cashLastDate;
    private String selectedCity;
    private ProvinceInfo selectedProvince;
    private boolean bankInfoComplete;

    WukongClient client = AppModule.getWukongClient();
    BankEngine bankEngine = AppModule.getBankEngine();

    /**
     * The extra keys here must match the ones initViews reads; the amount travels as a double and
     * the cards as a parcelable list.
     */
    public static void start(Context context, int cashType, double amount, String cashDate, String cashLastDate, ArrayList<UserBankCard> bankList) {
        Intent intent = new Intent(context, CashBankCardActivtiy.class);
        intent.putExtra("type", cashType);
        intent.putExtra("amount", amount);
        intent.putExtra("cash_date", cashDate);
        intent.putExtra("cash_lastdate", cashLastDate);
        intent.putParcelableArrayListExtra("bankList", bankList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_bank_show;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.out_bank));
        initBackButton();

        Intent intent = getIntent();
        // If an extra is missing, the type falls back to 0 and the amount to 0.0.
        cashType = intent.getIntExtra("type", 0);
        amount = intent.getDoubleExtra("amount", 0.00);

        ArrayList<UserBankCard> cards = intent.getParcelableArrayListExtra("bankList");
        cashDate = intent.getStringExtra("cash_date");
        cashLastDate = intent.getStringExtra("cash_lastdate");

        // The bank and province lists are read from the bank engine once; they feed the card's
        // bank lookup and the province dialog.
        bankList = bankEngine.getBankList();
        provinces = bankEngine.getProvinceList();

        showBankCard(cards);

    }

    private void showBankCard(ArrayList<UserBankCard> cards) {

        // Only the first card in the list is used. A null or empty list leaves bankCard null and
        // both branch layouts as the layout file set them.
        if (cards != null && cards.size() > 0) {

            bankCard = cards.get(0);
            bankCardName.setText(bankCard.getBankCardName());
            bankCardNumber.setText(getString(R.string.card_number, FormatUtil.formatBankCardNo(bankCard.getBankCardNo())));

            currentBank = bankEngine.findBankByCard(bankCard);
            // Branch details matter only for banks flagged as needing completion. Other banks, or
            // a card with no matching bank, hide both branch sections.
            if (currentBank != null && currentBank.getNeedComplete()) {
                String province = bankCard.getBankCardProvince();
                String city = bankCard.getBankCardCity();
                String subbranch = bankCard.getBankCardBranchName();
                // If any of the three branch fields is missing, the editable cells are shown and
                // prefilled with the parts the card has. For example, a known province with no
                // city leaves only the city and branch to fill.
                if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(subbranch)) {

                    layoutBankMoreShow.setVisibility(View.GONE);
                    layoutBankMore.setVisibility(View.VISIBLE);

                    mBankProvinceCv.setRightText(province);
                    mBankCityCv.setRightText(city);
                    mBankSubnameCv.setRightText(subbranch);
                    mBankSubnameCv.setSelection(subbranch);
                } else {

                    layoutBankMoreShow.setVisibility(View.VISIBLE);
                    layoutBankMore.setVisibility(View.GONE);

                    bankCardProvice.setText(province);
                    bankCardCity.setText(city);
                    bankCardSubbranch.setText(subbranch);
                    // bankInfoComplete lets onOKClick skip the branch checks for this card.
                    bankInfoComplete = true;
                }

                List<BankBranchModel> bankBranch = bankEngine.getBankBranchList();
                // The loop never breaks, so when several entries share the bank name, the last one
                // supplies the description and the phone number.
                for (BankBranchModel item : bankBranch) {
                    if (item.getBank_name().equals(bankCard.getBankCardName())) {
                        mBankPhone.setVisibility(View.VISIBLE);
                        mBankBule.setVisibility(View.VISIBLE);
                        mBankPhone.setText(item.getDescribe());
                        bankPhone = item.getBank_phone();
                    }
                }

            } else {
                layoutBankMore.setVisibility(View.GONE);
                layoutBankMoreShow.setVisibility(View.GONE);
            }

        }
    }


    @OnClick(R.id.tv_bank_phone)
    public void onBankPhoneClick(View v) {
        // bankPhone stays null unless a branch entry matched the card's bank name.
        AppUtil.callPhone(activity, bankPhone);
    }

    @OnClick(R.id.bt_ok)
    public void onOKClick(View v) {

        // Branch fields are checked only when the bank needs them, at least one cell is still
        // empty and the card did not already carry all three.
        if (currentBank != null && currentBank.getNeedComplete() && hasEmptyBankField() && !bankInfoComplete) {

            // selectedProvince is set only by the province dialog or by opening the city dialog. A
            // province prefilled from the card therefore counts here only after one of those has
            // run.
            if (selectedProvince == null) {
                showMessage("请选择支行省份");
                return;
            }
            if (TextUtils.isEmpty(selectedCity)) {
                showMessage("请选择支行城市");
                return;
            }
            // The branch name is read straight from its cell, since no field holds it.
            if (TextUtils.isEmpty(mBankSubnameCv.getRightText())) {
                showMessage("请输入支行名称");
                return;
            }
        }

        // The password dialog reports back through onPayPwdInput, which sends the withdrawal
        // request.
        InputPayPwdDialog.newInstance(FormatUtil.formatDecimal(amount))
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_province)
    public void onSelectProvinceClick(View v) {
        ProvinceDialog.newInstance(provinces)
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_city)
    public void onSelectCityClick(View v) {
        // A province shown in the cell takes precedence over an earlier selection and is looked up
        // again by name, so the city list follows the displayed province.
        String province = mBankProvinceCv.getRightText();
        if (TextUtils.isEmpty(province)) {
            if (selectedProvince == null) {
                showToast("请先选择省份");
                return;
            }
        } else {
            selectedProvince = bankEngine.findProvinceByName(province);
        }
        CityDialog.newInstance(selectedProvince.convert2List(selectedProvince.getCity()))
                .show(getSupportFragmentManager());
    }

    /**
     * True when any of the province, city or branch cells is empty.
     */
    private boolean hasEmptyBankField() {
        return TextUtils.isEmpty(mBankProvinceCv.getRightText()) ||
                TextUtils.isEmpty(mBankCityCv.getRightText()) ||
                TextUtils.isEmpty(mBankSubnameCv.getRightText());
    }

    @Override
    public void onPayPwdInput(String pwd) {
        // Province, city and branch are sent as the cells currently show them, not from
        // selectedProvince or selectedCity.
        client.confirmCash(pwd, amount, bankCard.getBankCardNo(), bankCard.getBankCardName(), bankCard.getBankCardMobile(),
                mBankProvinceCv.getRightText(), mBankCityCv.getRightText(), mBankSubnameCv.getRightText(), cashDate, new ProgressRespCallback<ConfirmCashResp>(this) {
                    @Override
                    public void onSuccess(ConfirmCashResp model) {
                        super.onSuccess(model);
                        ConfirmCashResp.Data data = model.getData();

                        // If data is null, the callback ends with no message shown.
                        if (data != null) {
                            // Success records an analytics event, opens the success screen with
                            // the dates, amount and card, and closes this screen.
                            if (data.isSucces()) {//成功
                                MobclickAgent.onEvent(activity, "cashSuccess");

                                SubscribeCashSuccessActivity.start(activity, cashDate, cashLastDate, amount, bankCard.getBankCardName(), bankCard.getBankCardNo(), true);
                                finish();

                            } else if (data.isFail()) {
                                showMessage("交易密码错误，请重新输入");
                            } else if (data.isNeedPhone()) {
                                openActivity(AuthPhoneActivity.class);
                            } else {
                                // Any other result is logged with its result code, and the
                                // server's message is shown.
                                MobclickAgent.onEvent(activity, "cashFail", data.getResult());
                                showMessage(model.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void onCitySelected(String city) {
        // The city is kept in selectedCity, which onOKClick checks, and in the cell, whose text is
        // what gets sent.
        selectedCity = city;
        mBankCityCv.setRightText(city);
    }

    @Override
    public void onProvinceSelected(ProvinceInfo province) {
        // A new province invalidates the old city, so selectedCity and the city cell are cleared.
        selectedProvince = province;
        selectedCity = null;
        mBankCityCv.setRightText("");
        mBankProvinceCv.setRightText(province.getProvince());
    }

}
