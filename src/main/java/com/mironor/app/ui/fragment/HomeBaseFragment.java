/*
 * Serves as the base for home product fragments whose views are all optional. When the layout has
 * a wave view, it is styled as a circle and its animation runs between onResume and onPause
 * through WaveHelper. loadProduct fetches product data through the presenter when getProductId is
 * non-empty. bindProductData then fills the favourable text and the label row and records the
 * product code, and the HomeCommonFragment, if one is set, updates its buy button. A click on the
 * circle opens product detail for the last bound code.
 */
package com.mironor.app.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.mironor.app.R;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.ui.activity.ProductDetailActivityNew;
import com.mironor.app.uipresenters.BasePresenter;
import com.mironor.app.uipresenters.HomeFragmentPresenter;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.widget.WaveHelper;
import com.mironor.app.widget.WaveView;

import java.util.ArrayList;
import java.util.List;

public class HomeBaseFragment<T> extends BaseCacheFragment<T> {
    @Nullable
    @BindView(R.id.iv_circle)
    public WaveView waveView;
    @Nullable
    @BindView(R.id.ll_privilege)
    LinearLayout mPrivilegeGroup;
    @Nullable
    @BindView(R.id.tv_favourable)
    TextView mTvFavourable;
    HomeCommonFragment commonFragment;
    private WaveHelper waveHelper;
    private int frontWaveColor = Color.parseColor("#eff17681");
    private int backWaveColor = Color.parseColor("#7fFF5C6C");
    private int shadowWaveColor = Color.parseColor("#7fFFADB5");
    /**
     * Passed to setFrontWave together with the front colour.
     */
    private int waveAmplitude = 10;
    HomeFragmentPresenter presenter = new HomeFragmentPresenter();
    /**
     * Stays empty until a response with data is bound.
     */
    private String productCode = "";
    protected ProductDataNewResp productData;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (presenter == null) {
            presenter = new HomeFragmentPresenter();
        }
        // Null when the layout has no iv_circle, and then waveHelper stays null too.
        if (waveView != null) {
            waveView.setFrontWave(waveAmplitude, frontWaveColor);
            waveView.setShapeType(WaveView.ShapeType.CIRCLE);
            waveView.setWaveColors(shadowWaveColor, backWaveColor);
            waveHelper = new WaveHelper(waveView);
        }
    }

    protected void loadProduct() {
        // getProductId returns empty in this class, so nothing is fetched unless a subclass
        // overrides it.
        if (!TextUtils.isEmpty(getProductId())) {
            if (presenter == null) {
                presenter = new HomeFragmentPresenter();
            }
            presenter.fetchProductData(getProductId(), context, new BasePresenter.OnCallBack() {
                @Override
                public void onResult(ProductDataNewResp productDataNewResp) {
                    bindProductData(productDataNewResp);
                    // commonFragment is null until setCommonFragment is called, and then the buy
                    // button is not touched.
                    if (commonFragment != null)
                        commonFragment.updateBuyButton(productDataNewResp);
                }
            });
        }
    }

    public void setCommonFragment(HomeCommonFragment commonFragment) {
        this.commonFragment = commonFragment;
    }

    public String getProductId() {
        return "";
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the animation while the fragment is paused. onResume starts it again.
        if (waveHelper != null)
            waveHelper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waveHelper != null)
            waveHelper.start();
    }

    /**
     * Appends one styled TextView for each non-empty string and skips null or empty entries. It
     * adds to what the layout already holds, so callers clear it first. The values are converted
     * from dp: a 10dp right margin, 6dp horizontal padding and 3dp vertical padding.
     */
    protected void addLabels(LinearLayout linearLayout, List<String> list) {
        int right = DimenUtil.dp2px(context, 10);
        int pl = DimenUtil.dp2px(context, 6);
        int pt = DimenUtil.dp2px(context, 3);
        for (String text : list) {
            if (!TextUtils.isEmpty(text)) {
                TextView textView = new TextView(context);
                textView.setText(text);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, right, 0);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.shape_green_explain);
                textView.setTextColor(0xFF1CC7B9);
                textView.setPadding(pl, pt, pl, pt);
                // setTextSize(float) takes the value in sp.
                textView.setTextSize(11);
                linearLayout.addView(textView);
            }
        }
    }

    protected void bindProductData(ProductDataNewResp response) {
        productData = response;
        ProductDataNewResp.Data data = response.getData();
        if (data != null) {
            if (mTvFavourable != null) {
                // The account sign is shown unless it is empty or equals "F" in any case. "F" and
                // "f" both blank the text.
                if (!TextUtils.isEmpty(response.getData().getAccountSign()) && !response.getData().getAccountSign().equalsIgnoreCase("F")) {
                    mTvFavourable.setText(response.getData().getAccountSign() + "");
                } else {
                    mTvFavourable.setText("");
                }
            }
            if (mPrivilegeGroup != null) {
                // Clearing first stops labels from piling up when data is bound again.
                mPrivilegeGroup.removeAllViews();
                List<String> list = new ArrayList<>();

                // Each label is added only when its flag equals "T" in any case and its text is
                // non-empty. The activity label comes before the extra label.
                if (!TextUtils.isEmpty(data.getIsShowActivityInfo()) && data.getIsShowActivityInfo().equalsIgnoreCase("T") && !TextUtils.isEmpty(data.getActivityInfo())) {
                    list.add(data.getActivityInfo());
                }
                if (!TextUtils.isEmpty(data.getIsShowextraInfo()) && data.getIsShowextraInfo().equalsIgnoreCase("T") && !TextUtils.isEmpty(data.getExtraInfo())) {
                    list.add(data.getExtraInfo());
                }

                addLabels(mPrivilegeGroup, list);
            }
            productCode = data.getProductCode();
        }

    }

    /**
     * The value used when the circle is clicked. It is empty until data has been bound.
     */
    protected String getProductCode() {
        return productCode;
    }

    @Optional
    @OnClick(R.id.iv_circle)
    public void onInfoClick(View v) {
        ProductDetailActivityNew.start(context, getProductCode());
    }
}
