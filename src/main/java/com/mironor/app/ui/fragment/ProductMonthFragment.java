/*
 * A product screen for product type 10, with detail type 0. On top of the base behaviour, it reads
 * the config object "product_to_data_m" and fills a rate line and a header image from it.
 */
package com.mironor.app.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mironor.app.R;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;

public class ProductMonthFragment extends ProductBaseFragment {

    @BindView(R.id.tv_rate)
    TextView mTvRate;
    @BindView(R.id.iv_number)
    ImageView mIvNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_month;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The base call comes first, so the fragment is bound and the account detail load starts,
        // since type 10 is neither 20 nor 30.
        super.onViewCreated(view, savedInstanceState);
        ProductToDataResp.ProductToData productToData = ConfigUtil.getObject("product_to_data_m", ProductToDataResp.ProductToData.class);
        // Without that config object, the rate text and image keep whatever the layout defines.
        if (productToData != null) {
            // Both yields are formatted with the pattern "0.#" and joined into one line with fixed
            // text.
            mTvRate.setText(FormatUtil.formatDecimal(productToData.getBaseYield(), "0.#") + "%起，逐月涨" + FormatUtil.formatDecimal(productToData.getMonthYield(), "0.#") + "%");
            // The image is requested only for a non-empty URL, and
            // R.drawable.ic_product_detail_month_top is passed along with it.
            if (!TextUtils.isEmpty(productToData.getProductDetailPic()))
                Glide.b(context).a(productToData.getProductDetailPic()).a(R.drawable.ic_product_detail_month_top).a(mIvNumber);
        }
    }

    @Override
    protected int getProductType() {
        return 10;
    }

    @Override
    protected int getDetailType() {
        return 0;
    }
}
