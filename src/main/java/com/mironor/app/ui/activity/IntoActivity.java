/*
 * Drives the screen where a user enters an amount to invest in one product and goes on to payment.
 * initViews reads the product kind, ids and the user-check result from the launching Intent, loads
 * cached product data through ConfigUtil and fills the title, term, yield and remaining-amount
 * labels. Each onResume asks WukongClient for purchase limits and the user's coupons, and both
 * responses update the input hint, coupon list and amounts. A text watcher on the amount field
 * recomputes expected income and the amount to pay. The OK button runs the amount checks and the
 * CheckUserInfoLogic risk check, then opens IntoActivityPay, and this screen finishes when that
 * screen returns RESULT_OK.
 */
package com.mironor.app.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.engine.PayEngine;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.CheckUserInfoLogicResp;
import com.mironor.app.model.UserCouponsListEntity;
import com.mironor.app.model.resp.PayWeixinResp;
import com.mironor.app.model.resp.ProductAmountToData;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.model.resp.UserCouponsResp;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.UserCouponsAdapter;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.DimenUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.TimeUtil;
import com.mironor.app.util.ToastUtil;
import com.mironor.app.util.ViewUtil;
import com.mironor.app.widget.AdjustableImageView;
import com.mironor.app.widget.CellView;
import com.mironor.app.widget.HtmlTextView;

import java.util.List;

public class IntoActivity extends TopBarActivity {
    /**
     * Shared client objects from AppModule; payEngine is used only on the WeChat pay path and
     * wukongClient for the coupon, amount and pay requests.
     */
    PayEngine payEngine = AppModule.getPayEngine();
    WukongClient wukongClient = AppModule.getWukongClient();

    /**
     * Starts empty so the title builder can call length() without a null check; only the
     * special-sale branch replaces it with a value from the Intent.
     */
    private String productName = "";
    /**
     * Appended to the product name in the title, and set only when the launcher passed a non-empty
     * product code.
     */
    private String productSubCode = "";
    /**
     * Sent with the amount request and to the pay screen; it is null for launches through
     * startForProduct, because only startForSpecial puts this extra.
     */
    private String specialCode = "";

    /**
     * Handed to CheckUserInfoLogic on OK; when it is null, onOkClick stops after the
     * minimum-amount check and opens nothing.
     */
    private CheckUserInfoLogicResp checkUserInfoResp;

    @BindView(R.id.tv_title) TextView mTitleTv;//标题
    @BindView(R.id.tv_close) TextView mCloseTv;//封闭期
    @BindView(R.id.tv_rate) TextView mRateTv;//利率
    @BindView(R.id.tv_rest_amount) TextView mRestAmountTv;//剩余可投
    @BindView(R.id.tv_income_time) TextView mIncomeTimeTv;//收益显示时间
    @BindView(R.id.cv_into_price) CellView mPriceCv;
    @BindView(R.id.aiv_hint_bottom) AdjustableImageView mAivHintBottom;  //参看说明
    @BindView(R.id.rl_money) RelativeLayout mRlMoney;
    @BindView(R.id.tv_pay_money) TextView mTvPayMoney;
    @BindView(R.id.tv_pay_money_number) TextView mTvPayMoneyNumber;
    @BindView(R.id.rl_income) RelativeLayout mRlIncome;
    @BindView(R.id.tv_income) TextView mTvIncome;
    @BindView(R.id.tv_income_number) TextView mTvIncomeNumber;
    @BindView(R.id.lv_bank_fx_hint) View mViewFxHint;
    @BindView(R.id.lv_bank_gl_hint) View mViewGlHint;
    @BindView(R.id.cb_read) CheckBox mCbRead;
    @BindView(R.id.bt_ok) Button mBtOk;
    @BindView(R.id.layout_coupons) ViewGroup mLayoutCoupons;
    @BindView(R.id.iv_coupons_arrow) ImageView mIvCouponsArrow;
    @BindView(R.id.tv_coupons_name) TextView mTvCouponsName;
    @BindView(R.id.tv_coupons_des) TextView mTvCouponsDes;
    @BindView(R.id.view_coupons_divider) View mViewCouponsDivider;
    @BindView(R.id.lv_coupons) ListView mCouponsListView;
    @BindView(R.id.tv_max_extra_yields) HtmlTextView mTvMaxExtraYields;// 最高额外收益
    @BindView(R.id.parent) ScrollView mParentView;
    @BindView(R.id.tv_limit_weixin_pay) TextView mTvWeixinPay;
    @BindView(R.id.layout_money_income) LinearLayout mLayoutMoneyIncome;
    @BindView(R.id.ll_weixin_pay) View mLayoutWeixinPay;
    @BindView(R.id.layout_other_pay) View mLayoutOtherPay;

    /**
     * Filled for product types 10, 20 and 30 only. calcIncome reads the term length from it, or
     * from specialVo when the type is 50.
     */
    private ProductToDataResp.ProductToData productData;
    private SpecialSaleResp.SpecialVo specialVo;

    /**
     * Types 10, 20, 30 and 50 each get their own branch in initViews; productId only matters for
     * 20 and 30, where it picks the cache key.
     */
    private int productType;
    private int productId;

    /**
     * Sent with the coupon, amount and WeChat pay requests. It is assigned only inside the type
     * switch, so a type outside 10, 20, 30 and 50 leaves it null.
     */
    private String productNo;

    /**
     * Latest text of the amount field, written by the watcher on every edit; updateAmounts and
     * calcIncome parse it.
     */
    private String inputAmount = "";

    /**
     * Remaining amount taken from the cached product or special data. checkInvestLimit uses it as
     * a cap unless greenEnabled is set.
     */
    private String restAmount;
    /**
     * Amount after any coupon deduction, computed in updateAmounts and passed to IntoActivityPay.
     */
    private double payMoney = 0;

    /**
     * Request code for IntoActivityPay; onActivityResult compares against it to decide whether
     * this screen should close.
     */
    private int requestCode = 12345;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_into;
    }

    @Override
    protected void initViews() {
        super.initViews();

        setTopBarTitle(getString(R.string.into));

        initBackButton();

        // Extras a launcher did not put come back as defaults: startForProduct puts no special
        // name, code or object, so those are null, and startForSpecial puts no "code" or "isShow",
        // so productId is 0 and showFlag is null.
        Intent intent = getIntent();
        productType = intent.getIntExtra("type", 0);
        productId = intent.getIntExtra("code", 0);
        specialName = intent.getStringExtra(EXTRA_SPECIAL_NAME);
        specialCode = intent.getStringExtra(EXTRA_SPECIAL_CODE);
        showFlag = intent.getStringExtra("isShow");
        specialVo = intent.getParcelableExtra(EXTRA_SPECIAL);
        checkUserInfoResp = intent.getParcelableExtra("checkuserinfologicresp");

        String tempProductCode = intent.getStringExtra(EXTRA_PRODUCT_CODE);
        // When no code is passed, productSubCode stays empty and the title gets no second pair of
        // spans.
        if (!TextUtils.isEmpty(tempProductCode)) {
            productSubCode = "" + tempProductCode + "";
        }

        // All three pay areas start hidden, and nothing in this class makes them visible again.
        mLayoutWeixinPay.setVisibility(View.GONE);
        mTvWeixinPay.setVisibility(View.GONE);
        mLayoutOtherPay.setVisibility(View.GONE);

        // These are reset before the switch, so an unmatched type or id leaves the labels empty
        // and productData null.
        String closeTime = "";
        baseYield = "";
        restAmount = "";
        productData = null;

        // Type 10 reads one fixed cache entry and builds a yield range. Types 20 and 30 choose the
        // entry by productId (22/24/26 and 28/30/32/34). Type 50 takes its values from the
        // SpecialVo passed in the Intent.
        switch (productType) {
            case 10:
                productName = "";
                productNo = "";
                productData = ConfigUtil.getObject("product_to_data_m", ProductToDataResp.ProductToData.class);
                if (productData != null) {
                    closeTime = "30天后每自然月1次取现机会";
                    // The range joins base and max with "%~", and mRateTv adds a trailing "%". For
                    // example, base 4.5 and max 6 display as "4.5%~6%".
                    baseYield = productData.getBaseYield() + "%~" + productData.getMaxYield();
                    restAmount = productData.getRestAmount();
                }
                break;
            case 20:
                // An id outside the three known values leaves productData null, so the null check
                // below skips filling the labels.
                if (22 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_q3", ProductToDataResp.ProductToData.class);
                } else if (24 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_q6", ProductToDataResp.ProductToData.class);
                } else if (26 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_q9", ProductToDataResp.ProductToData.class);
                }

                if (productData != null) {
                    closeTime = productData.getClosurePeriod();
                    baseYield = productData.getBaseYield();
                    restAmount = productData.getRestAmount();
                }

                break;
            case 30:
                if (28 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_y", ProductToDataResp.ProductToData.class);
                } else if (30 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_y24", ProductToDataResp.ProductToData.class);
                } else if (32 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_y36", ProductToDataResp.ProductToData.class);
                } else if (34 == productId) {
                    productName = "";
                    productNo = "";
                    productData = ConfigUtil.getObject("product_to_data_y48", ProductToDataResp.ProductToData.class);
                }

                if (productData != null) {
                    closeTime = productData.getClosurePeriod();
                    baseYield = productData.getBaseYield();
                    restAmount = productData.getRestAmount();
                }
                break;
            case 50:
                // This can be null for launches that did not put the extra; the guard after the
                // switch replaces null with an empty string.
                productName = specialName;
                productNo = "";

                if (specialVo != null) {
                    closeTime = specialVo.getTimeLong() + "";
                    baseYield = specialVo.getBaseYields();
                    restAmount = specialVo.getRestAmount();
                }
                break;
        }

        // The guard is needed because productName.length() sets the span ranges below.
        if (null == productName)
            productName = "";
        // The first pair of spans covers exactly the name. The second pair starts one character
        // after the name, so the first character of the sub code keeps the default style. For
        // example, name length 3 and code "-12" give spans 0..3 and 4..6, and the '-' at index 3
        // stays unstyled.
        SpannableString ss = new SpannableString(productName + productSubCode);
        ss.setSpan(new AbsoluteSizeSpan(DimenUtil.dp2px(activity, 15)), 0, productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(0xFF666666), 0, productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (productSubCode.length() > 0) {
            ss.setSpan(new AbsoluteSizeSpan(DimenUtil.dp2px(activity, 12)), productName.length() + 1, productName.length() + productSubCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(0xFF929292), productName.length() + 1, productName.length() + productSubCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTitleTv.setText(ss);

        // The income display date shown is the day after today, as returned by TimeUtil.
        mIncomeTimeTv.setText("*投资当日计息，收益显示时间 " + TimeUtil.getTomorrowDate());
        if (!closeTime.contains("")) {
            closeTime += "";
        }
        mCloseTv.setText(closeTime);
        // baseYield may already be a range (type 10), so "%" is added here only once at the end.
        mRateTv.setText(baseYield + "%");
        mRestAmountTv.setText(restAmount + "");
        // Row visibility is set before the watcher is attached, and the watcher is attached only
        // after every label is filled.
        showIncomeRows();
        addPriceWatcher();
    }

    /**
     * Kept in a field so onDestroy can detach the same instance from the amount field.
     */
    private TextWatcher priceWatcher;

    private void addPriceWatcher() {
        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every single edit, so typing "1000" recomputes the amounts four times,
            // once for each character.
            @Override
            public void afterTextChanged(Editable s) {
                inputAmount = s.toString();
                updateAmounts();
            }
        };
        // The watcher sits on the EditText inside the price CellView, which the amount checks also
        // read through getRightText.
        mPriceCv.getRightEt().addTextChangedListener(priceWatcher);
    }

    /**
     * Type 10 shows only the pay-amount row, which matches updateAmounts skipping the income
     * calculation for that type; every other type shows both rows.
     */
    private void showIncomeRows() {
        if (productType == 10) {
            mRlIncome.setVisibility(View.GONE);
            mRlMoney.setVisibility(View.VISIBLE);
        } else {
            mRlIncome.setVisibility(View.VISIBLE);
            mRlMoney.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press that reaches the activity, because no child consumed it, hides the soft keyboard
        // of the focused view. The window token check is needed because hideSoftInputFromWindow
        // works on that token.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Returning the superclass result keeps the default touch handling after the keyboard is
        // hidden.
        return super.onTouchEvent(event);
    }

    /**
     * Keys shared by the two start methods and initViews; the other extras use inline keys.
     */
    private static final String EXTRA_SPECIAL_NAME = "extra_special_name";
    private static final String EXTRA_SPECIAL_CODE = "extra_special_code";
    private static final String EXTRA_SPECIAL = "extra_special";
    private static final String EXTRA_PRODUCT_CODE = "product_code";
    private String specialName;
    /**
     * The default is replaced in initViews by the extra, which is null for special-sale launches;
     * loadProductAmount checks it with TextUtils.isEmpty before comparing.
     */
    private String showFlag = "";

    /**
     * Set while scanning coupons to the amount of the last coupon that qualifies (amount at least
     * 2 and a matching type). Nothing in this class sets it back, and hasBigCoupon reads it.
     */
    private double couponAmount = 0;

    /**
     * Opens the screen for the regular product types and uses startActivityForResult, so the
     * caller gets this screen's result.
     */
    public static void startForProduct(Activity activity, int requestCode, int productType, int productId, String productCode, String isShow,
                                       CheckUserInfoLogicResp resp) {
        Intent intent = new Intent(activity, IntoActivity.class);
        intent.putExtra("type", productType);
        intent.putExtra("code", productId);
        intent.putExtra(EXTRA_PRODUCT_CODE, productCode);
        intent.putExtra("isShow", isShow);
        intent.putExtra("checkuserinfologicresp", resp);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen for a special sale. It puts no "code" or "isShow" extra, so initViews reads
     * productId as 0 and showFlag as null.
     */
    public static void startForSpecial(Activity activity, int requestCode, int productType, String specialName, String specialCode, String productCode,
                                       SpecialSaleResp.SpecialVo specialVo, CheckUserInfoLogicResp resp) {
        Intent intent = new Intent(activity, IntoActivity.class);
        intent.putExtra("type", productType);
        intent.putExtra(EXTRA_SPECIAL_NAME, specialName);
        intent.putExtra(EXTRA_SPECIAL_CODE, specialCode);
        intent.putExtra(EXTRA_SPECIAL, specialVo);
        intent.putExtra(EXTRA_PRODUCT_CODE, productCode);
        intent.putExtra("checkuserinfologicresp", resp);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Null until a non-empty coupon list arrives, then the first entry by default. The last entry
     * of the list is a blank placeholder meaning "no coupon".
     */
    private UserCouponsListEntity selectedCoupon;//选中的优惠券
    /**
     * Null until the first amount response. checkMinAmount shows a toast when it is null, and
     * checkInvestLimit is reached only after checkMinAmount has passed, so there it is non-null.
     */
    private ProductAmountToData.Data amountData;

    /**
     * The two requests are independent, and their responses can arrive in either order; each one
     * calls updateAmounts or changes the hint on its own.
     */
    private void refreshData() {
        loadProductAmount("");
        loadCoupons();
    }

    private void loadCoupons() {
        wukongClient.getUserCoupons(productNo, new ResponseCallback<UserCouponsResp>() {
            @Override
            public void onSuccess(UserCouponsResp resp) {
                super.onSuccess(resp);
                // On failure or an empty list nothing changes, so the coupon area keeps the
                // visibility it has in the layout.
                if (resp != null && resp.isSuccess() && resp.getData() != null && resp.getData().getWkUserCouponsList() != null && resp.getData().getWkUserCouponsList().size() > 0) {
                    final List<UserCouponsListEntity> dataList = resp.getData().getWkUserCouponsList();
                    UserCouponsListEntity emptyEntity = new UserCouponsListEntity();
                    // The placeholder is appended last, and onCouponsSelected treats the last
                    // adapter position as "no coupon".
                    dataList.add(dataList.size(), emptyEntity);//添加一个占位项，代表不用优惠券
                    // The scan covers every entry, the placeholder included, so couponAmount ends
                    // up as the amount of the last qualifying coupon in list order.
                    for (int i = 0; i < dataList.size(); i++) {
                        UserCouponsListEntity tempEntity = dataList.get(i);
                        double couponsAmount = tempEntity.getAmount();
                        if (couponsAmount >= 2 && tempEntity.getCouponsType().equals(""))
                            couponAmount = couponsAmount;
                    }
                    View footerView = View.inflate(activity, R.layout.into_footer, null);
                    // A footer that cannot be selected makes ListView wrap the adapter set next in
                    // a HeaderViewListAdapter. onCouponsSelected relies on that wrapper when it
                    // casts.
                    mCouponsListView.addFooterView(footerView, null, false);
                    UserCouponsAdapter adapter = new UserCouponsAdapter(dataList);
                    // Position 0 matches the entry that showSelectedCoupon picks as the default.
                    adapter.setSelectedPosition(0);//默认选中第一个

                    mCouponsListView.setAdapter(adapter);

                    // The list gets a fixed height of 55dp per entry plus 30dp for the footer, so
                    // it does not scroll inside the ScrollView. For example, 3 coupons plus the
                    // placeholder give 4*55+30 = 250dp, converted to pixels.
                    int couponsHeight = DimenUtil.dp2px(activity, (55 * dataList.size() + 30));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, couponsHeight);
                    mCouponsListView.setLayoutParams(layoutParams);

                    mLayoutCoupons.setVisibility(View.VISIBLE);

                    showSelectedCoupon(dataList);//显示默认选中优惠券

                    // Recomputed now because the default coupon can change the pay amount, and the
                    // arrow state depends on the couponAmount set by the scan above.
                    updateAmounts();
                    updateCouponsArrow();
                }
            }
        });
    }

    /**
     * Always takes entry 0, whatever the adapter currently has selected. The label format depends
     * on the coupon type. One branch cuts the name to its first two characters, and a name shorter
     * than that throws StringIndexOutOfBoundsException.
     */
    private void showSelectedCoupon(List<UserCouponsListEntity> dataList) {// 选中优惠券的显示设置
        selectedCoupon = dataList.get(0);//默认选中第一个
        mTvCouponsName.setText("");
        mTvCouponsDes.setVisibility(View.VISIBLE);
        if ("".equals(selectedCoupon.getCouponsType())) {
            mTvCouponsDes.setText(selectedCoupon.getCouponsName() + "+" + selectedCoupon.getAmount() + "%");
        } else if ("".equals(selectedCoupon.getCouponsType())) {
            mTvCouponsDes.setText(selectedCoupon.getCouponsName().substring(0, 2) + "+" + selectedCoupon.getAmount() + "%");
        } else if ("".equalsIgnoreCase(selectedCoupon.getCouponsType())) {
            mTvCouponsDes.setText("" + selectedCoupon.getConditionAmount() + "" + FormatUtil.formatDecimal(selectedCoupon.getAmount()));
        } else if ("".equalsIgnoreCase(selectedCoupon.getCouponsType())) {
            mTvCouponsDes.setText(selectedCoupon.getCouponsName());
        }
    }

    /**
     * A non-empty parameter that matches the fixed value in the check near the end makes a
     * successful response open the pay screen; an empty one only refreshes the limits.
     */
    private void loadProductAmount(final String LoadParam) {
        wukongClient.getProductAmount(productNo, specialCode, new ProgressRespCallback<ProductAmountToData>(this) {
            @Override
            public void onSuccess(ProductAmountToData body) {
                super.onSuccess(body);
                // Replaced on every successful response; a body without data sets it to null, and
                // then the rest of the handler is skipped.
                IntoActivity.this.amountData = body.getData();
                if (IntoActivity.this.amountData != null) {
                    // Both limits come from strings parsed by FormatUtil and stay 0 until the
                    // first response arrives.
                    maxBuyAmount = FormatUtil.parseDouble(amountData.getMaxBuyAmount());
                    minBuyAmount = FormatUtil.parseDouble(amountData.getMinBuyAmount());

                    // Type 10: when max is at least min, the hint shows both values. Otherwise the
                    // hint shows a fixed limit message and OK is disabled.
                    if (10 == productType) {
                        if (maxBuyAmount >= minBuyAmount) {
                            mPriceCv.setRightHint("" + FormatUtil.formatDecimal(amountData.getMinBuyAmount()) + ""
                                    + FormatUtil.formatDecimal(maxBuyAmount) + "");
                            // greenEnabled lifts the local restAmount cap in checkInvestLimit, and
                            // nothing in this class sets it back to false.
                            if (productNo.equalsIgnoreCase("") && amountData.getIsShowGreen().equals("")) {
                                greenEnabled = true;
                            }

                            if (!TextUtils.isEmpty(showFlag) && showFlag.equals("") && amountData.getIsShowGreen().equals("")) {
                                // Under these conditions the remaining-amount label shows the
                                // rounded max buy amount instead of the cached rest amount.
                                mRestAmountTv.setText(FormatUtil.roundAmount(maxBuyAmount) + "");
                            }
                        } else {
                            mPriceCv.setRightHint("月账户已达上限");
                            // Toggling the read checkbox enables the button again, because
                            // onReadCheck sets it from the checked state alone.
                            mBtOk.setEnabled(false);

                        }
                    } else {
                        if (20 == productType || 30 == productType) {
                            mPriceCv.setRightHint("" + FormatUtil.formatDecimal(amountData.getMinBuyAmount()) + "");
                        } else if (50 == productType) {
                            if (maxBuyAmount >= minBuyAmount) {
                                // The cast truncates, so a limit of 1000.9 becomes 1000. A
                                // positive value makes checkInvestLimit require a whole multiple
                                // of it.
                                limitAmount = (int) FormatUtil.parseDouble(body.getData().getLimitAmount());
                                if (specialCode != null && specialCode.startsWith("")) {
                                    mViewFxHint.setVisibility(View.GONE);
                                    mViewGlHint.setVisibility(View.INVISIBLE);
                                }
                                // With a step limit the hint names the step; without one it names
                                // the max buy amount.
                                if (limitAmount > 0) {
                                    mPriceCv.setRightHint("" + FormatUtil.formatDecimal(amountData.getMinBuyAmount()) + ""
                                            + limitAmount + "");
                                } else {
                                    mPriceCv.setRightHint("" + FormatUtil.formatDecimal(amountData.getMinBuyAmount()) + "元起，最高可投" + maxBuyAmount + "");
                                }
                            } else {
                                // When max is below min, both the amount field and the OK button
                                // are disabled, so no amount can be entered or submitted.
                                mPriceCv.setRightHint("" + productName + "");
                                mPriceCv.getRightEt().setEnabled(false);
                                mBtOk.setEnabled(false);
                            }
                        }
                    }

                    if (mAivHintBottom != null && !TextUtils.isEmpty(amountData.getFawuImageUrl())) {
                        mAivHintBottom.setAdjustViewBounds(true);
                        // Both Glide caches are skipped, so the image is fetched again on every
                        // response.
                        Glide.with(activity).load(amountData.getFawuImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true).into(mAivHintBottom);
                    }
                    // The pay screen opens only for a non-empty parameter that matches, so the two
                    // existing calls with "" never trigger it.
                    if (!TextUtils.isEmpty(LoadParam) && LoadParam.equalsIgnoreCase("")) {
                        openPayScreen();
                    }

                }
            }
        });
    }

    private String baseYield;
    private String couponsCode;
    /**
     * Parsed from the field when OK or WeChat pay is clicked. The amount and coupon checks compare
     * this value, not the field text.
     */
    private double investMoney;
    private double maxBuyAmount;
    private double minBuyAmount;
    /**
     * 0 means no step rule applies; it is set only for special sales (type 50).
     */
    private int limitAmount;
    /**
     * The formatted amount text, passed to IntoActivityPay as entered.
     */
    private String investAmountText;
    /**
     * Kept so the outside-click handler can detach itself after the first use.
     */
    private DefaultDialog riskDialog;
    private boolean greenEnabled = false;

    @OnCheckedChanged(R.id.cb_read)
    public void onReadCheck(CompoundButton buttonView, boolean isChecked) {
        // The button follows the checkbox, and openPayScreen still checks the box again before
        // launching.
        mBtOk.setEnabled(isChecked);
    }

    @OnClick(R.id.layout_coupons)
    public void onLayoutCouponsClick(View v) {
        // While a big coupon exists the list cannot be expanded, and updateCouponsArrow hides the
        // arrow at the same time.
        if (!hasBigCoupon()) {
            if (mCouponsListView.getVisibility() == View.VISIBLE) {
                mCouponsListView.setVisibility(View.GONE);
                mViewCouponsDivider.setVisibility(View.GONE);
                mIvCouponsArrow.setImageResource(R.drawable.ic_arrow_down);
            } else {
                mCouponsListView.setVisibility(View.VISIBLE);
                mViewCouponsDivider.setVisibility(View.VISIBLE);
                mIvCouponsArrow.setImageResource(R.drawable.ic_arrow_top);
                // Scrolls to the bottom so the list that was just expanded is in view.
                mParentView.fullScroll(View.FOCUS_DOWN);
            }
        }
    }

    /**
     * The same threshold of 2 used by the coupon scan in loadCoupons.
     */
    private boolean hasBigCoupon() {
        return couponAmount >= 2;
    }

    private void updateCouponsArrow() {
        if (hasBigCoupon()) {
            // With a big coupon the arrow is hidden and the extra-yield text is shown in its
            // place.
            mIvCouponsArrow.setVisibility(View.INVISIBLE);
            mTvMaxExtraYields.setVisibility(View.VISIBLE);
            mTvMaxExtraYields.setText("");
        } else {
            mIvCouponsArrow.setVisibility(View.VISIBLE);
            mTvMaxExtraYields.setVisibility(View.GONE);
        }
    }

    @OnItemClick(R.id.lv_coupons)
    public void onCouponsSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the footer added in loadCoupons, which wraps the real adapter.
        UserCouponsAdapter adapter = (UserCouponsAdapter) ((HeaderViewListAdapter)
                parent.getAdapter()).getWrappedAdapter();
        // The footer is not selectable, so every clicked position is inside the data list and can
        // index the adapter directly.
        adapter.setSelectedPosition(position);
        selectedCoupon = adapter.getItem(position);

        mTvCouponsName.setText("");
        // The last data entry is the blank placeholder appended in loadCoupons.
        if (position == adapter.getCount() - 1) //不用券，是最后一项
        {
            mTvCouponsDes.setText("");
        } else {
            mTvCouponsDes.setVisibility(View.VISIBLE);
            if ("".equals(selectedCoupon.getCouponsType())) {
                mTvCouponsDes.setText(selectedCoupon.getCouponsName() + "+" + selectedCoupon.getAmount() + "%");
            } else if ("".equals(selectedCoupon.getCouponsType())) {
                mTvCouponsDes.setText(selectedCoupon.getCouponsName().substring(0, 2) + "+" + selectedCoupon.getAmount() + "%");
            } else if ("".equalsIgnoreCase(selectedCoupon.getCouponsType())) {
                mTvCouponsDes.setText("" + selectedCoupon.getConditionAmount() + "" + FormatUtil.formatDecimal(selectedCoupon.getAmount()));
            } else if ("".equalsIgnoreCase(selectedCoupon.getCouponsType())) {
                mTvCouponsDes.setText(selectedCoupon.getCouponsName());
            }
        }
        // The list collapses after a choice, the same as the collapse branch of
        // onLayoutCouponsClick.
        parent.setVisibility(View.GONE);
        mViewCouponsDivider.setVisibility(View.GONE);
        mIvCouponsArrow.setImageResource(R.drawable.ic_arrow_down);
        // The pay amount and income are recomputed because the chosen coupon can change the
        // deduction and the extra yield.
        updateAmounts();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Turned on again on every start, undoing the false set just before handing off to WeChat
        // pay.
        setGestureEnabled(true);
    }

    @OnClick(R.id.lv_bank_gl_hint)
    public void onBankGlClick(View v) {
        // Each of these three handlers opens a fixed agreement page in WebActivity.
        WebActivity.start(activity, "https://m.app.example/trust/glXy.htm");
    }

    @OnClick(R.id.lv_bank_fx_hint)
    public void onBankFxClick(View v) {
        WebActivity.start(activity, "https://m.app.example/trust/fxXy.htm");
    }

    @OnClick(R.id.tv_bank_fuyou_hint)
    public void onBankFyClick(View v) {
        WebActivity.start(activity, "https://m.app.example/trust/rulePay.htm");
    }

    @OnClick(R.id.bt_ok)
    public void onOkClick(View v) {
        // The field text is formatted with the "#.00" pattern, and investMoney is parsed from that
        // text before checkMinAmount compares it.
        investAmountText = FormatUtil.formatDecimal(mPriceCv.getRightText(), "#.00");

        investMoney = FormatUtil.parseDouble(investAmountText);

        // checkMinAmount shows its own dialog or toast when it fails. The risk check runs only
        // when the amount passes and the launcher supplied a user-check result.
        if (!checkMinAmount(mPriceCv.getRightText()) && checkUserInfoResp != null) {
            CheckUserInfoLogic checkUserInfoLogic = new CheckUserInfoLogic(activity);
            checkUserInfoLogic.applyResp(checkUserInfoResp);
            checkUserInfoLogic.riskCheck = true;
            checkUserInfoLogic.scene = "2";
            // Confirm reloads the limits with an empty parameter, cancel does nothing, and skip
            // opens the pay screen directly.
            checkUserInfoLogic.setCallBackListener(new CheckUserInfoLogic.OnCallBackListener() {
                @Override
                public void onConfirm() {
                    loadProductAmount("");
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onSkip() {
                    openPayScreen();
                }
            });
            checkUserInfoLogic.requestCheck();
        }
    }

    /**
     * The gates run in order: amount limits, then the coupon's minimum, then the read checkbox.
     * The pay screen is launched only when all three pass.
     */
    void openPayScreen() {
        if (isInputValid()) {
            if (!checkCouponCondition()) {
                if (!mCbRead.isChecked()) {
                    DefaultDialog.newInstanceWithOkText("", "").show(getSupportFragmentManager());
                } else {
                    // Reset on each launch so a coupon code from an earlier attempt is not carried
                    // over; it stays null when no coupon list was loaded.
                    couponsCode = null;
                    if (selectedCoupon != null) {
                        couponsCode = selectedCoupon.getCouponsCode();
                    }
                    // The same requestCode is used, so a RESULT_OK from the pay screen closes this
                    // screen in onActivityResult.
                    IntoActivityPay.start(activity, requestCode, productNo, specialCode, couponsCode, investAmountText, payMoney, productType, productId, maxBuyAmount);
                }
            }
        }
    }

    @OnClick(R.id.ll_weixin_pay)
    public void onWeixinPayClick(View v) {
        // Unlike onOkClick, this path formats without the "#.00" pattern and skips the read
        // checkbox and the user-info check.
        investAmountText = FormatUtil.formatDecimal(mPriceCv.getRightText());
        investMoney = FormatUtil.parseDouble(investAmountText);
        if (isInputValid()) {
            if (!checkCouponCondition()) {
                wukongClient.weixinPay(productNo, investMoney, new ProgressRespCallback<PayWeixinResp>(IntoActivity.this) {
                    @Override
                    public void onSuccess(PayWeixinResp body) {
                        super.onSuccess(body);
                        // The result "1" lets the pay JSON go to PayEngine; any other result shows
                        // the server's message.
                        if ("1".equals(body.getData().getResult())) {
                            // Turned off before leaving for WeChat, and onStart turns it back on
                            // when the screen returns.
                            setGestureEnabled(false);

                            payEngine.payWechat(activity, body.getData().getPayJson());
                        } else {
                            showMessage(body.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Confirming writes the suggested amount into the field and moves the cursor to it. This also
     * fires the text watcher, so the shown amounts update.
     */
    private void showAmountDialog(String message, final String amount) {
        DefaultDialog dialog = DefaultDialog.newInstance(message);
        dialog.setDialogListener(new DefaultDialog.DefaultDialogListener() {
            @Override
            public void onConfirmClick(View view) {
                super.onConfirmClick(view);
                mPriceCv.setRightText(amount);
                mPriceCv.setSelection(amount);

            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private boolean isInputValid() {
        // && stops at the first failure, so checkInvestLimit runs only when checkMinAmount
        // returned false, which requires amountData to be non-null.
        return !checkMinAmount(mPriceCv.getRightText()) && !checkInvestLimit();
    }

    /**
     * Returns true when the amount is rejected. Checks run in order: missing server data, the
     * server rest amount, maxBuyAmount, the local restAmount and the step limit. For example, a
     * step of 1000 and an amount of 2500 give 2500 % 1000 = 500 > 0, so a dialog suggests
     * minBuyAmount.
     */
    private boolean checkInvestLimit() {
        boolean isRestAmountValid = true;
        if (TextUtils.isEmpty(amountData.getRestAmount()) || TextUtils.isEmpty(amountData.getRiskTipMsg())) {
            ToastUtil.showShortToast(activity, "");
        } else if (investMoney > FormatUtil.parseDouble(amountData.getRestAmount())) {
            // Confirming this dialog opens the risk page and finishes this screen; tapping outside
            // it instead fills the field with the server rest amount.
            riskDialog = DefaultDialog.newInstanceWithOkText(amountData.getRiskTipMsg(), "");
            riskDialog.setDialogListener(new DefaultDialog.DefaultDialogListener() {
                @Override
                public void onConfirmClick(View view) {
                    super.onConfirmClick(view);
                    BannerWebActivity.start(activity, amountData.getRiskUrl(), false, false);
                    activity.finish();
                }
            });
            riskDialog.setOnOutSideClickListener(new DefaultDialog.OnOutSideClick() {
                @Override
                public void onOutSideClick() {
                    String amountStr = amountData.getRestAmount();
                    // Rest amount strings longer than 10 characters are reformatted for the field,
                    // but the selection still uses the raw string.
                    if (!TextUtils.isEmpty(amountData.getRestAmount()) && amountData.getRestAmount().length() > 10) {
                        amountStr = FormatUtil.formatDecimal(amountData.getRestAmount());
                    }
                    mPriceCv.setRightText(amountStr);
                    mPriceCv.setSelection(amountData.getRestAmount());
                    if (riskDialog != null) {
                        riskDialog.setOnOutSideClickListener(null);
                    }
                }
            });
            riskDialog.show(getSupportFragmentManager());

        } else if (investMoney > maxBuyAmount) {
            // The suggested amount truncates to a whole number, so 5000.75 is suggested as "5000".
            showAmountDialog(String.format("投资金额不能超出%.2f元", maxBuyAmount), String.valueOf((int) maxBuyAmount));
        } else if (!TextUtils.isEmpty(restAmount) && investMoney > Double.parseDouble(restAmount) && !greenEnabled) {
            // restAmount must parse as a number here, because Double.parseDouble throws
            // NumberFormatException otherwise.
            showAmountDialog(String.format("投资金额不能超出%.2f元", Double.parseDouble(restAmount)), String.valueOf((int) Double.parseDouble(restAmount)));
        } else if (limitAmount > 0 && (investMoney <= 0 || (investMoney % limitAmount) > 0)) {
            showAmountDialog("" + limitAmount + "", String.valueOf((int) minBuyAmount));
        } else {
            isRestAmountValid = false;
        }
        return isRestAmountValid;
    }

    /**
     * Returns true when the amount is rejected. It compares the investMoney field rather than its
     * argument, so callers must set investMoney first, as both click handlers do.
     */
    private boolean checkMinAmount(String inputInvestMoney) {
        boolean isMinAmountValid = true;
        if (TextUtils.isEmpty(inputInvestMoney)) {
            showAmountDialog("", String.valueOf((int) minBuyAmount));
        } else if (investMoney < minBuyAmount) {
            showAmountDialog(String.format("投资金额不足%.2f元", minBuyAmount), String.valueOf((int) minBuyAmount));
        } else if (amountData == null) {
            ToastUtil.showLongToast(activity, "没有网络连接，请检查");
        } else {
            isMinAmountValid = false;
        }
        return isMinAmountValid;
    }

    /**
     * Returns true when the selected coupon has a condition amount above investMoney. On dismissal
     * the dialog selects the field text and shows the keyboard 300 ms later.
     */
    private boolean checkCouponCondition() {
        boolean tooMuchPayMoney = false;
        if (selectedCoupon != null) {

            if ("".equals(selectedCoupon.getCouponsType()) && investMoney < selectedCoupon.getConditionAmount()) {
                tooMuchPayMoney = true;
                showMessageDialog("" + selectedCoupon.getConditionAmount() + "", new DefaultDialog.DefaultDialogListener() {

                    @Override
                    public void onDismissed(DefaultDialog dialog) {
                        super.onDismissed(dialog);
                        mPriceCv.getRightEt().selectAll();
                        postToUiDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ViewUtil.showKeyboard(activity, mPriceCv.getRightEt());
                            }
                        }, 300L);

                    }
                });
            } else if ("".equals(selectedCoupon.getCouponsType()) && investMoney < selectedCoupon.getConditionAmount()) {
                tooMuchPayMoney = true;
                showMessageDialog("" + selectedCoupon.getConditionAmount() + "", new DefaultDialog.DefaultDialogListener() {

                    @Override
                    public void onDismissed(DefaultDialog dialog) {
                        super.onDismissed(dialog);
                        mPriceCv.getRightEt().selectAll();
                        postToUiDelayed(new Runnable() {

                            @Override
                            public void run() {
                                ViewUtil.showKeyboard(activity, mPriceCv.getRightEt());
                            }
                        }, 300L);

                    }
                });
            }
        }
        return tooMuchPayMoney;
    }

    /**
     * 更新收益、应付金额
     */
    private void updateAmounts() {
        // Any exception, such as a parse failure, is printed and the labels keep their previous
        // values.
        try {
            if (TextUtils.isEmpty(inputAmount)) {
                resetAmounts();
            } else {
                // An amount that parses to zero resets both labels to "0.00", the same as an empty
                // field.
                if (FormatUtil.parseDouble(inputAmount) == 0) {
                    resetAmounts();
                } else {
                    showIncomeRows();
                    if (productType != 10) {
                        mTvIncomeNumber.setText(FormatUtil.formatDecimal(calcIncome()));
                    }
                    // The coupon amount is deducted only for the matching coupon type once the
                    // condition is met. For example, input 1000 with a coupon of 20 and condition
                    // 500 gives 980, while input 400 stays 400.
                    payMoney = FormatUtil.parseDouble(inputAmount);
                    if (selectedCoupon != null && selectedCoupon.getCouponsType() != null && "".equals(selectedCoupon.getCouponsType())
                            && payMoney >= selectedCoupon.getConditionAmount())
                        payMoney = FormatUtil.parseDouble(inputAmount) - selectedCoupon.getAmount();

                    mTvPayMoneyNumber.setText(FormatUtil.formatDecimal(payMoney));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetAmounts() {
        mTvIncomeNumber.setText("0.00");
        mTvPayMoneyNumber.setText("0.00");
    }

    /**
     * 计算收益 计算公式=金额*（普通年化利率+加息卷年化利率）* 天数/365
     */
    private String calcIncome() {
        // The term length comes from the special sale for type 50 and from the cached product
        // otherwise, and stays 0 when neither source is present.
        int timeLong = 0;
        if (productType == 50 && specialVo != null) {
            timeLong = FormatUtil.toInt(specialVo.getTimeLong());
        } else if (productData != null) {
            timeLong = FormatUtil.toInt(productData.getTimeLong());
        }

        double money = FormatUtil.parseDouble(inputAmount);

        double priceBaseYield = FormatUtil.parseDouble(baseYield);

        double price = 0;
        // The coupon amount counts as an extra yield percentage only when the coupon type differs
        // from the fixed value used in the check.
        if (selectedCoupon != null && !"".equals(selectedCoupon.getCouponsType())) {
            price = selectedCoupon.getAmount();
        }
        // For example, 90 days at base 6 plus coupon 1 on 10000 gives 90 * (7/100 * 10000 / 365),
        // about 172.60 before roundAmount.
        double income = timeLong * ((price + priceBaseYield) / 100.0 * money / 365.0);

        return "" + FormatUtil.roundAmount(income);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The parameter shadows the field, so this.requestCode is needed to compare against the
        // code used to launch the pay screen.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the watcher added in addPriceWatcher; the null checks cover a screen destroyed
        // before initViews ran.
        if (mPriceCv != null && priceWatcher != null) {
            mPriceCv.getRightEt().removeTextChangedListener(priceWatcher);
        }
    }
}
