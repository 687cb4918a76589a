package com.mironor.app.net;

import android.os.Handler;
import android.text.TextUtils;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.mironor.app.App;
import com.mironor.app.event.TokenDueEvent;
import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.AccountDetailResp;
import com.mironor.app.model.resp.AccountDetailRespNew;
import com.mironor.app.model.resp.BankListResp;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.CaluateSpecialAmountResp;
import com.mironor.app.model.resp.CheckAjaxUserInfoResp;
import com.mironor.app.model.resp.CheckBranchCompleteResp;
import com.mironor.app.model.resp.CheckIdCardNameResp;
import com.mironor.app.model.resp.CheckUserInfoResp;
import com.mironor.app.model.resp.ConfirmCashResp;
import com.mironor.app.model.resp.EarningDetailResp;
import com.mironor.app.model.resp.ExpireHandlePageResp;
import com.mironor.app.model.resp.FundsFlowDetailResp;
import com.mironor.app.model.resp.FundsFlowResp;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.model.resp.LoanInfoResp;
import com.mironor.app.model.resp.LoginResp;
import com.mironor.app.model.resp.MessageReadResp;
import com.mironor.app.model.resp.MessageResp;
import com.mironor.app.model.resp.PayOrderResp;
import com.mironor.app.model.resp.PayWeixinResp;
import com.mironor.app.model.resp.PrivilegeCapitalDetailResp;
import com.mironor.app.model.resp.PrivilegeProfitDetailResp;
import com.mironor.app.model.resp.ProductAmountToData;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.model.resp.ProductToDataRespNew;
import com.mironor.app.model.resp.RedeemList;
import com.mironor.app.model.resp.RegisterResp;
import com.mironor.app.model.resp.RegisterSetNewPwdResp;
import com.mironor.app.model.resp.SendViliCodeResp;
import com.mironor.app.model.resp.SmallPayOrderResp;
import com.mironor.app.model.resp.SmallPayResp;
import com.mironor.app.model.resp.SmsCodeResp;
import com.mironor.app.model.resp.SpecialSaleResp;
import com.mironor.app.model.resp.StartPicPesp;
import com.mironor.app.model.resp.SubscribeCashResp;
import com.mironor.app.model.resp.TransferLoanInfoResp;
import com.mironor.app.model.resp.UpdateResp;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.model.resp.TicketCouponsResp;
import com.mironor.app.model.resp.UserCouponsResp;
import com.mironor.app.model.resp.UserInfoResp;
import com.mironor.app.model.resp.UserSettingInfoResp;
import com.mironor.app.model.resp.VerifyMobileResp;
import com.mironor.app.model.resp.VoteResp;
import com.mironor.app.ui.activity.TokenDueActivity;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

/**
 * Wraps WukongApi and raw OkHttp GETs. It adds the user's token where an endpoint needs one and
 * turns both libraries' callbacks into ResponseCallback calls.
 */
public class WukongClient {

    private App app = App.getInstance();

    private WukongApi api;

    /**
     * One client per WukongClient, reused by every okGet, so connections can be shared between
     * those calls.
     */
    private final OkHttpClient httpClient = new OkHttpClient();

    /**
     * Gets base url.
     *
     * @return the base url
     */
    public String getBaseUrl() {
        // Used as the Retrofit endpoint; the relative paths in WukongApi are resolved against it.
        // "wukong.server" points all clients at the API stand-in (stubs/com/mironor/stub/ApiServer)
        if (System.getProperty("wukong.server") != null) return System.getProperty("wukong.server");
        return  "https://api.finance.example/app";
    }

    /**
     * Gets h 5 base url.
     *
     * @return the h 5 base url
     */
    public static String getH5BaseUrl() {
        // No trailing slash; resolveUrl relies on relative paths starting with "/".
        String server = System.getProperty("wukong.server");
        if (server != null) return server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        return "https://m.finance.example";
    }

    // Relative paths are prefixed with the H5 base url; known hosts and absolute urls are kept
    public static String resolveUrl(final String url) {

        // Both null and empty input yield "", never null.
        if(!TextUtils.isEmpty(url)){

            if(!url.contains("http://test3.finance.example")
                    && !url.contains("https://m.finance.example")
                    && !url.contains("https://beta.finance.example")
                    && !url.startsWith("http")){
                return getH5BaseUrl() + url;
            } else {
                return url;
            }
        } else {
            return "";
        }
    }

    public WukongClient() {
        // The endpoint is read once, here. Changing what getBaseUrl() returns has no effect on a
        // client that is already built.
        api = new RestAdapter.Builder().setEndpoint(getBaseUrl()).setLogLevel(RestAdapter.LogLevel.BASIC)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String msg) {
                        Timber.d(msg);
                    }
                })
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The interceptor runs for every Retrofit request, so these headers,
                        // including the channel lookup, are added and evaluated on each call.
                        request.addHeader("Keep-Alive","300");
                        request.addHeader("platform","android");
                        request.addHeader("WK-Platform","android");
                        request.addHeader("WK-Version", "52");
                        request.addHeader("WK-Channel", AppUtil.getUmengChannel(app));

                    }
                })
                .build().create(WukongApi.class);
    }

    public void  okGet(final String url, final ResponseCallback responseCallback,final  OkResponseConverter converter) {
        // This bypasses the RestAdapter, so none of the interceptor headers are added. The url
        // must be absolute, not relative to getBaseUrl(); resolveUrl can build one from a relative
        // path.
        Request  req = new Request.Builder().get().url(url).build();
        // enqueue returns at once, and results arrive through OkCallbackWrapper.
        httpClient.newCall(req).enqueue( toOkCallback(responseCallback, converter));

    }

    public void getStartPic(ResponseCallback<StartPicPesp> responseCallback){
        api.startPic(toRetrofitCallback(responseCallback));
    }

    /**
     * 微信支付.
     *
     * @param orderNo the order no
     * @param sum           amount
     */
    //微信支付
    public void weixinPay(String orderNo, double sum, ResponseCallback<PayWeixinResp> responseCallback){
        // The amount is sent as Java's double text: 100 becomes "100.0" and 88.5 stays "88.5".
        api.weixinPay(getToken(), orderNo, String.valueOf(sum), toRetrofitCallback(responseCallback));
    }

    /**
     * 获取转让信息.
     *
     * @param responseCallback the response callback
     */
    //转让信息
    public void getTransferLoanInfo(ResponseCallback<TransferLoanInfoResp> responseCallback){
        api.getLoaInfo(toRetrofitCallback(responseCallback));
    }


    /**
     * All project.
     *
     * @param responseCallback the response callback
     */
    //获取 所有产品
    public void getProductMoreData(ResponseCallback<ProductToDataRespNew> responseCallback){
        // The login state is read at call time. Logged-in users go through the overload that
        // carries the token, and guests use the variant without it.
        if (App.getInstance().getAccount().isLogin()) {
            api.getProductMoreData(getToken(), toRetrofitCallback(responseCallback));
        }else {
            api.getProductMoreData(toRetrofitCallback(responseCallback));
        }
    }

    /**
     * 新人专享.
     *
     * @param responseCallback the response callback
     */
    //新人专享
    public void getCaluateSpecialAmount(ResponseCallback<CaluateSpecialAmountResp> responseCallback){
        api.getCaluateSpecialAmount(getToken(), toRetrofitCallback(responseCallback));
    }

    //一键转投
    public void forwardSpecial(String productId, ResponseCallback<BaseResp> responseCallback){
        api.forwardSpecial(getToken(), productId, toRetrofitCallback(responseCallback));
    }

    /**
     * Select account.
     *
     * @param loanId the loan id
     * @param responseCallback the response callback
     */
    //账户详情  新
    public void  selectAccount(String loanId, ResponseCallback<BaseResp> responseCallback){
        api.selectAccount(getToken(), loanId, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets bank list.
     *
     * @param responseCallback the response callback
     */
    //获取银行列表
    public void getBankList(ResponseCallback<BankListResp> responseCallback){
        api.getBankList( toRetrofitCallback(responseCallback));
    }

    /**
     * Gets special sale.
     *
     * @param isLogin          the is login
     * @param responseCallback the response callback
     */
    //新人专享
    public void getSpecialSale(boolean isLogin,ResponseCallback<SpecialSaleResp> responseCallback){
        if(isLogin){
            // Here the caller supplies the login state, unlike getProductMoreData, which reads it
            // from the user.
            api.getSpecialSale(getToken(), toRetrofitCallback(responseCallback));
        } else {
            api.getSpecialSaleWithoutLogin( toRetrofitCallback(responseCallback));
        }
    }

    /**
     * Xutou reward index.
     *
     * @param responseCallback the response callback
     */
    //悬投赠息-首页信息
    public void getXutouRewardIndex(ProgressRespCallback<VoteResp> responseCallback){
        api.xutouRewardIndex(getToken(), toRetrofitCallback(responseCallback));
    }

    /**
     * Confirm xutou reward.
     *
     * @param type    the type
     * @param message the message
     */
    //悬投赠息-确认赠息
    public void confirmXutouReward(String type, String message, ProgressRespCallback<BaseResp> responseCallback){
        api.xutouRewardConfrim(getToken(), type, message, toRetrofitCallback(responseCallback));
    }

    /**
     * Check branch complete.
     *
     * @param responseCallback the response callback
     */
    //是否需要开户
    public void checkBranchComplete(ResponseCallback<CheckBranchCompleteResp> responseCallback){
        api.checkBranchComplete(getToken(), toRetrofitCallback(responseCallback));
    }

    /**
     * Complete branch.
     *
     * @param realname          the realname
     * @param idcard            the idcard
     * @param address           the address
     * @param focus             the focus
     * @param responseCallback the response callback
     */
    //开户
    public void completeBranch(String realname,String idcard,String address,String focus, ProgressRespCallback<BaseResp> responseCallback){
        api.completeBranch(getToken(), realname, idcard, address, focus, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets expire handle page.
     *
     * @param status           the status
     * @param responseCallback the response callback
     */
    //获取付款处理
    public void getExpireHandlePage(String status, ProgressRespCallback<ExpireHandlePageResp> responseCallback){
        api.expireHandlePage(getToken(), status,  toRetrofitCallback(responseCallback));
    }

    /**
     * Expire handle.
     *
     * @param status           the status
     * @param id               the id
     * @param responseCallback the response callback
     */
    //付款处理
    public void expireHandle(String status, String id, ResponseCallback<BaseResp> responseCallback){
        api.expireHandle(getToken(), status, id,  toRetrofitCallback(responseCallback));
    }

    /**
     * 查看产品最小投资金额.
     *
     * @param productCode the product code
     * @param responseCallback the response callback
     */
    //新版查看产品最小投资金额
    public void getProductAmount(String productCode, String loanId, ResponseCallback<ProductAmountToData> responseCallback){
      api.getProductAmountToData(getToken(),productCode,loanId, toRetrofitCallback(responseCallback));
    }

    /**
     * 查看所有计划.
     *
     * @param productId        the product id
     * @param responseCallback the response callback
     */
    public void getProductData(String productId, ResponseCallback<ProductDataNewResp> responseCallback){
        if (App.getInstance().getAccount().isLogin()) {
            api.getProductData(getToken(), productId, toRetrofitCallback(responseCallback));
        }else {
            api.getProductData(productId, toRetrofitCallback(responseCallback));
        }

    }

    /**
     * 查看账户详情.
     *
     * @param prodModule       the prod module
     * @param productId        the product id
     * @param responseCallback the response callback
     */
    //账户详情
    public void getProductDetail(int prodModule, int productId, ResponseCallback<AccountDetailResp> responseCallback){
        // A productId of 0 selects lookup by period code from prodModule. Any non-zero id is
        // looked up by term code, and an id outside productTermCode's table sends "".
        if (productId == 0) {
            api.getProductDetail(periodTypeCode(prodModule), toRetrofitCallback(responseCallback));
        } else {
            api.getProductDetail(productTermCode(productId), toRetrofitCallback(responseCallback));
        }
    }


    /**
     * 新账户详情.
     *
     * @param prodCode         the prod code
     * @param responseCallback the response callback
     */
    //新账户详情
    public void getProductDetail2(String prodCode, ResponseCallback<AccountDetailRespNew> responseCallback) {
        if (App.getInstance().getAccount().isLogin()) {
            api.getProductDetail2(getToken(), prodCode ,toRetrofitCallback(responseCallback));
        }else {
            api.getProductDetail2(prodCode, toRetrofitCallback(responseCallback));
        }
    }


    /**
     * Check user info.
     * @param custAgrNo         the custAgrNo 用户签约协议号
     * @param responseCallback the response callback
     */
    //是否需要上传风险承受能力测试
    public void checkUserInfo(String custAgrNo,ResponseCallback<CheckUserInfoResp> responseCallback){
        api.checkUserInfo(getToken(), custAgrNo, toRetrofitCallback(responseCallback));
    }

    /**
     * Save ajax user risk.
     *
     * @param responseCallback the response callback
     */
    //风险承受能力测试
    public void saveAjaxUserRisk(ResponseCallback<BaseResponse> responseCallback){
        api.saveAjaxUserRisk(getToken(),  toRetrofitCallback(responseCallback));
    }

    /**
     * User opinion.
     *  @param consistentOpinion the consistent opinion
     * @param responseCallback the response callback
     */
//用户意见确认
    public void userOpinion(String consistentOpinion,ResponseCallback<BaseResponse> responseCallback){
        api.userOpinion(getToken(), consistentOpinion, toRetrofitCallback(responseCallback));
    }

    /**
     * 确认缴款.
     *
     * @param bankCardNo       the bank card no
     * @param amount           the amount
     * @param payPwd           the pay pwd
     * @param prodCode         the prod code
     * @param isMask           the is mask
     * @param mobile           the mobile
     * @param custAgrNo the custAgrNo
     * @param fundAgtNo the funAgtNo
     * @param productCode the productCode
     * @param responseCallback the response callback
     */
//确认缴款
    public void confirmCash(String bankCardNo,double amount,String payPwd,String prodCode,
                            String isMask,String mobile,String custAgrNo,String fundAgtNo,
                            String productCode, ResponseCallback<ConfirmCashResp> responseCallback) {
        // The amount goes out as double text, e.g. 2000 becomes "2000.0".
        api.confirmCash(getToken(), bankCardNo, String.valueOf(amount), payPwd, prodCode, isMask, mobile, custAgrNo, fundAgtNo,
                productCode, toRetrofitCallback(responseCallback));
    }

    /**
     * 获取认购/申购费用.
     *
     * @param periodType1 周期类型 - 活期时为空
     * @param prodCode the prodCode
     * @param responseCallback the response callback
     */
    //获取认购/申购费用
    public void getSubscribeCashInfo(int periodType1,String prodCode, ResponseCallback<SubscribeCashResp> responseCallback){
        // The period type goes through periodTypeCode, so an unmatched value is sent as "T", not
        // as an empty string.
        api.getSubscribeCashInfo(getToken(),periodTypeCode(periodType1), prodCode, toRetrofitCallback(responseCallback));
    }

    /**
     * Reset wk date redeem.
     *
     * @param id               the id
     * @param responseCallback the response callback
     */
    //物理赎回
    public void resetWkDateRedeem(String id, ProgressRespCallback<BaseResp> responseCallback){
        api.resetWkDateRedeem(getToken(), id, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets wk date redeem list.
     *
     * @param periodType1      the period type
     * @param prodModule       the prod module
     * @param responseCallback the response callback
     */
    //获取 可赎回月份列表
    public void getWkDateRedeemList(int periodType1, int prodModule, ToastRespCallback<RedeemList> responseCallback){
        // Unlike the other period parameters, these are sent as raw numbers, not through
        // periodTypeCode. For example, 30 goes out as "30", not "Y".
        api.getWkDateRedeemList(getToken(), String.valueOf(periodType1), String.valueOf(prodModule), toRetrofitCallback(responseCallback));
    }

    /**
     * Send vili code.
     *
     * @param responseCallback the response callback
     */
    //获取校验短信验证码
    public void sendViliCode(ProgressRespCallback<SendViliCodeResp> responseCallback){
        api.sendViliCode(getToken(), toRetrofitCallback(responseCallback));
    }

    /**
     * Modify funds flow bank card info.
     *
     * @param userBankCard     the user bank card
     * @param responseCallback the response callback
     */
    //修改银行卡信息
    public void modifyFundsFlowBankCardInfo(UserBankCard userBankCard, ResponseCallback<BaseResponse> responseCallback){
        api.modifyFundsFlowBankCardInfo(getToken(), toParamMap(userBankCard), toRetrofitCallback(responseCallback));
    }

    /**
     * Gets default bank card info.
     *
     * @param responseCallback the response callback
     */
    //获取默认银行卡信息
    public void getDefaultBankCardInfo(ResponseCallback<UserBankCardResp> responseCallback){
        // Same endpoint as getBankCardInfo, with the uid fixed to "0".
        api.getBankCardNoInfo(getToken(), "0", toRetrofitCallback(responseCallback));
    }

    /**
     * Gets funds flow.
     *
     * @param periodType1 the period type 1
     * @param currentPage      the current page
     * @param pageSize         the page size
     * @param responseCallback the response callback
     */
    //资金流水
    public void getFundsFlow(int periodType1, int currentPage, int pageSize, ResponseCallback<FundsFlowResp> responseCallback){
        // Paging values are sent as decimal text, e.g. page 1 with size 20 becomes "1" and "20".
        api.getFundsFlow(getToken(), periodTypeCode(periodType1), String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    //资金流水详情
    public void getFundsFlowDetail(String productType, String id, ResponseCallback<FundsFlowDetailResp> responseCallback){
        api.getFundsFlowDetail(getToken(), productType, id, toRetrofitCallback(responseCallback));
    }

    /**
     * Find login password.
     *
     * @param mobile           the mobile
     * @param newPwd           the new pwd
     * @param identityCard     the identity card
     * @param realname         the realname
     * @param responseCallback the response callback
     */
    //找回 登录密码
    public void findLoginPassword(String mobile,String newPwd,String identityCard,String realname,ResponseCallback<BaseResp> responseCallback){
        api.findLoginPassword(mobile, newPwd, identityCard, realname, toRetrofitCallback(responseCallback));
    }

    /**
     * Auth id card name.
     *
     * @param idCard           the id card
     * @param name             the name
     * @param responseCallback the response callback
     */
    //验证身份证号和姓名
    public void authIdCardName(String idCard, String name, ResponseCallback<CheckIdCardNameResp> responseCallback){
        api.authIdCardName(getToken(), idCard, name, toRetrofitCallback(responseCallback));
    }

    /**
     * Check ajax user info.
     *
     * @param responseCallback the response callback
     */
    //检查是否需要上传风险承受能力
    public void checkAjaxUserInfo(ResponseCallback<CheckAjaxUserInfoResp> responseCallback){
        api.checkAjaxUserInfo(getToken(), toRetrofitCallback(responseCallback));
    }

    /**
     * Find pay password.
     *
     * @param code             the code
     * @param bankCardNo       the bank card no
     * @param realname         the realname
     * @param idCard           the id card
     * @param responseCallback the response callback
     */
    //找回支付密码
    public void findPayPassword(String code,String bankCardNo,String realname,String idCard,ResponseCallback<BaseResp> responseCallback){
        // The API takes realname and idCard before code and bankCardNo, which differs from this
        // method's parameter order. Keep both in step when either one changes.
        api.findPayPassword(getToken(), realname, idCard, code, bankCardNo, toRetrofitCallback(responseCallback));
    }

    //绑定银行卡、设置支付密码
    /**
     * Sets pay password.
     *
     * @param ucFullname       the uc fullname
     * @param bankCardNo       the bank card no
     * @param responseCallback the response callback
     */
    public void setPayPassword(String ucFullname,String bankCardNo,ResponseCallback<BaseResp> responseCallback){
        api.setPayPassword(getToken(), ucFullname, bankCardNo, toRetrofitCallback(responseCallback));
    }

    /**
     * Verify id card.
     *
     * @param idCard           the id card
     * @param responseCallback the response callback
     */
//检测身份证号是否正确
    public void verifyIdCard(String idCard,ResponseCallback<BaseResp> responseCallback) {
        api.verifyIdCard(getToken(), idCard, toRetrofitCallback(responseCallback));
    }

    /**
     * Change pay password.
     *
     * @param smsCode          the sms code
     * @param payPwd           the pay pwd
     * @param newPayPwd        the new pay pwd
     * @param responseCallback the response callback
     */
//修改支付密码
    public void changePayPassword(String smsCode,String payPwd,String newPayPwd,ResponseCallback<BaseResp> responseCallback){
        api.changePayPassword(getToken(), smsCode, payPwd, newPayPwd, toRetrofitCallback(responseCallback));
    }

    /**
     * Change login password.
     *
     * @param smsCode          the sms code
     * @param pwd             the pwd
     * @param newPwd          the new pwd
     * @param responseCallback the response callback
     */
//修改登录密码
    public void changeLoginPassword(String smsCode,String pwd,String newPwd,ResponseCallback<BaseResp> responseCallback){
        api.changeLoginPassword(getToken(), smsCode,pwd,newPwd, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets withdraw bind card pay order.
     *
     * @param bankCardNo       the bank card no
     * @param money            the money
     * @param responseCallback the response callback
     */
    //活期取款 和 绑定银行卡
    public void getWithdrawBindCardPayOrder(String bankCardNo, String money, ResponseCallback<PayOrderResp> responseCallback){
        api.getWithdrawBindCardPayOrder(getToken(), bankCardNo, money, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets bank card info.
     *
     * @param uid              the uid
     * @param responseCallback the response callback
     */
    //获取 银行卡号信息
    public void getBankCardInfo(String uid, ResponseCallback<UserBankCardResp> responseCallback){
        api.getBankCardNoInfo(getToken(), uid, toRetrofitCallback(responseCallback));
    }

    /**
     * To param map map.
     *
     * @param o the o
     * @return the map
     */
    //Object转Map，跳过transient字段
    public Map<String, String> toParamMap(Object o) {
        // Returns null, not an empty map, for null input.
        if (o == null) {
            return null;
        }
        Map<String, String> paramMap = new HashMap<>();
        // getDeclaredFields covers only fields declared on the runtime class itself, so inherited
        // fields are not sent.
        for (Field field : o.getClass().getDeclaredFields()) {
            try {
                // Needed so that private fields can be read.
                field.setAccessible(true);
                int modifiers = field.getModifiers();
                // Marking a field transient is how a model keeps it out of the request parameters.
                if ((modifiers & Modifier.TRANSIENT) > 0) {
                    continue;
                }
                Object val = field.get(o);
                // Null fields are left out entirely rather than sent as empty or "null". Other
                // values are sent as their toString(), e.g. an Integer 5 as "5".
                if (val != null) {
                    paramMap.put(field.getName(), val.toString());
                }
            } catch (IllegalAccessException e) {
                // An unreadable field is skipped, and the remaining fields are still collected.
                e.printStackTrace();
            }
        }
        return paramMap;
    }

    //注册
    /**
     * Register.
     *
     * @param invitationCode   the invitation code
     * @param sign             the sign
     * @param sms              the sms
     * @param responseCallback the response callback
     */
    public void register(String mobile,String sign,String invitationCode,String sms,String channel,ResponseCallback<RegisterResp> responseCallback){
        api.register(mobile, sign, invitationCode, sms, channel, toRetrofitCallback(responseCallback));
    }

    //设置登录密码
    /**
     * Register set new password.
     *
     * @param password         the password
     * @param mobile           the mobile
     * @param responseCallback the response callback
     */
    public void registerSetNewPassword(String password,String mobile,String sign,String uuid,ResponseCallback<RegisterSetNewPwdResp> responseCallback){
        // This resolves to the four-argument register overload of WukongApi, chosen by arity. It
        // is not the registration call used by register.
        api.register(password, mobile, sign, uuid, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets user coupons.
     *
     * @param isClick          the is click
     * @param responseCallback the response callback
     */
//获取待兑现红包
    public void getUserCoupons(String isClick,ResponseCallback<UserCouponsResp> responseCallback){
        api.getUserCoupons(getToken(), isClick, toRetrofitCallback(responseCallback));
    }

    //获取加息券/满减券列表 (couponsData); the API takes no state, so couponState is not sent
    public void getUserCoupons(int currentPage, int couponState, String couponsType, ResponseCallback<TicketCouponsResp> responseCallback){
        api.getTicketCouponsDetail(getToken(), couponsType, String.valueOf(currentPage), "20", toRetrofitCallback(responseCallback));
    }

    /**
     * Gets pay order.
     *
     * @param type             the type
     * @param orderno          the orderno
     * @param phone            the phone
     * @param banksAmt         the banks amt
     * @param channel          the channel
     * @param bankcode         the bankcode
     * @param responseCallback the response callback
     */
    public void getPayOrder(String type, String orderno, String phone, double banksAmt, String channel, String bankcode, ResponseCallback<PayOrderResp> responseCallback){
        // banksAmt is sent as double text, e.g. 50 becomes "50.0".
        api.getPayOrder(getToken(), type, orderno, phone, String.valueOf(banksAmt), channel, bankcode, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets user setting info.
     *
     * @param type             the type
     * @param responseCallback the response callback
     */
    //用户信息 type idCard（身份证）userPortrait（头像）
    public void getUserSettingInfo(String type, ResponseCallback<UserSettingInfoResp> responseCallback) {
        api.getUserSettingInfo(getToken(), type, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets message read.
     *
     * @param messageid        the messageid
     * @param responseCallback the response callback
     */
//消息阅读
    public void getMessageRead(String messageid, ResponseCallback<MessageReadResp> responseCallback){
        api.getMessageRead( getToken(), messageid, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets message.
     *
     * @param currentPage      the current page
     * @param pageSize         the page size
     * @param responseCallback the response callback
     */
//获取消息列表
    public void getMessage(int currentPage, int pageSize, ResponseCallback<MessageResp> responseCallback){
        api.getMessage( getToken(), String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    /**
     * Gets earning detail.
     *
     * @param periodType1 the period type 1
     * @param currentPage      the current page
     * @param pageSize         the page size
     * @param responseCallback the response callback
     */
//获取计划收益详情
    public void getEarningDetail(int periodType1, int currentPage,int pageSize, ResponseCallback<EarningDetailResp> responseCallback){
        api.getEarningDetail( getToken(), periodTypeCode(periodType1), String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    /**
     * Gets user info.
     *
     * @param flag             the flag
     * @param responseCallback the response callback
     */
//用户信息 flag :info/debit/balyue/glod/all
    public void getUserInfo(String flag, ResponseCallback<UserInfoResp> responseCallback){
        api.getUserInfo(getToken(), flag, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets loan info.
     *
     * @param type             the type
     * @param currentPage      the current page
     * @param pageSize         the page size
     * @param responseCallback the response callback
     */
//获取资产详情、获取退出中、获取已到期
    public void getLoanInfo(String type, int currentPage, int pageSize, ResponseCallback<LoanInfoResp> responseCallback){
        api.getLoanInfo( getToken(), type, String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    /**
     * Gets invest detail.
     *
     * @param periodType1 the period type 1
     * @param type           the type
     * @param currentPage    the current page
     * @param pageSize       the page size
     * @param responseCallback the response callback
     */
//获取投资详情
    public void getInvestDetail(int periodType1, String type, int currentPage, int pageSize, ResponseCallback<InvestResp> responseCallback){
        api.getInvestDetail( getToken(), periodTypeCode(periodType1), type, String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    /**
     * Period type code string.
     *
     * @param periodType the period type
     * @return the string
     */
    //周期类型
    public static String periodTypeCode(int periodType) {
        // Unmatched values, including 0, map to "T", so this never returns empty. Examples: 30
        // gives "Y", 60 gives "H", 45 gives "T".
        return  periodType == 30 ? "Y" :
                periodType == 10 ? "M" :
                periodType == 20 ? "Q" : periodType == 60 ? "H" : "T";
    }

    /**
     * Product term code string.
     *
     * @param productId the product id
     * @return the string
     */
    public static String productTermCode(int productId) {
        // Only the even ids 22 to 34 are mapped. Any other id yields "", and that empty string is
        // then sent as the term code.
        return  productId == 22 ? "Q3" :
                productId == 24 ? "Q6" :
                productId == 26 ? "Q9" :
                productId == 28 ? "Y" :
                productId == 30 ? "Y24" :
                productId == 32 ? "Y36" :
                        productId == 34 ? "Y48" : "";
    }


    /**
     * Gets privilege profit detail.
     *
     * @param currentPage      the current page
     * @param pageSize         the page size
     * @param responseCallback the response callback
     */
//获取特权收益明细
    public void getPrivilegeProfitDetail(int currentPage, int pageSize, ResponseCallback<PrivilegeProfitDetailResp> responseCallback){
        api.getPrivilegeProfitDetail(getToken(), String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    /**
     * Gets privilege capital detail.
     *
     * @param currentPage      the current page
     * @param pageSize         the page size
     * @param responseCallback the response callback
     */
//获取特权额度明细
    public void getPrivilegeCapitalDetail(int currentPage, int pageSize, ResponseCallback<PrivilegeCapitalDetailResp> responseCallback){
        api.getPrivilegeCapitalDetail(getToken(), String.valueOf(currentPage), String.valueOf(pageSize), toRetrofitCallback(responseCallback));
    }

    /**
     * Send sms.
     *
     * @param mobile           the mobile
     * @param sign             the sign
     * @param smsType          the sms type
     * @param responseCallback the response callback
     */
    //发送短信
    public void sendSms(String mobile,String sign,String smsType,ResponseCallback<SmsCodeResp> responseCallback){
        api.sendSms(mobile,sign,smsType, toRetrofitCallback(responseCallback));
    }

    /**
     * Login.
     *
     * @param mobile           the mobile
     * @param password         the password
     * @param responseCallback the response callback
     */
    public void login(String mobile, String password,ResponseCallback<LoginResp> responseCallback){
        api.login(mobile, password, toRetrofitCallback(responseCallback));
    }

    /**
     * Verify mobile.
     *
     * @param mobile           the mobile
     * @param responseCallback the response callback
     */
//验证手机号码是否存在 true 存在，false不存在
    public void verifyMobile(String mobile,ResponseCallback<VerifyMobileResp> responseCallback){
        api.verifyMobile(mobile, toRetrofitCallback(responseCallback));
    }

    /**
     * Gets small pay is show.
     *
     * @param responseCallback the response callback
     */
    //获取小额免密支付的状态
    public void getSmallPayIsShow(ResponseCallback<SmallPayResp> responseCallback){
        api.getSmallPayisShow(getToken(), toRetrofitCallback(responseCallback));
    }

    /**
     * Small pay order.
     *
     * @param accountType      the accountType
     * @param accout           the accout
     * @param userPhone        the userPhone
     * @param smsCode          the smsCode
     * @param merFee           the merFee
     * @param posActiveId      the posActiveId
     * @param posActiveTmId    the posActiveTmId
     * @param icUserCard       the icUserCard
     * @param responseCallback the response callback
     */
    //小额免密支付锁定
    public void smallPayOrder(String accountType, String accout, String userPhone, String smsCode, String merFee,
                              String posActiveId, String posActiveTmId, String icUserCard,
                              ResponseCallback<SmallPayOrderResp> responseCallback) {
        api.smallPayOrder(getToken(), accountType, accout, userPhone, smsCode, merFee, posActiveId,
                posActiveTmId, icUserCard, toRetrofitCallback(responseCallback));
    }

    /**
     * Update.
     *
     * @param version          the version
     * @param platform         the platform
     * @param channel          the channel
     * @param uid              the uid
     * @param responseCallback the response callback
     */
    //应用版本更新
    public void update(String version, String platform, String channel, String uid,ResponseCallback<UpdateResp> responseCallback){
        api.update(version, platform, channel, uid, toRetrofitCallback(responseCallback));
    }

    private String getToken() {
        // Read on every call, so each request carries the token of the user at that moment; no
        // token is cached here.
        return app.getAccount().getToken();
    }

    private  <T extends BaseResponse> RetrofitCallbackWrapper<T> toRetrofitCallback(ResponseCallback<T> responseCallback) {
        // onStart fires synchronously on the calling thread, before Retrofit sends anything. A
        // null callback is allowed, and the request is still sent.
        if (responseCallback != null) {
            responseCallback.onStart();
        }
        return new RetrofitCallbackWrapper<>(responseCallback);
    }

    private  <T extends BaseResponse> OkCallbackWrapper<T> toOkCallback(ResponseCallback<T> responseCallback,OkResponseConverter converter) {
        // As with Retrofit calls, onStart runs on the caller's thread before the call is enqueued.
        if (responseCallback != null) {
            responseCallback .onStart();
        }
        return new OkCallbackWrapper<T>(responseCallback,converter);
    }

    //Retrofit Callback使用包装类ResponseCallback替换
    static class RetrofitCallbackWrapper<T extends BaseResponse> implements Callback {

        /**
         * Adapts Retrofit's Callback to ResponseCallback, adding the null-body and expired-token
         * handling.
         */
        ResponseCallback callback;
        RetrofitCallbackWrapper(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void success(Object o, Response response) {
            handleResponse((T)o, response);
        }

        public void handleResponse(T t, Response response) {
            try {
                // With a null callback the response is dropped. Otherwise onFinish always comes
                // first, followed by exactly one onSuccess or onFailure.
                if (callback != null) {
                    callback.onFinish();
                    // A null body is reported as a failure with status 500 even though the HTTP
                    // call itself succeeded.
                    if (t == null) {
                        callback.onFailure(new Exception("服务器繁忙，请稍后重试"), 500);
                    }  else if ("300".equals(t.getCode())) { //Token过期，需要重新登录
                        EventBus.getDefault().post(new TokenDueEvent());
                        TokenDueActivity.launch();
                        callback.onFailure(new Exception("Token过期"), 500);
                    } else {
                        Object v = extractResult(t);
                        callback.onSuccess(v);
                    }
                }
            } catch (Exception e) {
                // Exceptions thrown by the caller's onSuccess or onFailure are caught and only
                // printed. A crash in a screen's handler does not propagate out of here.
                e.printStackTrace();
            }
        }

        /**
         * Override point for subclasses that want onSuccess to receive only part of the body. The
         * default passes the whole response.
         */
        public Object extractResult(T t) {
            return t;
        }

        @Override
        public void failure(RetrofitError error) {
            try {
                if (callback != null) {
                    callback.onFinish();
                    // Stays 0 when the error carries no HTTP response, for example on a network
                    // failure. Otherwise it is the server's HTTP status.
                    int statusCode = 0;
                    if (error.getResponse() != null) {
                        statusCode = error.getResponse().getStatus();
                    }
                    callback.onFailure(error, statusCode);
                }
            } catch (Exception e) {
                // Only reached if the caller's onFinish or onFailure throws. The user then sees a
                // generic toast.
                ToastUtil.showLongToast(App.getInstance(), "服务器繁忙，请稍后重试");
                e.printStackTrace();
            }
        }
    }


    //okhttp Callback使用包装类ResponseCallback替换
    static class OkCallbackWrapper<T extends BaseResponse> implements com.squareup.okhttp.Callback {

        /**
         * Adapts OkHttp's Callback to ResponseCallback and hops results back to the creating
         * thread.
         */
        ResponseCallback callback;
        OkResponseConverter converter ;

        Handler handler ;

        OkCallbackWrapper(ResponseCallback callback ,OkResponseConverter converter) {
            this.callback = callback;
            // A null converter falls back to StringConverter, so okGet may be passed null.
            this.converter = converter == null ? new StringConverter() : converter;
            // new Handler() binds to the Looper of the thread that builds this wrapper, which is
            // the thread calling okGet. That thread must have a Looper, as the main thread does,
            // or construction throws. Every posted callback later runs on that thread.
            handler= new Handler();
        }

        @Override
        public void onFailure(Request request, final IOException exception) {
            if (callback != null) {
                // Posted so that the caller's onFinish and onFailure run on the handler's thread,
                // not on the OkHttp thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onFinish();
                            // IO failures carry no HTTP status, so 500 is reported for them.
                            // Callers cannot tell these apart from a real server 500 by code
                            // alone.
                            callback.onFailure(exception, 500);

                        } catch (Exception e) {
                            ToastUtil.showLongToast(App.getInstance(), "服务器繁忙，请稍后重试");
                            e.printStackTrace();
                        }

                    }
                });
            }
        }

        @Override
        public void onResponse(final com.squareup.okhttp.Response response) throws IOException {
            if (callback != null) {
                try {
                    // onFinish is posted to the handler's thread before the body is converted, so
                    // it still runs ahead of onSuccess and onFailure, which are posted back too.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish();
                        }
                    });
                    // Only exactly 200 counts as success. Any other code, including other 2xx
                    // codes such as 204, goes to onFailure with that code.
                    if (response.code() == 200) {
                        // Conversion reads the body on the worker thread, so parsing never blocks
                        // the handler's thread. If it throws, the catch below shows a toast, and
                        // neither onSuccess nor onFailure is called.
                        final Object result = converter.convert(response);
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                callback.onSuccess(result);
                            }
                        });

                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(new Exception("服务器繁忙，请稍后重试"), response.code());
                            }
                        });
                    }
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The toast is posted because this method runs on a worker thread.
                            ToastUtil.showLongToast(App.getInstance(), "请求错误，请稍后重试");
                        }
                    });
                    e.printStackTrace();
                }
            }

        }
    }
}
