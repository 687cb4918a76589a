/*
 * Shows a bank card and lets the user complete its branch details: province, city and branch name.
 * The card comes from one of two places. If start passed it as a Parcelable extra, the page uses
 * it; otherwise loadBankCard fetches the user's cards and fillBankCard shows the first one.
 * Whichever source is used decides the card number that onOKClick sends. Province and city are
 * picked in dialogs whose callbacks write into the cells, and provinceInfo is shared between
 * onProvinceSelected and onSelectCityClick. On a submit result of "2", the page posts
 * SettingUpdataBank and closes itself.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.BankEngine;
import com.mironor.app.event.SettingUpdataBank;
import com.mironor.app.model.BankBranchModel;
import com.mironor.app.model.BankCard;
import com.mironor.app.model.BankList;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.CityDialogCallback;
import com.mironor.app.ui.callback.ProvinceDialogCallback;
import com.mironor.app.ui.dialog.CityDialog;
import com.mironor.app.ui.dialog.ProvinceDialog;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.LinearLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * The two callback interfaces are where the picked province and city arrive, and they write
 * straight into the cells that onOKClick later reads.
 */
public class BankInfoActivtiy extends TopBarActivity implements CityDialogCallback,
        ProvinceDialogCallback {

    /**
     * These fields are filled by BankInfoActivtiy_ViewBinding. The right-hand texts of the
     * province, city and branch cells are the form's only state at submit time.
     */
    @BindView(R.id.tv_bank_name)
    CellView tvBankName;
    @BindView(R.id.tv_bank_card)
    CellView tvBankCard;
    @BindView(R.id.cv_bank_province)
    CellView cvBankProvince;
    @BindView(R.id.cv_bank_city)
    CellView cvBankCity;
    @BindView(R.id.cv_bank_sub_name)
    CellView cvBankSubName;
    /**
     * Shown only when the branch has to be completed. fillBankCard hides it, together with btOk,
     * when the bank does not need it.
     */
    @BindView(R.id.ll_bank_sub)
    LinearLayout llBankSub;

    @BindView(R.id.tv_bank_phone)
    HtmlTextView mTvBankPhone;
    @BindView(R.id.tv_blue)
    TextView mTvBule;
    @BindView(R.id.tv_bank_hint)
    TextView mTvBankHint;
    @BindView(R.id.bt_ok)
    Button btOk;

    /**
     * Set only from the intent extra. When it is non-null, onOKClick submits its number in
     * preference to userBankCard.
     */
    private BankCard bankCard;
    /**
     * Filled only by fillBankCard, from the first entry of the fetched list.
     */
    private UserBankCard userBankCard;

    /**
     * When it is non-null, its describe text is shown in mTvBankPhone and its phone number is
     * dialed when that view is tapped.
     */
    private BankBranchModel bankBranch;
    /**
     * Set by onProvinceSelected, or re-resolved from the province cell text in onSelectCityClick.
     * It supplies the city list.
     */
    private ProvinceInfo provinceInfo;

    WukongClient wukongClient = AppModule.getWukongClient();
    BankEngine bankEngine = AppModule.getBankEngine();

    /**
     * Stores the card under "bankCard", the same key initViews reads. A null card makes the page
     * fetch the card from the server instead.
     */
    public static void start(Context context, BankCard bankCard) {
        Intent i = new Intent(context, BankInfoActivtiy.class);
        i.putExtra("bankCard", bankCard);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        getTopBar().setTitle(R.string.title_bank_info);
        initBackButton();
        // Whether this extra is null selects the mode: show the passed card, or load one from the
        // server.
        bankCard = getIntent().getParcelableExtra("bankCard");
        cvBankSubName.setRightHint(getString(R.string.card_subranch_et_hint));
        if (bankCard != null) {
            bankBranch = bankEngine.findBankBranchByName(bankCard.getBankName());
            tvBankName.setLeftText(bankCard.getBankName());
            // The number is formatted by FormatUtil and placed after a fixed label in the left
            // text.
            tvBankCard.setLeftText("卡号       " + FormatUtil.formatBankCardNo(bankCard.getCardNo()));
            // A passed-in card always shows the form and OK button, with no need-complete check
            // like the one in fillBankCard.
            llBankSub.setVisibility(View.VISIBLE);
            mTvBule.setVisibility(View.VISIBLE);
            mTvBankHint.setVisibility(View.GONE);
            btOk.setVisibility(View.VISIBLE);
            if (bankBranch != null) {
                mTvBankPhone.setVisibility(View.VISIBLE);
                mTvBankPhone.setText(bankBranch.getDescribe());
            }
            // Prefills the cells from the card, so a prefilled province is later resolved by name
            // in onSelectCityClick.
            cvBankProvince.setRightText(bankCard.getBankProvince());
            cvBankCity.setRightText(bankCard.getBankCity());
            cvBankSubName.setRightText(bankCard.getBankBranch());
        } else {
            // The fetch is asynchronous, so the cells stay empty until fillBankCard runs on
            // success.
            loadBankCard();
        }
    }

    /**
     * Only the first card is used. A null or empty list leaves the page as it is.
     */
    private void fillBankCard(ArrayList<UserBankCard> list) {
        if (list !=null && !list.isEmpty()) {
            userBankCard = list.get(0);
            // The bank is looked up from the card, and the branch info is then looked up from that
            // bank.
            BankList bankList = bankEngine.findBankByCard(userBankCard);
            bankBranch = bankEngine.findBankBranchByBank(bankList);
            tvBankName.setLeftText(userBankCard.getBankCardName());
            tvBankCard.setLeftText("卡号       " + FormatUtil.formatBankCardNo(userBankCard.getBankCardNo()));
            // getNeedComplete chooses between the editable form and the plain hint.
            if (bankList.getNeedComplete()) {
                llBankSub.setVisibility(View.VISIBLE);
                mTvBule.setVisibility(View.VISIBLE);
                mTvBankHint.setVisibility(View.GONE);
                btOk.setVisibility(View.VISIBLE);
                cvBankProvince.setRightText(userBankCard.getBankCardProvince());
                cvBankCity.setRightText(userBankCard.getBankCardCity());
                cvBankSubName.setRightText(userBankCard.getBankCardBranchName());
                if (bankBranch != null) {
                    mTvBankPhone.setVisibility(View.VISIBLE);
                    mTvBankPhone.setText(bankBranch.getDescribe());
                }
            } else {
                // Hiding btOk means onOKClick cannot be reached for a card that needs no
                // completion.
                llBankSub.setVisibility(View.GONE);
                mTvBankHint.setVisibility(View.VISIBLE);
                btOk.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.cv_bank_province)
    public void onSelectProvinceClick(View view) {
        // The dialog gets the engine's province list, and the user's choice comes back through
        // onProvinceSelected.
        ProvinceDialog.newInstance(bankEngine.getProvinceList()).show(getSupportFragmentManager());
    }

    @OnClick(R.id.cv_bank_city)
    public void onSelectCityClick(View view) {
        // Example: if the cell is empty and no province was picked, a toast asks for one first. If
        // the cell has text, such as a value prefilled from the card, provinceInfo is looked up
        // again by that name each time. When that lookup finds nothing, the second toast is shown
        // instead.
        String province = cvBankProvince.getRightText();
        if (TextUtils.isEmpty(province)) {
            if (provinceInfo == null) {
                showToast("请先选择省份");
                return;
            }
        } else {
            provinceInfo = bankEngine.findProvinceByName(province);
        }
        if (provinceInfo == null) {
            showToast("网络连接不稳定，请检查");
            return;
        }
        // The city list comes from the resolved province, and the pick returns through
        // onCitySelected.
        CityDialog.newInstance(provinceInfo.convert2List(provinceInfo.getCity())).show(getSupportFragmentManager());
    }

    @OnClick(R.id.tv_bank_phone)
    public void onBankPhoneClick() {
        AppUtil.callPhone(activity, bankBranch.getBank_phone());
    }

    @OnClick(R.id.bt_ok)
    public void onOKClick(View view) {
        // The checks run in the order province, city, branch. The first empty field shows its
        // message and nothing is sent.
        if (TextUtils.isEmpty(cvBankProvince.getRightText())) {
            showMessage("请选择支行省份");
        } else if (TextUtils.isEmpty(cvBankCity.getRightText())) {
            showMessage("请选择支行城市");
        } else if (TextUtils.isEmpty(cvBankSubName.getRightText())) {
            showMessage("请输入支行名称");
        } else {
            // A card passed by intent takes precedence over one fetched from the server.
            if (bankCard != null) {
                submitBankInfo(bankCard.getCardNo(), cvBankProvince.getRightText(),
                        cvBankCity.getRightText(), cvBankSubName.getRightText());
            } else {
                submitBankInfo(userBankCard.getBankCardNo(), cvBankProvince.getRightText(),
                        cvBankCity.getRightText(), cvBankSubName.getRightText());
            }
        }
    }

    private void submitBankInfo(String bankNo, String province, String city, String branch) {
        // The callback is tied to this activity, and super.onSuccess runs before the result is
        // examined.
        wukongClient.completeBranch(bankNo, province, city, branch, new ProgressRespCallback<BaseResp>(activity){
            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);
                BaseResp.Data data = resp.getData();
                if (data != null) {
                    // Only result "2" counts as success. Any other result shows the server's
                    // message, and null data does nothing.
                    if ("2".equals(data.getResult())) {
                        BankInfoActivtiy.this.showLongToast("银行卡信息补全成功");
                        // The event is posted before finish, so subscribers learn of the updated
                        // card even though this page closes.
                        EventBus.getDefault().post(new SettingUpdataBank(true));
                        BankInfoActivtiy.this.activity.finish();
                    } else {
                        BankInfoActivtiy.this.showMessage(resp.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onCitySelected(String value) {
        cvBankCity.setRightText(value);
    }

    @Override
    public void onProvinceSelected(ProvinceInfo data) {
        this.provinceInfo = data;
        // The city is cleared so that a city from the previously chosen province is not submitted
        // with the new one.
        cvBankCity.setRightText("");
        cvBankProvince.setRightText(data.getProvince());
    }

    private void loadBankCard() {
        wukongClient.getBankCardInfo("1", new ProgressRespCallback<UserBankCardResp>(this){
            @Override
            public void onSuccess(UserBankCardResp resp) {
                super.onSuccess(resp);
                UserBankCardResp.Data data = resp.getData();
                if (data != null) {
                    // Cards are shown only when the success flag is set; otherwise the page stays
                    // empty with no message.
                    if (data.isSuccess()) {
                        BankInfoActivtiy.this.fillBankCard(data.getList());
                    }
                }
            }
        });
    }
}
