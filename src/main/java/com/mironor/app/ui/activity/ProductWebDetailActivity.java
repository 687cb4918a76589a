/*
 * Shows a product detail web page whose address is built from the product code or, when that is 0,
 * from the product type passed in the launching intent. Activity results go to the superclass
 * first and then to a CheckUserInfoLogic bound to this activity.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mironor.app.AppModule;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.ConfigUtil;

public class ProductWebDetailActivity extends WebActivity{

    private int productType;
    private int productCode;
    WukongClient client = AppModule.getWukongClient();
    CheckUserInfoLogic checkUserInfoLogic = new CheckUserInfoLogic(this);

    /**
     * Launch helper; the extra keys must match the ones read in onCreate.
     */
    public static void start(Context context, int productType, int productCode){
        Intent intent = new Intent(context, ProductWebDetailActivity.class);
        intent.putExtra("type", productType);
        intent.putExtra("code", productCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate, so the fields already hold their values if
        // the superclass setup asks getUrl for the address; a missing extra yields 0.
        Intent intent = getIntent();
        productType = intent.getIntExtra("type", 0);
        productCode = intent.getIntExtra("code", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * 产品详情页地址，优先按产品代码填充类型参数
     * @return
     */
    @Override
    protected String getUrl() {
        String url = ConfigUtil.getStringOrDefault("url_product_detail", "https://m.finance.example/weixin/productdetail.html?productType={pType}");
        // A non-zero product code takes priority; for example start(ctx, 3, 0) leaves productCode
        // at 0, so the placeholder is filled from periodTypeCode(3).
        if(productCode != 0)
            return url.replace("{pType}", WukongClient.productTermCode(productCode));
        return url.replace("{pType}", WukongClient.periodTypeCode(productType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        checkUserInfoLogic.onResult(requestCode, resultCode, data);

    }
}
