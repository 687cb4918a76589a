/*
 * Month-account home page. It sets placeholder title, rate and type text, then overwrites the rate
 * and description from the month config saved by HomeFragment, and refreshes them on each
 * UpdateProductToDataEvent. A presenter fetches the month product ("M"); its callback binds the
 * data, sets the buy button and stores the response for the shared click logic. Its own button
 * rules add a green-channel state. When the month product is not on sale, the button switches the
 * parent to the quarter segment instead of starting the info check.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.R;
import com.mironor.app.event.UpdateProductToDataEvent;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.uipresenters.BasePresenter;
import com.mironor.app.uipresenters.HomeFragmentPresenter;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;

import de.greenrobot.event.EventBus;

public class HomeMonthFragment extends HomeCommonFragment {
    private static ProductDataNewResp lastProductData;
    HomeFragmentPresenter presenter2;
    /**
     * Used to switch segments; set by newInstance, or looked up from getParentFragment at click
     * time when missing.
     */
    HomeFragment parentFragment;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_rate)
    TextView mRateTv;
    @BindView(R.id.tv_description)
    TextView mDescriptionTv;
    @BindView(R.id.tv_product_type)
    TextView mTvProductType;
    @BindView(R.id.tv_favourable)
    TextView mTvFavourable;

    public static HomeMonthFragment newInstance(HomeFragment parent) {
        HomeMonthFragment fragment = new HomeMonthFragment();
        fragment.presenter2 = new HomeFragmentPresenter();
        fragment.parentFragment = parent;
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_month;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getTopBar().hide();
        mTitleTv.setText("预期年化收益率最高");
        mRateTv.setText("9.0");
        mTvProductType.setText("月账户");
        EventBus.getDefault().register(this);
        // presenter2 is only set in newInstance, so a fragment built another way creates its own
        // here.
        if (presenter2 == null) {
            presenter2 = new HomeFragmentPresenter();
        }
        presenter2.fetchProductData(getProductId(), context, new BasePresenter.OnCallBack() {
            @Override
            public void onResult(ProductDataNewResp response) {
                // setProductData runs last so productData2, which onAtOnceIntoClick reads, holds
                // this response.
                bindProductData(response);
                updateButtonState(response);
                setProductData(response);
            }
        });

        // Runs after the placeholders are set, so a stored config replaces "9.0" with the stored
        // maximum yield.
        refreshRate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(UpdateProductToDataEvent event) {
        refreshRate();
    }

    /**
     * Reads the "product_to_data_m" entry written by HomeFragment.saveProductConfigs; with no
     * entry the placeholders stay. The description wraps the base yield, monthly step and maximum
     * yield in font tags, each formatted with pattern "0.#".
     */
    private void refreshRate() {
        ProductToDataResp.ProductToData product =
                ConfigUtil.getObject("product_to_data_m", ProductToDataResp.ProductToData.class);
        if (product != null) {
            mRateTv.setText(FormatUtil.formatDecimal(product.getMaxYield(), "0.0"));
            mDescriptionTv.setText("<font color='#FF7C8A'>" + FormatUtil.formatDecimal(product.getBaseYield(), "0.#") + "%</font>起，逐月涨"
                    + "<font color='#FF7C8A'>" + FormatUtil.formatDecimal(product.getMonthYield(), "0.#") + "%</font>，最高"
                    + "<font color='#FF7C8A'>" + FormatUtil.formatDecimal(product.getMaxYield(), "0.#") + "%</font>");
        }
    }

    /**
     * Nothing changes when the response has no data. Logged out shows the larger join label.
     * Logged in and on sale shows the remaining amount and the invest label. Otherwise an
     * isShowGreen of "T" in any case shows the green-channel label and any other value shows a
     * label pointing to the quarter account, with the info line hidden in both. The enabled state
     * is only set for logged-out users.
     */
    protected void updateButtonState(ProductDataNewResp response) {
        lastProductData = response;

        if (response.getData() != null) {
            if (!account3.isLogin()) {
                mBuyTv.setText("马上加入");
                mBuyTv.setTextSize(21F);
                mBuyTv.setEnabled(true);
            } else {
                if (response.getData().isSale()) {
                    if (mBuyTvInfo != null) {
                        mBuyTvInfo.setVisibility(View.VISIBLE);
                        mBuyTvInfo.setText("剩余" + FormatUtil.formatDecimal(response.getData().getRestAmount()) + "元");
                    }
                    mBuyTv.setText("马上投资");
                } else {
                    if (response.getData().getIsShowGreen().equalsIgnoreCase("T")) {
                        mBuyTv.setText("绿色通道");
                        if (mBuyTvInfo != null) {
                            mBuyTvInfo.setVisibility(View.GONE);
                        }
                    } else {
                        mBuyTv.setText("看看季账户");
                        if (mBuyTvInfo != null) {
                            mBuyTvInfo.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches updateButtonState: a logged-in user on a product that is neither on sale nor
     * green-channel is sent to segment 20, the quarter page; every other case takes the base click
     * path.
     */
    @Override
    public void onAtOnceIntoClick(View view) {
        if (account3.isLogin() && productData2 != null && !productData2.getData().isSale() && !productData2.getData().getIsShowGreen().equalsIgnoreCase("T")) {
            if (parentFragment == null && getParentFragment() instanceof HomeFragment) {
                parentFragment = (HomeFragment) getParentFragment();
            }
            if (parentFragment != null) {
                parentFragment.selectSegment(20);
            }
        } else {
            super.onAtOnceIntoClick(view);
        }

    }

    @Override
    protected int getRequestType() {
        return 10;
    }

    @Override
    public String getProductId() {
        return "M";
    }

    @Override
    public int getPeriodType() {
        return 0;
    }
}
