/*
 * Hosts HomeFragment for a product type inside a top-bar screen, and also offers launchers that
 * open tab 1 of MainActivity instead. init reads the extras written by start and startWithCode.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.mironor.app.R;
import com.mironor.app.ui.fragment.HomeFragment;

public class ProductHomeActivity extends TopBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container;
    }

    public static void start(Context context, int productType) {
        Intent intent = new Intent(context, ProductHomeActivity.class);
        intent.putExtra("type", productType);
        context.startActivity(intent);
    }

    public static void startWithCode(Context context, int productType, int productCode) {
        Intent intent = new Intent(context, ProductHomeActivity.class);
        intent.putExtra("type", productType);
        intent.putExtra("code", productCode);
        context.startActivity(intent);
    }

    /**
     * Uses different extra keys than start ("tab_index", "product_type" and "product_code"), so
     * MainActivity reads them, not init here.
     */
    public static void startMain(Context context, int productType) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", 1);
        intent.putExtra("product_type", productType);
        context.startActivity(intent);
    }

    public static void startMainWithCode(Context context, int productType, int productCode) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", 1);
        intent.putExtra("product_type", productType);
        intent.putExtra("product_code", productCode);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        getTopBar().setTitle(R.string.title_product_home);
        setupTopBar();

        int productType = getIntent().getIntExtra("type", 0);
        // A missing or zero type falls back to 20, and a missing code falls back to 24. For
        // example, start(context, 0) opens HomeFragment with type 20 and code 24, while
        // startWithCode(context, 10, 5) passes 10 and 5.
        int fragmentType = productType == 0 ? 20 : productType;
        int productCode = getIntent().getIntExtra("code", 24);
        addFragment(R.id.content, HomeFragment.newInstance(fragmentType, productCode, true));
    }

}
