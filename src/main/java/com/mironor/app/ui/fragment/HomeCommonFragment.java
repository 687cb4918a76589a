/*
 * Shared base for the home product pages that drives the buy button. Product responses arrive
 * either from the cache (onCacheLoaded to handleProductData) or from a subclass calling
 * updateBuyButton, and both paths store the latest response and package code through
 * setProductData. The button's text and enabled state depend on the login state and on whether the
 * product is on sale. A click goes through onAtOnceIntoClick, which sends a logged-in user to
 * CheckUserInfoLogic with subclass-supplied request and period types, or opens phone entry, and
 * activity results are forwarded back to that same logic object.
 */
package com.mironor.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.util.FormatUtil;

public abstract class HomeCommonFragment extends HomeBaseFragment {

    /**
     * The three buy views are nullable because a layout may lack them; the update code below
     * checks them before use.
     */
    @Nullable
    @BindView(R.id.ll_at_once_into)
    LinearLayout mBuyLl;
    @Nullable
    @BindView(R.id.tv_buy)
    TextView mBuyTv;
    @Nullable
    @BindView(R.id.tv_buy_info)
    TextView mBuyTvInfo;

    /**
     * Captured when the fragment is constructed; each check below calls isLogin() at the moment it
     * runs.
     */
    protected Account account3 = App.getInstance().getAccount();
    private String fundCode = "";
    /**
     * Created in onViewCreated with the parent fragment, so clicks and activity results that use
     * it must come after the view exists.
     */
    CheckUserInfoLogic checkLogic;
    private String productPackageCode;
    protected ProductDataNewResp productData2;

    @Override
    protected void onCacheLoaded(Object data) {
        // Cached data is cast to ProductDataNewResp, the same class getModelClass reports.
        handleProductData((ProductDataNewResp) data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_common;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        // Logged-out users see the join label before any product data arrives.
        if (!account3.isLogin()) {
            if (mBuyTv != null) {
                mBuyTv.setText("马上加入");
            }
        }
        checkLogic = new CheckUserInfoLogic(getParentFragment());
    }

    /**
     * Logged out: the join label is shown larger and enabled whatever the product state. Logged in
     * with data: on sale shows the remaining amount and enables the invest label; otherwise the
     * button is disabled as sold out, and the info line shows the opening date and time only when
     * both are non-empty and neither equals "F" in any case. Logged in with null data: only the
     * stored response changes.
     */
    public void updateBuyButton(ProductDataNewResp response) {
        setProductData(response);
        if (!account3.isLogin()) {
            if (mBuyTv != null && mBuyLl != null) {
                mBuyTv.setText("马上加入");
                mBuyTv.setTextSize(21F);
                mBuyTv.setEnabled(true);
                mBuyLl.setEnabled(true);
            }
        } else if (response.getData() != null) {
            if (response.getData().isSale()) {
                if (mBuyTvInfo != null) {
                    mBuyTvInfo.setVisibility(View.VISIBLE);
                    mBuyTvInfo.setText("剩余" + FormatUtil.formatDecimal(response.getData().getRestAmount()) + "元");
                }
                if (mBuyTv != null && mBuyLl != null) {
                    mBuyTv.setText("马上投资");
                    mBuyTv.setEnabled(true);
                    mBuyLl.setEnabled(true);
                }
            } else {
                if (mBuyTvInfo != null) {
                    if (TextUtils.isEmpty(response.getData().getStartDateAPP())
                            || TextUtils.isEmpty(response.getData().getStartTimeAPP())
                            || response.getData().getStartDateAPP().equalsIgnoreCase("F")
                            || response.getData().getStartTimeAPP().equalsIgnoreCase("F")) {
                        mBuyTvInfo.setVisibility(View.GONE);
                    } else {
                        mBuyTvInfo.setVisibility(View.VISIBLE);
                        mBuyTvInfo.setText(response.getData().getStartDateAPP() + " " + response.getData().getStartTimeAPP() + " 开放");
                    }
                }
                if (mBuyTv != null && mBuyLl != null) {
                    mBuyTv.setText("已抢光");
                    mBuyTv.setEnabled(false);
                    mBuyLl.setEnabled(false);
                }
            }
        }
    }

    /**
     * Keeps the previous package code when the new response has no data or an empty code, so a
     * partial response does not clear a known code.
     */
    protected void setProductData(ProductDataNewResp productData) {
        this.productData2 = productData;
        ProductDataNewResp.Data dt = productData.getData();
        if (null != dt && !TextUtils.isEmpty(dt.getProductPackageCode())) {
            productPackageCode = dt.getProductPackageCode();
        }
    }

    @OnClick(R.id.iv_circle)
    @Optional
    @Override
    public void onInfoClick(View view) {
        ProductDetailActivityNew.start(context, getProductCode());
    }

    @OnClick(R.id.ll_at_once_into)
    @Optional
    public void onAtOnceIntoClick(View view) {
        // A disabled layout, as set for the sold-out state, makes the click do nothing. Logged-in
        // users go through the info check with this page's request type, period type, package code
        // and fund code.
        if (mBuyLl.isEnabled()) {
            if (account3.isLogin()) {
                checkLogic.checkWithPacketCode(getRequestType(), getPeriodType(), getProductPackageCode(), getFundCode());
            } else {
                openActivity(InputPhoneActivity.class);
            }
        }
    }

    /**
     * fundCode is never reassigned in this class, so the check receives its initial value.
     */
    private String getFundCode() {
        return fundCode;
    }

    @Override
    protected Class<?> getModelClass() {
        return ProductDataNewResp.class;
    }

    protected void handleProductData(ProductDataNewResp productData) {
        if (productData != null) {
            setProductData(productData);
        }
    }

    @Override
    protected void saveCacheOnDestroy() {
        // productData2 is still null if no response has arrived yet, and is passed to saveCache as
        // is.
        saveCache(productData2);
    }

    /**
     * Subclasses override these to choose the check parameters; the month page, for example,
     * returns 10 instead of 20.
     */
    protected int getRequestType() {
        return 20;
    }

    protected int getPeriodType() {
        return 0;
    }

    protected String getProductPackageCode() {
        return productPackageCode;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches checkLogic after the base handling, so checkLogic must already have
        // been created in onViewCreated.
        checkLogic.onResult(requestCode, resultCode, data);
    }

}
