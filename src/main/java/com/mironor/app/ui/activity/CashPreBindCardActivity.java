/*
 * Collects a bank card to bind before cashing out and starts a payment that binds it. Bank,
 * province and city pickers report back through the callback methods, and the OK tap validates the
 * form, stores the card number and bank name in fields and opens a confirm dialog. onConfirm then
 * requests a bind-card pay order with those two stored values. A result of "1" passes the order to
 * PayEngine. A PayBindEvent handled in onEventMainThread either opens SubscribeCashActivity and
 * closes this screen or shows the failure.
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
import com.mironor.app.engine.PayEngine;
import com.mironor.app.event.PayBindEvent;
import com.mironor.app.model.BankBranchModel;
import com.mironor.app.model.BankList;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.resp.PayOrderResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.BankDialogCallback;
import com.mironor.app.ui.callback.BindCardDialogCallback;
import com.mironor.app.ui.callback.CityDialogCallback;
import com.mironor.app.ui.callback.ProvinceDialogCallback;
import com.mironor.app.ui.dialog.BankDialog;
import com.mironor.app.ui.dialog.BindCardDialog;
import com.mironor.app.ui.dialog.CityDialog;
import com.mironor.app.ui.dialog.ProvinceDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.CellView;

import java.util.List;

public class CashPreBindCardActivity extends TopBarActivity implements BankDialogCallback, ProvinceDialogCallback, CityDialogCallback, BindCardDialogCallback {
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
     * Lists fetched once in initViews and handed to the pickers; bankBranch is filled only for
     * banks that need branch details.
     */
    private List<BankList> bankList;
    private List<ProvinceInfo> provinceList;
    private BankBranchModel bankBranch;

    /**
     * Picker choices written by the dialog callbacks and read by onOkClick; each is null until
     * picked.
     */
    private BankList selectedBank;
    private ProvinceInfo selectedProvince;
    private String selectedCity;


    PayEngine payEngine = AppModule.getPayEngine();
    BankEngine bankEngine = AppModule.getBankEngine();
    WukongClient wukongClient = AppModule.getWukongClient();

    /**
     * Written by onOkClick and read by onConfirm, so the request uses whatever the last OK tap
     * stored; both start as empty strings.
     */
    private String bankCardNo = "";
    private String bankName = "";

    public static void start(Context context){
        context.startActivity(new Intent(context, CashPreBindCardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_pre_bind_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.bind_bank));
        initBackButton();

        bankList = bankEngine.getBankList();
        provinceList = bankEngine.getProvinceList();
    }

    @OnClick(R.id.cv_select_bank)
    public void onSelectBankClick(View view){
        BankDialog.newInstance(bankList).show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_province)
    public void onSelectProvinceClick(View view){
        ProvinceDialog.newInstance(provinceList).show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_city)
    public void onSelectCityClick(View view){
        // The city list comes from the selected province, so without one only a toast is shown.
        if (selectedProvince == null) {
            showToast("请先选择省份");
            return;
        }
        CityDialog.newInstance(selectedProvince.convert2List(selectedProvince.getCity()))
                .show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_bank_phone)
    public void onBankPhoneClick(View view){
        // Dials the number of the branch record found in onBankChosen.
        AppUtil.callPhone(activity, bankBranch.getBank_phone());
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View view){
        // A missing bank stops here before the two fields below are touched.
        if (selectedBank == null) {
            showMessage("您没有输入银行卡号，请输入银行卡号");
            return;
        }
        // Stored before the checks below, so a failed check still leaves the latest text in these
        // fields.
        bankCardNo = mBankCardCv.getRightText();
        bankName = selectedBank.getBankName();

        if (TextUtils.isEmpty(bankCardNo)) {
            showMessage("您没有输入银行卡号，请输入银行卡号");
            return;
        }
        if (!FormatUtil.isBankCardNo(bankCardNo)) {
            showMessage("银行卡号格式错误，请重新输入");
            return;
        }
        // Banks whose getNeedComplete is true must also have a province, a city and a branch name,
        // checked in that order.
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

        showBindCardDialog();
    }

    /**
     * Confirmation from this dialog arrives through onConfirm.
     */
    private void showBindCardDialog(){
        BindCardDialog.newInstance().show(getSupportFragmentManager());
    }

    /**
     * Called by the bank picker. A bank needing branch details shows the branch section and hints
     * and loads its branch record for the phone text; any other bank hides them. bankBranch is
     * only replaced in the first case.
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
        // Clearing the city here keeps a city from the previous province from passing the city
        // check.
        selectedCity = null;
        mBankCityCv.setRightText("选择城市");
        mBankProvinceCv.setRightText(province.getProvince());
    }

    @Override
    public void onCitySelected(String city) {
        selectedCity = city;
        mBankCityCv.setRightText(city);
    }

    @Override
    public void onConfirm() {
        // Only the bank name and card number stored by onOkClick go into this request.
        wukongClient.getWithdrawBindCardPayOrder(bankName, bankCardNo, new ProgressRespCallback<PayOrderResp>(this){
            @Override
            public void onSuccess(PayOrderResp resp) {
                super.onSuccess(resp);
                PayOrderResp.Data data = resp.getData();
                if(data != null){
                    // Only result "1" passes the order on to payToBindCard. Any other result shows
                    // the server's message, and a null data shows nothing.
                    if(data.getResult().equals("1")){
                        payEngine.payToBindCard(CashPreBindCardActivity.this, data.getPayOrderModel());
                    } else {
                        showMessage(resp.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Status 1 logs two events and opens SubscribeCashActivity with request code 1, then finishes
     * this screen. The second event name is the channel from AppUtil.getUmengChannel plus
     * "_intoSuccess", so channel "abc" gives "abc_intoSuccess". Status 0 logs the failure with the
     * event's code and shows its message, and any other status does nothing.
     */
    public void onEventMainThread(PayBindEvent event){
        if(event.getStatus() == 1){
            MobclickAgent.onEvent(activity, "intoSuccess");
            MobclickAgent.onEvent(activity, AppUtil.getUmengChannel(activity)+"_intoSuccess");
            openActivityForResult(SubscribeCashActivity.class, 1);
            finish();
        } else if(event.getStatus() == 0){
            MobclickAgent.onEvent(activity, "intoFail", event.getCode());
            showMessage(String.format("支付失败：%s", event.getMessage()));
        }
    }

}
