/*
 * Shows the detail page of one investment product, identified by the product code passed in
 * through start. initViews reads the login state from the app account and requests the product
 * detail for that code. On a successful reply, showProductDetail stores the data in detailData and
 * builds the page from it: the title, rate card, explanation and activity rows, info list, time
 * block and buy button. detailData is the state the handlers share: the calculator, loan, record
 * and detail handlers do nothing while it is still null. Buying is routed by product type to
 * CheckUserInfoLogic, and this activity forwards its activity results back to that object.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.constant.Const;
import com.mironor.app.logic.CheckUserInfoLogic;
import com.mironor.app.model.Account;
import com.mironor.app.model.resp.AccountDetailRespNew;
import com.mironor.app.model.resp.ProductToDataResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.dialog.CalculatorDialog;
import com.mironor.app.ui.dialog.SafeguardDialog;
import com.mironor.app.util.ConfigUtil;
import com.mironor.app.util.FormatUtil;
import com.mironor.app.util.SwitchTypeUtil;
import com.mironor.app.widget.HtmlTextView;
import com.mironor.app.widget.ProductNewExplainRelativeLayout;
import com.mironor.app.widget.ProductNewInfoLinearLayout;
import com.mironor.app.widget.ProductNewTimeRelativeLayout;
import com.mironor.app.widget.RateTextRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailActivityNew extends TopBarActivity {

    /**
     * Views bound by ButterKnife to ids in the layout returned by getLayoutId; each is filled or
     * shown and hidden by showProductDetail and the buy-state methods.
     */
    @BindView(R.id.rl_rate)
    RelativeLayout mRlRate;
    @BindView(R.id.tv_transfer)
            TextView mTvTransfer;
    @BindView(R.id.tv_transfer_time)
            TextView mTvTransferTime;
    @BindView(R.id.tv_product_code)//项目
            TextView mTvProductCode;
    @BindView(R.id.iv_calculator)//小计算器
            ImageView mIvCalculator;
    @BindView(R.id.tv_rate_info)//利率卡数字
            TextView mTvRateInfo;
    @BindView(R.id.rl_number)//利率卡 +利率
            RelativeLayout mRlNumber;
    @BindView(R.id.iv_rain1)//小雨滴
            ImageView mIvRain1;
    @BindView(R.id.v_green2)//绿色
            View mVGreen2;
    @BindView(R.id.iv_rain2)//小雨滴
            ImageView mIvRain2;
    @BindView(R.id.iv_rain3)//小雨滴
            ImageView mIvRain3;
    @BindView(R.id.ll_explain)//条目说明
            LinearLayout mLlExplain;
    /**
     * Time block whose three text views receive the invest, accrual and transfer days; it is
     * hidden for type "M" products.
     */
    @BindView(R.id.pntrl)//时间
            ProductNewTimeRelativeLayout mPntrl;
    @BindView(R.id.ll_list)//列表
            LinearLayout mLlList;
    @BindView(R.id.tv_zquan)//债权
            TextView mTvZquan;
    @BindView(R.id.rl_zquan)//债权
            RelativeLayout mRlZquan;
    @BindView(R.id.rl_person)//人数
            RelativeLayout mRlPerson;
    @BindView(R.id.tv_person)//人数
            TextView mTvPerson;
    @BindView(R.id.tv_person_count)//人数
            TextView mTvPersonCount;
    @BindView(R.id.tv_into)//加入 投资
            TextView mTvInto;
    /**
     * Under the buy button it shows either the remaining amount or the opening time, and it is
     * hidden when neither value is usable.
     */
    @BindView(R.id.tv_amount_rest)//剩余数量
            HtmlTextView mTvAmountRest;
    /**
     * Buy button container; the sold-out state disables it and greys its background, and
     * onBuyClick checks that enabled flag.
     */
    @BindView(R.id.ll_into)//加入投资
            LinearLayout mLLInto;
    @BindView(R.id.tv_today)
            TextView mTvToday;
    @BindView(R.id.tv_tomorrow)
            TextView mTvTomorrow;
    @BindView(R.id.v_green1)
            View mVGreen1;
    @BindView(R.id.tv_today_time)//今日买入
            TextView mTvTodayTime;
    @BindView(R.id.tv_tomorrow_time)//明日计息
            TextView mTvTomorrowTime;

    /**
     * Only written by restoreRespData and saved in onSaveInstanceState; the page itself is drawn
     * from detailData.
     */
    private AccountDetailRespNew accountDetailResp;
    /**
     * Replaced in initViews by the "pCode" extra, which may be null if the extra is missing;
     * TextUtils.isEmpty treats null and "" alike, so no request is sent in either case.
     */
    private String productCode = "";
    WukongClient wukongClient = AppModule.getWukongClient();
    /**
     * Account snapshot taken once in initViews; the login checks in updateBuyState and doBuy read
     * this object rather than asking App again.
     */
    private Account account2;
    /**
     * Set only when a reply carries a non-null product detail object, so any code that reaches
     * this field non-null can call getProductDetailVo without a further check.
     */
    private AccountDetailRespNew.Data detailData;
    /**
     * Created in initViews and used both to start buy flows and to receive their activity results;
     * onActivityResult assumes it already exists.
     */
    CheckUserInfoLogic checkUserInfoLogic;
    /**
     * Stays null unless the reply has a non-empty security list; the info-row click handler checks
     * for null, so a tap then does nothing.
     */
    private SafeguardDialog safeguardDialog;

    /**
     * The "pCode" key written here must match the key read back in initViews.
     */
    public static void start(Context context, String pCode) {
        Intent intent = new Intent(context, ProductDetailActivityNew.class);
        intent.putExtra("pCode", pCode);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving a null response is allowed; restoreRespData then just reads back null.
        outState.putParcelable("resp_data", accountDetailResp);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restoreRespData runs both here and in onCreate. Its null check makes the first restore
        // win, so this second call changes nothing if onCreate already restored a value.
        restoreRespData(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        restoreRespData(savedInstanceState);
    }

    /**
     * 还原数据
     */
    private void restoreRespData(Bundle savedInstanceState) {
        // A fresh launch passes a null bundle, and nothing is restored.
        if (savedInstanceState != null) {
            if (this.accountDetailResp == null) {
                this.accountDetailResp = savedInstanceState.getParcelable("resp_data");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_new;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The generic title shown here is replaced by the product name once the detail arrives.
        setTopBarTitle(getString(R.string.product_detail));
        initBackButton();
        checkUserInfoLogic = new CheckUserInfoLogic(this);
        account2 = App.getInstance().getAccount();
        // Sets the join label right away for guests; updateBuyState later sets the label again
        // from the loaded data.
        if (!account2.isLogin()) {
            mTvInto.setText("马上加入");
        }
        productCode = getIntent().getStringExtra("pCode");
        if (!TextUtils.isEmpty(productCode)) {
            // The callback overrides only onSuccess, so a failed request leaves the page with its
            // layout defaults and detailData null.
            wukongClient.getProductDetail2(productCode, new ResponseCallback<AccountDetailRespNew>() {
                @Override
                public void onSuccess(AccountDetailRespNew accountDetailRespNew) {
                    super.onSuccess(accountDetailRespNew);
                    // Both the outer response and the inner data object must report success;
                    // otherwise nothing is drawn.
                    if (accountDetailRespNew.isSuccess()) {
                        AccountDetailRespNew.Data cd = accountDetailRespNew.getData();
                        if (cd != null && cd.isSuccess()) {
                            showProductDetail(cd);
                        }
                    }


                }
            });

        }
    }

    /**
     * Copies yields for the current product type from stored config into static Const fields,
     * which are shared by every reader of Const. For example, a "Q6" product loads
     * "product_to_data_q6" and sets only sevenValue. "T" and any unlisted type leave Const
     * unchanged, as does a missing config object; values from an earlier product then stay in
     * place.
     */
    private void loadProductConstants() {
        switch (detailData.getProductDetailVo().getProductType()) {
            case "M":
                final ProductToDataResp.ProductToData objM = ConfigUtil.getObject("product_to_data_m", ProductToDataResp.ProductToData.class);
                if (objM != null) {
                    // Only "M" sets three values (base, max and month yield); every other listed
                    // type sets one field from the base yield alone.
                    Const.fiveValue = FormatUtil.parseDouble(objM.getBaseYield());
                    Const.nineValue = FormatUtil.parseDouble(objM.getMaxYield());
                    Const.halfValue = FormatUtil.parseDouble(objM.getMonthYield());
                }
                break;
            case "Q3":
                final ProductToDataResp.ProductToData objQ3 = ConfigUtil.getObject("product_to_data_q3", ProductToDataResp.ProductToData.class);
                if (objQ3 != null) {
                    Const.sixValue = FormatUtil.parseDouble(objQ3.getBaseYield());
                }
                break;
            case "Q6":
                final ProductToDataResp.ProductToData objQ6 = ConfigUtil.getObject("product_to_data_q6", ProductToDataResp.ProductToData.class);
                if (objQ6 != null) {
                    Const.sevenValue = FormatUtil.parseDouble(objQ6.getBaseYield());
                }
                break;
            case "Q9":
                final ProductToDataResp.ProductToData objQ9 = ConfigUtil.getObject("product_to_data_q9", ProductToDataResp.ProductToData.class);
                if (objQ9 != null) {
                    Const.eightValue = FormatUtil.parseDouble(objQ9.getBaseYield());
                }
                break;
            // "Y" and "Y12" share one config key and one Const field; doBuy groups them the same
            // way.
            case "Y":
            case "Y12":
                final ProductToDataResp.ProductToData objY = ConfigUtil.getObject("product_to_data_y", ProductToDataResp.ProductToData.class);
                if (objY != null) {
                    Const.nineValueAlt = FormatUtil.parseDouble(objY.getBaseYield());
                }
                break;
            case "Y24":
                final ProductToDataResp.ProductToData objY24 = ConfigUtil.getObject("product_to_data_y24", ProductToDataResp.ProductToData.class);
                if (objY24 != null) {
                    Const.tenValue = FormatUtil.parseDouble(objY24.getBaseYield());
                }
                break;
            case "Y36":final ProductToDataResp.ProductToData objY36 = ConfigUtil.getObject("product_to_data_y36", ProductToDataResp.ProductToData.class);
                if (objY36 != null) {
                    Const.elevenHalfValue = FormatUtil.parseDouble(objY36.getBaseYield());
                }
                break;
                case "Y48":final ProductToDataResp.ProductToData objY48 = ConfigUtil.getObject("product_to_data_y48", ProductToDataResp.ProductToData.class);
                if (objY48 != null) {
                    Const.twelveValue = FormatUtil.parseDouble(objY48.getBaseYield());
                }
                break;
            case "T":// 特卖
                break;
        }
    }

    /**
     * Returns without touching the views when the detail object is null, so detailData keeps its
     * old value in that case.
     */
    private void showProductDetail(AccountDetailRespNew.Data cd) {
        if (cd.getProductDetailVo() != null) {
            detailData = cd;
            setTopBarTitle(detailData.getProductDetailVo().getProductName());
            // The Const values must be loaded from the product type after detailData is set,
            // because loadProductConstants reads the type through that field.
            loadProductConstants();
            addRateView(cd);
            AccountDetailRespNew.Data.ProductDetailVoEntity vo = cd.getProductDetailVo();
            //项目和期
            mTvProductCode.setText("第" + vo.getProductPackageCode() + "期");
            //条目说明
            if (vo.getExtraInfoList() != null && vo.getExtraInfoList().size() > 0) {
                // A single row holds all extra-info entries without an arrow. Each visible
                // activity below gets its own row with an arrow and a click target.
                ProductNewExplainRelativeLayout view = new ProductNewExplainRelativeLayout(activity);
                view.addExplains(vo.getExtraInfoList());
                view.hideArrow();
                mLlExplain.addView(view);
            }
            //活动
            if (vo.getActivityInfoList() != null && vo.getActivityInfoList().size() > 0) {
                for (final AccountDetailRespNew.Data.ProductDetailVoEntity.ActivityInfoListEntity activityInfo : vo.getActivityInfoList()) {
                    // Activities are skipped when hidden or unnamed, so a list of only such
                    // entries adds no rows.
                    if (activityInfo.isShow() && !TextUtils.isEmpty(activityInfo.getActivityName())) {
                        ProductNewExplainRelativeLayout view = new ProductNewExplainRelativeLayout(activity);
                        view.showArrow();
                        view.getIvExplain().setImageResource(R.drawable.ic_activity);
                        view.getTvItemExplain().setText(activityInfo.getActivityName());
                        view.getRlItemExplain().setOnClickListener(new View.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(View v) {
                                VdsAgent.onClick(this, v);
                                if (!TextUtils.isEmpty(activityInfo.getRedirectUrl())) {
                                    // The resolved URL gets a "{token}" path segment: after
                                    // "/atv/" if present, otherwise after "/weixin/". For example,
                                    // ".../atv/spring" becomes ".../atv/{token}/spring". A URL
                                    // with neither segment is opened unchanged, because replace
                                    // finds nothing.
                                    String url = WukongClient.resolveUrl(activityInfo.getRedirectUrl());
                                    if (url.contains("/atv/")) {
                                        String modifiedUrl = url.replace("/atv/", "/atv/{token}/");
                                        BannerWebActivity.start(activity, modifiedUrl, false, false);
                                    } else {
                                        String modifiedUrl = url.replace("/weixin/", "/weixin/{token}/");
                                        BannerWebActivity.start(activity, modifiedUrl, false, false);
                                    }
                                }


                            }
                        });
                        mLlExplain.addView(view);
                    }
                }
            }

            //列表
            addInfoList(cd);
            //时间
            mPntrl.getTvTodayTime().setText(vo.getInvestDay());
            // These three texts are set even for "M" products; the block is simply hidden right
            // after.
            mPntrl.getTvTomorrowTime().setText(vo.getAccrualDay());
            mPntrl.getTvTransferTime().setText(vo.getTransferDay());
            if (cd.getProductDetailVo().getProductType().equals("M")) {
                mPntrl.setVisibility(View.GONE);
            }
            //债权
            mTvZquan.setText(cd.getShowLoanName());
            //人数
            mTvPerson.setText(cd.getShowRecorName());
            // The record row is shown only for the exact value "T"; null, "" and any other value
            // hide it.
            if (!TextUtils.isEmpty(cd.getShowInvestRecord()) && cd.getShowInvestRecord().equals("T")) {
                mRlPerson.setVisibility(View.VISIBLE);
            } else {
                mRlPerson.setVisibility(View.GONE);
            }
            // getCount is formatted with %s, so the count appears exactly as its string form; a
            // null count would show as "null".
            mTvPersonCount.setText(String.format("累计加入%s人", cd.getCount()));
            // 安全保障
            if(cd.getSecurityList()!=null&&cd.getSecurityList().size()>0){
                safeguardDialog = new SafeguardDialog();
                safeguardDialog.setSecurityItems(cd.getSecurityList());
            }
            // 特卖隐藏小计算器
            if (cd.getProductDetailVo().getProductType().equals("T")) {
                mIvCalculator.setVisibility(View.GONE);
            }

            // 加入状态
            updateBuyState(cd.getProductDetailVo().getProductType());
        }
    }

    /**
     * The rate card is chosen by the first letter of the product code, not by the product type
     * used elsewhere. "Q" and "Y" show the base yield alone, "M" shows the base and max profit,
     * and "T" shows the base and extra profit. Any other prefix adds an empty rate view.
     */
    private void addRateView(AccountDetailRespNew.Data cd) {
        final RateTextRelativeLayout view = new RateTextRelativeLayout(activity);
        if (cd.getProductDetailVo().getProductCode().startsWith("Q") || cd.getProductDetailVo().getProductCode().startsWith("Y")) {
            view.setQuarterYear(cd.getProductDetailVo().getBaseYields());
        } else if (cd.getProductDetailVo().getProductCode().startsWith("M")) {
            view.showMinusRate(cd.getProductDetailVo().getBaseYields(), cd.getProductDetailVo().getMaxProfit());
        } else if (cd.getProductDetailVo().getProductCode().startsWith("T")) {
            view.showPlusRate(cd.getProductDetailVo().getBaseYields(), cd.getProductDetailVo().getExtraProfit());
        }
        mRlNumber.addView(view);
    }

    private void addInfoList(AccountDetailRespNew.Data cd) {
        // Clearing first means a repeated call rebuilds the list instead of appending duplicates.
        mLlList.removeAllViews();
        final List<String> titleList = new ArrayList<>();
        titleList.add(cd.getTitle1());
        titleList.add(cd.getTitle2());
        titleList.add(cd.getTitle3());
        titleList.add(cd.getTitle4());
        final List<String> contentList = new ArrayList<>();
        contentList.add(cd.getContent1());
        contentList.add(cd.getContent2());
        contentList.add(cd.getContent3());
        contentList.add(cd.getContent4());
        // The four title/content pairs are matched by index, and a pair is shown only when both
        // parts are non-empty. For example, a title without content is dropped entirely.
        for (int i = 0; i < titleList.size(); i++) {
            String titleS = titleList.get(i);
            String contentS = contentList.get(i);
            if (!TextUtils.isEmpty(titleS) && !TextUtils.isEmpty(contentS)) {
                ProductNewInfoLinearLayout view = new ProductNewInfoLinearLayout(activity);

                if (!TextUtils.isEmpty(titleS)) {
                    // A title containing "*" gets a question icon only when isShowAlert is "T".
                    // The final character is then removed, so "Guarantee*" shows as "Guarantee".
                    // Tapping that row opens the safeguard dialog.
                    if (titleS.contains("*") && cd.getIsShowAlert().equals("T")) {
                        int len = titleS.length();
                        titleS = titleS.substring(0, len - 1);
                        view.getIvQuestion().setVisibility(View.VISIBLE);
                        view.setOnItemClick(new ProductNewInfoLinearLayout.OnItemClick() {
                            @Override
                            public void onItemClicked() {
                                // The isAdded check keeps a second tap from showing the same
                                // dialog fragment again while it is still attached.
                                if (safeguardDialog != null && (!safeguardDialog.isAdded())) {
                                    safeguardDialog.show(getSupportFragmentManager());
                                }
                            }
                        });
                    } else {
                        view.getIvQuestion().setVisibility(View.GONE);
                    }
                    view.getTvInfoTitle().setText(titleS);
                }
                if (!TextUtils.isEmpty(contentS)) {
                    view.getTvInfoContent().setText(contentS);
                }
                mLlList.addView(view);
            }
        }
        //添加最后一列
        if (!TextUtils.isEmpty(cd.getShowRaiseTime()) && cd.getShowRaiseTime().equalsIgnoreCase("T")) {
            ProductNewInfoLinearLayout view = new ProductNewInfoLinearLayout(activity);
            view.getIvQuestion().setVisibility(View.GONE);
            view.getTvInfoTitle().setText("募集时间");
            if (!TextUtils.isEmpty(cd.getShowRaiseTime()) && !cd.getShowRaiseTime().equalsIgnoreCase("F")) {
                view.getTvInfoContent().setText(cd.getRaiseDesc());
            } else {
                view.getTvInfoContent().setText("");
            }
            mLlList.addView(view);
        }

    }

    @OnClick(R.id.iv_calculator)
    public void onCalculatorClick(View view) {
        // The calculator needs the loaded detail; taps made before the reply arrives are ignored.
        if (detailData != null && detailData.getProductDetailVo() != null) {
            if (!detailData.getProductDetailVo().getProductType().equals("T")) {
                // Regular products pass the period months and duration code, both parsed from the
                // product type, together with the user's extra profit.
                final CalculatorDialog dlg = CalculatorDialog.newInstance(
                        SwitchTypeUtil.parsePeriodMonths(detailData.getProductDetailVo().getProductType()),
                        SwitchTypeUtil.parseDurationCode(detailData.getProductDetailVo().getProductType()),
                        detailData.getUserExtraProfit()
                );
                dlg.show(getSupportFragmentManager());
            } else {// 特卖
                try {
                    // Special sales pass their own numbers instead: the base yield "8.5" and time
                    // length "30" become 8.5 and 30. A value that does not parse throws, is
                    // caught, and no dialog is shown.
                    final CalculatorDialog dlg = CalculatorDialog.newInstance(
                            Double.parseDouble(detailData.getProductDetailVo().getBaseYields()), Integer.parseInt(detailData.getProductDetailVo().getTimeLong()), detailData.getUserExtraProfit());
                    dlg.show(getSupportFragmentManager());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnClick(R.id.ll_into)
    public void onBuyClick(View view) {
        // The sold-out state disables this view, so doBuy runs only while buying is open or
        // the green channel is shown.
        if (view.isEnabled()) {
            doBuy();
        }
    }

    @OnClick(R.id.rl_zquan)
    public void onZquanClick(View view) {
        // Both web pages open only when their URL in the detail is non-empty.
        if (detailData != null && !TextUtils.isEmpty(detailData.getShowLoanUrl())) {
            BannerWebActivity.start(activity, detailData.getShowLoanUrl(), false, false);
        }
    }

    @OnClick(R.id.rl_person)
    public void onPersonClick(View view) {
        if (detailData != null && !TextUtils.isEmpty(detailData.getShowRecordUrl())) {
            BannerWebActivity.start(activity, detailData.getShowRecordUrl(), false, false);
        }
    }

    @OnClick(R.id.ll_detail)
    public void onDetailClick(View view) {
        if (detailData != null) {
            // Unlike the calculator, this handler checks only detailData, relying on
            // showProductDetail never storing a detail without its product object.
            ProductWebDetailActivity.start(activity,
                    SwitchTypeUtil.parsePeriodMonths(detailData.getProductDetailVo().getProductType()),
                    SwitchTypeUtil.parseDurationCode(detailData.getProductDetailVo().getProductType()));
        }
    }

    /**
     * Guests always see the join label and no amount line, whatever the product state. Logged-in
     * users get the invest label, and the state of the type decides the rest; the "M" branch
     * additionally supports a green-channel state.
     */
    public void updateBuyState(String type) {
        if (account2.isLogin()) {
            mTvInto.setText("马上投资");
            if (!(TextUtils.isEmpty(type)) && "M".equals(type)) {
                updateMProductState();
            } else {
                updateNonMProductState();
            }

        } else {
            mTvInto.setText("马上加入");
            mTvAmountRest.setVisibility(View.GONE);
        }
    }

    private void updateMProductState() {
        // For "M" products, isShow "T" means buying is open. If it is not open, isShowGreen "T"
        // keeps the button enabled under a green-channel label. Otherwise the button is disabled
        // as sold out and greyed with the opaque colour 0xffdddddd.
        if (detailData.getProductDetailVo().getIsShow().equals("T")) { //进行中
            mLLInto.setEnabled(true);
            mTvAmountRest.setVisibility(View.VISIBLE);
            // In both methods, the value "F" is treated as "no value", the same as empty:
            // remaining amount "5000" shows as the amount line with 5000 in it, while "F" hides
            // the line.
            if (!TextUtils.isEmpty(detailData.getProductDetailVo().getRestAmount()) && !(detailData.getProductDetailVo().getRestAmount().equals("F"))) {
                mTvAmountRest.setText("剩余" + detailData.getProductDetailVo().getRestAmount() + "元");
            } else {
                mTvAmountRest.setVisibility(View.GONE);
            }
        } else {
            if (detailData.getProductDetailVo().getIsShowGreen().equals("T")) {
                mTvInto.setText("绿色通道");
                mLLInto.setEnabled(true);
                mTvAmountRest.setVisibility(View.GONE);
            } else {
                mTvInto.setText("已抢光");
                mLLInto.setEnabled(false);
                mLLInto.setBackgroundColor(0xffdddddd);
                mTvAmountRest.setVisibility(View.VISIBLE);
                // The sold-out line shows the start time followed by the opening label, and it is
                // hidden when the start time is empty or "F".
                if (!TextUtils.isEmpty(detailData.getProductDetailVo().getStartTime()) && !(detailData.getProductDetailVo().getStartTime().equals("F"))) {
                    mTvAmountRest.setText(detailData.getProductDetailVo().getStartTime() + " 开放");
                } else {
                    mTvAmountRest.setVisibility(View.GONE);
                }
            }


        }

    }

    /**
     * Same rules as the "M" method, but there is no green-channel state, and the amount line's
     * visibility is only ever hidden here, never set back to visible.
     */
    private void updateNonMProductState() {
        if (detailData.getProductDetailVo().getIsShow().equals("T")) {
            mLLInto.setEnabled(true);
            if (!TextUtils.isEmpty(detailData.getProductDetailVo().getRestAmount()) && !(detailData.getProductDetailVo().getRestAmount().equals("F"))) {
                mTvAmountRest.setText("剩余" + detailData.getProductDetailVo().getRestAmount() + "元");
            } else {
                mTvAmountRest.setVisibility(View.GONE);
            }

        } else {
            mTvInto.setText("已抢光");
            mLLInto.setEnabled(false);
            mLLInto.setBackgroundColor(0xffdddddd);
            if (!TextUtils.isEmpty(detailData.getProductDetailVo().getStartTime()) && !(detailData.getProductDetailVo().getStartTime().equals("F"))) {
                mTvAmountRest.setText(detailData.getProductDetailVo().getStartTime() + " 开放");
            } else {
                mTvAmountRest.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Guests are sent to phone entry before anything else. Logged-in users need the detail and the
     * check logic to exist; if either is missing, only an error is logged.
     */
    protected void doBuy() {
        if (account2.isLogin()) {
            if (detailData != null && checkUserInfoLogic != null) {
                // Each product type maps to a fixed pair of codes for the check logic: "M" uses
                // the packet check with 10, the "Q" types use 20 with 22, 24 or 26, and the "Y"
                // types use 30 with 28 to 34. "T" builds a special-sale object instead. An
                // unlisted type does nothing.
                switch (detailData.getProductDetailVo().getProductType()) {
                    case "M":
                        checkUserInfoLogic.checkWithPacket(10,
                                detailData.getProductDetailVo().getProductPackageCode(), detailData.getProductDetailVo().getIsShow());
                        break;
                    case "Q3":
                        buyWithTypeCode(20, 22);
                        break;
                    case "Q6":
                        buyWithTypeCode(20, 24);
                        break;
                    case "Q9":
                        buyWithTypeCode(20, 26);
                        break;
                    case "T":
                        // Only the base yield, the remaining amount and the time length are filled
                        // in; every other field is an empty string.
                        final SpecialSaleResp.SpecialVo sv = new SpecialSaleResp.SpecialVo(detailData.getProductDetailVo().getBaseYields(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                detailData.getProductDetailVo().getRestAmount(),
                                "",
                                "",
                                "",
                                detailData.getProductDetailVo().getTimeLong(),
                                "",
                                "",
                                "",
                                "",
                                "");
                        checkUserInfoLogic.checkSpecial(50, detailData.getProductDetailVo().getProductName(),
                                detailData.getProductDetailVo().getProductCode(), detailData.getProductDetailVo().getProductPackageCode(),
                                sv);
                        break;
                    case "Y":
                    case "Y12":
                        buyWithTypeCode(30, 28);
                        break;
                    case "Y24":
                        buyWithTypeCode(30, 30);
                        break;
                    case "Y36":
                        buyWithTypeCode(30, 32);
                        break;
                    case "Y48":
                        buyWithTypeCode(30, 34);
                        break;
                }
            } else {
                Log.e("ProductDetail", "mSVNull");
            }
        } else {
            try {
                openActivity(InputPhoneActivity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the package code and the isShow flag of the loaded product along with the two codes,
     * so detailData must already be set.
     */
    public void buyWithTypeCode(int typeCode, int periodCode) {
        checkUserInfoLogic.checkWithPacketCode(typeCode, periodCode,
                detailData.getProductDetailVo().getProductPackageCode(), detailData.getProductDetailVo().getIsShow());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so that CheckUserInfoLogic can continue the flows it started; this
        // runs for every request code.
        checkUserInfoLogic.onResult(requestCode, resultCode, data);
    }
}
