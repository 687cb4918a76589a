/*
 * Product detail screen with a month, quarter and year segment, a buy button and a rate
 * calculator. init reads type and code from the launching intent, selects the segment and caches
 * yields from stored config into Const. Switching segments swaps the content fragment and relabels
 * the buy button. A ProductDetailDataEvent supplies respData, which decides whether the button is
 * enabled and what it says; doBuy then routes to a quarter switch, a user-info check or phone
 * input. respData survives recreation through the saved-instance bundle.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.constant.Const;
import com.mironor.app.event.ProductDetailDataEvent;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.Account;
import com.mironor.app.model.User;
import com.mironor.app.model.resp.AccountDetailResp$Data;
import com.mironor.app.model.resp.ProductToDataResp$ProductToData;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.dialog.CalculatorDialog;
import com.mironor.app.ui.fragment.ProductBaseFragment;
import com.mironor.app.ui.fragment.ProductMonthFragment;
import com.mironor.app.ui.fragment.ProductQuarterFragment;
import com.mironor.app.ui.fragment.ProductYearFragment;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.widget.AccountSegment;
import com.mironor.app.widget.AccountSegment$OnAccountTypeChangeListener;

import javax.inject.Inject;

public class ProductDetailActivity extends TopBarActivity implements AccountSegment$OnAccountTypeChangeListener {
    @InjectView
    AccountSegment mSegment;
    @InjectView
    Button mBuyBt;

    @Inject
    WukongClient wukongClient;

    /**
     * Puts the extras under "type" and "code"; init reads them back with 0 as the default.
     */
    public static void start(Context context, int productType, int productCode) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("type", productType);
        intent.putExtra("code", productCode);
        context.startActivity(intent);
    }

    private Account account;
    private AccountDetailResp$Data respData;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "resp_data" so restoreRespData can bring it back after recreation.
        outState.putParcelable("resp_data", respData);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        restoreRespData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreRespData(savedInstanceState);
    }

    /**
     * Called from both onCreate and onRestoreInstanceState. It fills respData only while respData
     * is still null, so the second call keeps the value restored by the first, and a null bundle
     * changes nothing.
     */
    private void restoreRespData(Bundle savedInstanceState) {
        if (savedInstanceState != null && respData == null) {
            respData = savedInstanceState.getParcelable("resp_data");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void init() {
        super.init();
        AppModule.inject(this);
        setTopBarTitle(getString(R.string.title_product_detail));
        setupTopBar();

        // Created here because doBuy and onActivityResult both use it and assume init has run.
        checkUserInfoLogic = new CheckUserInfoLogic(this);

        account = App.getInstance().getAccount();
        // Logged-out users get the label "Join now".
        if (!account.isLogin()) {
            mBuyBt.setText("马上加入");
        }

        Intent intent = getIntent();
        productType = intent.getIntExtra("type", 0);
        // productCode is read before the segment is wired, because onAccountTypeChanged passes it
        // to ProductQuarterFragment for the quarter type.
        productCode = intent.getIntExtra("code", 0);
        mSegment.setOnAccountTypeChangedListener(this);
        mSegment.selectType(productType);

        ProductToDataResp$ProductToData product = ConfigUtil.getObject("product_to_" +
                "data_m", ProductToDataResp$ProductToData.class);
        // Each cached product overwrites its Const yields only when present; a missing entry
        // leaves earlier Const values untouched. The month entry fills three yields, and each
        // quarter and year entry fills only a base yield.
        if (product != null) {
            Const.monthBaseYield = FormatUtil.formatYield(product.getBaseYield());
            Const.monthMaxYield = FormatUtil.formatYield(product.getMaxYield());
            Const.monthYield = FormatUtil.formatYield(product.getMonthYield());
        }

        product = ConfigUtil.getObject("product_to_data_q9", ProductToDataResp$ProductToData.class);
        if (product != null) {
            Const.quarter9BaseYield = FormatUtil.formatYield(product.getBaseYield());
        }

        product = ConfigUtil.getObject("product_to_data_q3", ProductToDataResp$ProductToData.class);
        if (product != null) {
            Const.quarter3BaseYield = FormatUtil.formatYield(product.getBaseYield());
        }

        product = ConfigUtil.getObject("product_to_data_q6", ProductToDataResp$ProductToData.class);
        if (product != null) {
            Const.quarter6BaseYield = FormatUtil.formatYield(product.getBaseYield());
        }

        product = ConfigUtil.getObject("product_to_data_y", ProductToDataResp$ProductToData.class);
        if (product != null) {
            Const.yearBaseYield = FormatUtil.formatYield(product.getBaseYield());
        }
    }

    private User user;

    /**
     * Enables the button before relabelling, because updateBuyButton may disable it again for
     * types other than month.
     */
    public void onEventMainThread(ProductDetailDataEvent event) {
        respData = event.getData();
        mBuyBt.setEnabled(true);
        updateBuyButton();
    }

    /**
     * Chooses the label and the enabled state from respData and the login status, so respData must
     * be non-null. When isShow holds, only the label changes. Otherwise the month type stays
     * enabled and, for a known user, is relabelled by age: old users see "See quarter account" and
     * new ones "Green channel, newcomers can invest". Other types are enabled only while logged
     * out, so a logged-in user on quarter gets a disabled button.
     */
    private void updateBuyButton() {
        if (respData.isShow()) {
            updateBuyButtonForLogin();
        } else {
            // 10: month account
            if (productType == 10) {
                updateBuyButtonForLogin();
                mBuyBt.setEnabled(true);
                // Cached in the field because doBuy checks the same user to redirect old users.
                user = App.getInstance().getAccount().getUser();
                if (user != null) {
                    if (user.isOldUser()) {
                        mBuyBt.setText("看看季账户");
                    } else {
                        mBuyBt.setText("绿色通道，新手可投");
                    }
                }
            } else {
                mBuyBt.setEnabled(!account.isLogin());
            }
        }
    }

    /**
     * Login status picks "Invest now" or "Join now".
     */
    private void updateBuyButtonForLogin() {
        if (account.isLogin()) {
            mBuyBt.setText("马上投资");
        } else {
            mBuyBt.setText("马上加入");
        }
    }

    @OnClick
    public void onCalculatorClick(View view) {
        CalculatorDialog.newInstance(productType).show(getSupportFragmentManager());
    }

    @OnClick
    public void onBuyClick(View view) {
        // Clicks on a disabled button are ignored, so the disabled state blocks buying.
        if (view.isEnabled()) {
            doBuy();
        }
    }

    @Override
    public void onAccountTypeChanged(int type) {
        productType = type;
        ProductBaseFragment fragment;
        // 10: month account, 20: quarter account, otherwise year account
        if (10 == type) {
            fragment = ProductMonthFragment.newInstance();
            if (respData != null)
                updateBuyButton();
        } else if (20 == type) {
            fragment = ProductQuarterFragment.newInstance(productCode);
            updateBuyButtonForLogin();
        } else {
            fragment = ProductYearFragment.newInstance();
            updateBuyButtonForLogin();
        }
        replaceFragment(R.id.product_content, fragment);
    }

    private int productType;
    private int productCode;
    CheckUserInfoLogic checkUserInfoLogic;

    protected void doBuy() {
        // Old users on the month type, with data present and isShow false, are moved to the
        // quarter tab instead of buying. Logged-in users go through checkUserInfoLogic, and the
        // quarter type also passes the code selected in ProductQuarterFragment; without respData
        // nothing happens. Logged-out users go to phone input.
        if (productType == 10 && respData != null && !respData.isShow() && user != null && user.isOldUser()) {
            mSegment.selectType(20);
        } else if (account.isLogin()) {
            if (respData != null) {
                if (productType != 20) {
                    checkUserInfoLogic.check(productType, respData.getProductPackageCode());
                } else {
                    checkUserInfoLogic.checkQuarter(productType, ProductQuarterFragment.getSelectedCode(), respData.getProductPackageCode());
                }
            }
        } else {
            openActivity(InputPhoneActivity.class);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so checkUserInfoLogic can finish a check it started.
        checkUserInfoLogic.onActivityResult(requestCode, resultCode, data);
    }
}
