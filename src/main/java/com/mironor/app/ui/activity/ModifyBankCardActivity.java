/*
 * Lets the user edit and save the bank card tied to a funds-flow record. initViews reads the
 * record from the intent and requests the default bank card list. Cards whose number matches the
 * record's card id become editable BankCardView rows. Province and city dialogs report back
 * through the selection callbacks, which apply the choice to the row that opened them. The OK
 * button collects the edited rows, checks that they are complete and sends the first one.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.BankEngine;
import com.mironor.app.model.FundsFlowDetail;
import com.mironor.app.model.ProvinceInfo;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.callback.CityDialogCallback;
import com.mironor.app.ui.callback.ProvinceDialogCallback;
import com.mironor.app.ui.dialog.CityDialog;
import com.mironor.app.ui.dialog.ProvinceDialog;
import com.mironor.app.widget.BankCardView;

import java.util.ArrayList;
import java.util.List;

public class ModifyBankCardActivity extends TopBarActivity implements CityDialogCallback,ProvinceDialogCallback, BankCardView.Callback {

    @BindView(R.id.ll_bank_card)
    LinearLayout mBankCardLayout;

    WukongClient wukongClient = AppModule.getWukongClient();
    BankEngine bankEngine = AppModule.getBankEngine();
    private FundsFlowDetail fundsFlowDetail;
    /**
     * Rebuilt by collectBankCards on every OK click.
     */
    private List<UserBankCard> editedBankCards;
    /**
     * Row that last opened a province or city dialog. The selection callbacks write into it, so
     * they depend on a row having opened the dialog first.
     */
    private BankCardView pendingBankCardView;

    public static void start(Context context, FundsFlowDetail fundsFlowDetail) {
        Intent intent = new Intent(context, ModifyBankCardActivity.class);
        intent.putExtra("detail", fundsFlowDetail);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_bank_card;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.out_info));
        initBackButton();
        // Must be read before the card list arrives, because addBankCardViews compares each card
        // against its card id.
        fundsFlowDetail = getIntent().getParcelableExtra("detail");

        wukongClient.getDefaultBankCardInfo(new ProgressRespCallback<UserBankCardResp>(this) {
            @Override
            public void onSuccess(UserBankCardResp userBankCardResp) {
                super.onSuccess(userBankCardResp);
                // Null data adds no rows.
                if (userBankCardResp.getData() != null) {
                    addBankCardViews(userBankCardResp.getData().getList());
                }
            }
        });

    }

    private void addBankCardViews(List<UserBankCard> list) {
        // A null or empty list shows a message and adds nothing. A non-empty list with no matching
        // card adds nothing and shows no message.
        if (null == list || list.size() < 1) {
            showMessage("没有转让退出信息");
            return;
        }
        for (UserBankCard userBankCard : list) {
            if (userBankCard.getBankCardNo().equals(fundsFlowDetail.getCardId())) {
                userBankCard.setBankInfo(bankEngine.findBankByCard(userBankCard));
                BankCardView bankCardView = new BankCardView(activity);
                bankCardView.setEditable(true);
                bankCardView.setBankCard(userBankCard);
                mBankCardLayout.addView(bankCardView);
            }
        }
    }

    @Override
    public void onCitySelect(BankCardView bankCardView) {
        pendingBankCardView = bankCardView;
        // The city list comes from the chosen province, so without one a toast asks for it and no
        // dialog opens.
        ProvinceInfo provinceInfo = bankCardView.getProvince();
        if (null == provinceInfo) {
            showToast("请先选择省份");
            return;
        }
        CityDialog.newInstance(provinceInfo.convert2List(provinceInfo.getCity())).show(getSupportFragmentManager());
    }

    @Override
    public void onProvinceSelect(BankCardView bankCardView) {
        pendingBankCardView = bankCardView;
        ProvinceDialog.newInstance(bankEngine.getProvinceList()).show(getSupportFragmentManager());
    }

    @Override
    public void onCitySelected(String city) {
        pendingBankCardView.setCity(city);
    }

    @Override
    public void onProvinceSelected(ProvinceInfo provinceInfo) {
        pendingBankCardView.setProvince(provinceInfo);
    }


    @OnClick(R.id.bt_ok)
    public void onOkClick(View view) {

        // Rejects incomplete rows and also the case of no editable rows, for example when no card
        // matched.
        if (!collectBankCards() || editedBankCards.isEmpty()) {
            showMessage("信息输入不完整，请检查");
            return;
        }
        // Only the first edited card is sent, even when several rows matched.
        wukongClient.modifyFundsFlowBankCardInfo(editedBankCards.get(0),new ProgressRespCallback<BaseResponse>(this){
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                super.onSuccess(baseResponse);
                showLongToast("保存成功");
                finish();
            }
        });
    }

    /**
     * Returns false at the first editable row that is not complete and skips rows that cannot be
     * edited. A true result can still leave the list empty.
     */
    private boolean collectBankCards() {
        //检查填写的银行卡信息是否完整
        if (editedBankCards == null) {
            editedBankCards = new ArrayList<>();
        }
        editedBankCards.clear();
        for (int i = 0; i < mBankCardLayout.getChildCount(); i++) {
            BankCardView bankCardView = (BankCardView) mBankCardLayout.getChildAt(i);
            UserBankCard bankCard = bankCardView.getEditBankCard();
            if (bankCardView.canEdit()) {
                if (!bankCard.isFull()) {
                    return false;
                }
                editedBankCards.add(bankCard);
            }
        }
        return true;
    }



}
