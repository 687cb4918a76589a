/*
 * Describes the app's server endpoints as a Retrofit 1 interface, with one method per call. The
 * calls cover sign-in and registration, passwords, bank cards, product listings, orders and
 * payment, redemption, messages, privileges and coupons. Retrofit builds the implementation from
 * the annotations: @GET or @POST gives the verb and relative path, a session token fills the
 * {token} segment of /user/{token}/ paths, and other arguments become query parameters, form
 * fields or a converted body. Each method returns void and answers through the Callback passed
 * last, whose type argument picks the response model. Several endpoints come in a token form and a
 * token-free form.
 */
package com.mironor.app.net;

import com.mironor.app.model.UserBankCard;
import com.mironor.app.model.resp.AccountDetailResp;
import com.mironor.app.model.resp.AccountDetailRespNew;
import com.mironor.app.model.resp.ActMoney;
import com.mironor.app.model.resp.ActiveBannerResp;
import com.mironor.app.model.resp.BankListResp;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.CaluateSpecialAmountResp;
import com.mironor.app.model.resp.CashInfoResp;
import com.mironor.app.model.resp.CheckAjaxUserInfoResp;
import com.mironor.app.model.resp.CheckBranchCompleteResp;
import com.mironor.app.model.resp.CheckIdCardNameResp;
import com.mironor.app.model.resp.CheckUserInfoResp;
import com.mironor.app.model.resp.ConfirmCashResp;
import com.mironor.app.model.resp.CountOrderResp;
import com.mironor.app.model.resp.EarningDetailResp;
import com.mironor.app.model.resp.ExpireHandlePageResp;
import com.mironor.app.model.resp.FundsFlowDetailResp;
import com.mironor.app.model.resp.FundsFlowResp;
import com.mironor.app.model.resp.IntoSuccessShareResp;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.model.resp.LoanInfoResp;
import com.mironor.app.model.resp.LoginResp;
import com.mironor.app.model.resp.MessageDetailResp;
import com.mironor.app.model.resp.MessageReadResp;
import com.mironor.app.model.resp.MessageResp;
import com.mironor.app.model.resp.PayOrderResp;
import com.mironor.app.model.resp.PayWeixinResp;
import com.mironor.app.model.resp.PrivilegeCapitalDetailResp;
import com.mironor.app.model.resp.PrivilegeProfitDetailResp;
import com.mironor.app.model.resp.PrivilegeResp;
import com.mironor.app.model.resp.ProductAmountToData;
import com.mironor.app.model.resp.ProductDataNewResp;
import com.mironor.app.model.resp.ProductPictureResp;
import com.mironor.app.model.resp.ProductToDataResp;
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
import com.mironor.app.model.resp.TabIconResp;
import com.mironor.app.model.resp.TicketCouponsResp;
import com.mironor.app.model.resp.TransferLoanInfoResp;
import com.mironor.app.model.resp.UpdateResp;
import com.mironor.app.model.resp.UserBankCardResp;
import com.mironor.app.model.resp.UserCouponsResp;
import com.mironor.app.model.resp.UserInfoResp;
import com.mironor.app.model.resp.UserSettingInfoResp;
import com.mironor.app.model.resp.VerifyMobileResp;
import com.mironor.app.model.resp.VoteResp;

import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface WukongApi {

    /**
     * 查看新版本
     *
     * @param packageName
     * @param channelCode
     * @param versionName
     * @param versionCode
     * @param callback
     */
    @GET("/v1/checkVersion.html")
    void update(@Query("packageName") String packageName,
                @Query("channelCode") String channelCode,
                @Query("versionName") String versionName,
                @Query("versionCode") String versionCode,
                Callback<UpdateResp> callback);

    /**
     * 检查悟空版本的购买权限
     *
     * @param type
     */
    @GET("/v1/user/{token}/checkUserInfo.html")
    void checkUserInfo(@Path("token") String token,
                       @Query("productType") String type,
                       Callback<CheckUserInfoResp> callback);

    /**
     * 登录
     *
     * @param mobile
     * @param password
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/login.html")
    void login(@Field("mobile") String mobile,
               @Field("password") String password,
               Callback<LoginResp> callback);

    /**
     * 注册
     *
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/register.html")
    void register(@Field("mobile") String mobile,
                  @Field("verifyCode") String verifyCode,
                  @Field("password") String password,
                  @Field("rePassword") String rePassword,
                  @Field("inviteCode") String inviteCode,
                  Callback<RegisterResp> callback);

    /**
     * 获取短信验证码
     *
     * @param mobile
     * @param type
     */
    @FormUrlEncoded
    @POST("/v1/sendSms.html")
    void sendSms(@Field("mobile") String mobile,
                 @Field("imageCode") String imageCode,
                 @Field("type") String type,
                 Callback<SmsCodeResp> callback);

    /**
     * 找回密码
     *
     * @param mobile
     * @param smsCode
     * @param newPassword
     * @param rePassword
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/findLoginPassword.html")
    void findLoginPassword(@Field("verifyCode") String smsCode,
                           @Field("mobile") String mobile,
                           @Field("newPassword") String newPassword,
                           @Field("reNewPassword") String rePassword,
                           Callback<BaseResp> callback);

    /**
     * 修改登录密码
     *
     * @param token
     * @param oldPassword
     * @param newPassword
     * @param reNewPassword
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/changeLoginPassword.html")
    void changeLoginPassword(@Path("token") String token,
                             @Field("oldPassword") String oldPassword,
                             @Field("newPassword") String newPassword,
                             @Field("reNewPassword") String reNewPassword,
                             Callback<BaseResp> callback);

    /**
     * 修改支付密码
     *
     * @param token
     * @param oldPassword
     * @param newPassword
     * @param reNewPassword
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/changePayPassword.html")
    void changePayPassword(@Path("token") String token,
                           @Field("oldPassword") String oldPassword,
                           @Field("newPassword") String newPassword,
                           @Field("reNewPassword") String reNewPassword,
                           Callback<BaseResp> callback);

    /**
     * 发送验证码
     *
     * @param token
     * @param callback
     */
    @GET("/v1/user/{token}/sendViliCode.html")
    void sendViliCode(@Path("token") String token,
                      Callback<SendViliCodeResp> callback);

    /**
     * 设定支付密码
     *
     * @param token
     * @param newPassword
     * @param reNewPassword
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/setPayPassword.html")
    void setPayPassword(@Path("token") String token,
                        @Field("payPassword") String newPassword,
                        @Field("rePayPassword") String reNewPassword,
                        Callback<BaseResp> callback);


    /**
     * 注册
     *
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/setNewPwd.html")
    void register(@Field("mobile") String mobile,
                  @Field("verifyCode") String verifyCode,
                  @Field("password") String password,
                  @Field("rePassword") String rePassword,
                  Callback<RegisterSetNewPwdResp> callback);


    /**
     * 找回支付密码
     *
     * @param token
     * @param newPassword
     * @param reNewPassword
     * @param idCardNo
     * @param validateCode
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/findPayPassword.html")
    void findPayPassword(@Path("token") String token,
                         @Field("newPassword") String newPassword,
                         @Field("reNewPassword") String reNewPassword,
                         @Field("idCardNo") String idCardNo,
                         @Field("vilidateCode") String validateCode,
                         Callback<BaseResp> callback);

    /**
     * 获取可售卖产品信息
     *
     * @param token
     * @param productType
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/selectAccount.html")
    void selectAccount(@Path("token") String token,
                       @Field("productType") String productType,
                       Callback<BaseResp> callback);

    /**
     * 查询绑定银行卡
     *
     * @param token
     */
    @GET("/v1/user/{token}/bankCardNoInfo.html")
    void getBankCardNoInfo(@Path("token") String token,
                           @Query("isTransfer") String isTransfer,
                           Callback<UserBankCardResp> callback);

    /**
     * 查看产品详情
     *
     * @param token
     * @param pcode
     * @param callback
     */
    @GET("/v2/user/{token}/accountDetail.html")
    void getProductDetail2(@Path("token") String token,
                           @Query("pcode") String pcode,
                           Callback<AccountDetailRespNew> callback);

    /**
     * Token-free twin of the getProductDetail2 above, hitting /v2/accountDetail.html instead of
     * /v2/user/{token}/accountDetail.html and filling the same AccountDetailRespNew model. The two
     * share a name and differ only in arity. For example, getProductDetail2("P1", cb) sends GET
     * /v2/accountDetail.html?pcode=P1, while getProductDetail2("abc", "P1", cb) sends GET
     * /v2/user/abc/accountDetail.html?pcode=P1. A caller who passes the token as the only String
     * therefore queries the anonymous endpoint with the token as pcode. Because both replies share
     * one model class, a single response handler can serve either overload.
     */
    @GET("/v2/accountDetail.html")
    void getProductDetail2(
            @Query("pcode") String pcode,
            Callback<AccountDetailRespNew> callback);

    /**
     * 查看产品详情
     *
     * @param productType
     * @param callback
     */
    @GET("/v1/accountDetail.html")
    void getProductDetail(@Query("productType") String productType,
                          Callback<AccountDetailResp> callback);

    /**
     * 查看最新投资项目
     *
     * @param callback
     */
    @GET("/v1/productToData.html")
    void getProductToData(Callback<ProductToDataResp> callback);

    /**
     * (2.0接口)
     * 查看最新投资项目
     *
     * @param callback
     */
    @GET("/v2/productToData.html")
    void getProductToData2(Callback<ProductToDataRespNew> callback);

    /**
     * Signed-in counterpart of the parameterless getProductToData2. The token is placed in the
     * path as /v2/user/{token}/productToData.html, and the reply is parsed into the same
     * ProductToDataRespNew type, so one handler can serve both overloads. Retrofit 1 URL-encodes
     * path replacements by default, so a token containing a character such as '/' is escaped
     * rather than adding a path segment. The other overload takes only a Callback, so the variant
     * is chosen purely by whether a token String is passed first.
     */
    @GET("/v2/user/{token}/productToData.html")
    void getProductToData2(@Path("token") String token,
                           Callback<ProductToDataRespNew> callback);

    /**
     * (2.0接口)查看更多投资项目
     *
     * @param callback
     */
    @GET("/v2/productMoreData.html")
    void getProductMoreData(Callback<ProductToDataRespNew> callback);

    /**
     * Token-carrying form of getProductMoreData, served from
     * /v2/user/{token}/productMoreData.html. It reuses ProductToDataRespNew, the model
     * getProductToData2 also uses, so the productToData and productMoreData lists are read through
     * the same class and only the endpoint differs. This overload is chosen over the anonymous one
     * whenever a String precedes the Callback. A null token does not fall back to the token-free
     * path: Retrofit refuses to build the URL and the call fails.
     */
    @GET("/v2/user/{token}/productMoreData.html")
    void getProductMoreData(
            @Path("token") String token,
            Callback<ProductToDataRespNew> callback);

    /**
     * 查看更多投资项目
     *
     * @param type
     */
    @GET("/v1.3/productData.html")
    void getProductData(@Query("productType") String type,
                        Callback<ProductDataNewResp> callback);

    @GET("/v1.3/user/{token}/productData.html")
    void getProductData(@Path("token") String token,
                        @Query("productType") String type,
                        Callback<ProductDataNewResp> callback);

    /**
     * 获取产品图片
     *
     * @param productType
     * @param productCode
     * @param callback
     */
    @GET("/v1/productPicture.html")
    void getProductPicture(@Query("productType") String productType,
                           @Query("productCode") String productCode,
                           Callback<ProductPictureResp> callback);

    /**
     * 查询是否显示小额支付
     *
     * @param token
     */
    @GET("/v1/user/{token}/getSmallPayisShow.html")
    void getSmallPayisShow(@Path("token") String token,
                           Callback<SmallPayResp> callback);

    /**
     * 获取已预约定存产品
     *
     * @param token
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/getWkDateRedeemList.html")
    void getWkDateRedeemList(@Path("token") String token,
                             @Query("page") String page,
                             @Query("rows") String rows,
                             Callback<RedeemList> callback);

    /**
     * 取消已预约定存产品
     *
     * @param token
     * @param page
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/resetWkDateRedeem.html")
    void resetWkDateRedeem(@Path("token") String token,
                           @Field("subCode") String page,
                           Callback<BaseResp> callback);

    /**
     * 查看个人账户信息
     *
     * @param token
     */
    @GET("/v1/user/{token}/userSettingInfo.html")
    void getUserSettingInfo(@Path("token") String token,
                            @Query("payPassword") String payPassword,
                            Callback<UserSettingInfoResp> callback);

    /**
     * 申请赎回悟空盈
     *
     * @param token
     * @param productType
     * @param subCode
     * @param callback
     */
    @GET("/v1/user/{token}/fundsRedeem.html")
    void getCashInfo(@Path("token") String token,
                     @Query("productType") String productType,
                     @Query("verifycode") String subCode,
                     Callback<CashInfoResp> callback);

    /**
     * 申请赎回悟空盈2.0
     *
     * @param token
     * @param productType
     * @param subCode
     * @param callback
     */
    @GET("/v1.2/user/{token}/fundsRedeem.html")
    void getSubscribeCashInfo(@Path("token") String token,
                              @Query("productType") String productType,
                              @Query("verifycode") String subCode,
                              Callback<SubscribeCashResp> callback);

    /**
     * 查看个人账户绑定的银行卡
     *
     * @param token
     * @param productType
     * @param cashAmount
     * @param callback
     */
    @GET("/v1/user/{token}/getCashBankCardInfo.html")
    void getCashBankCardInfo(@Path("token") String token,
                             @Query("productType") String productType,
                             @Query("cashAmount") String cashAmount,
                             Callback<UserBankCardResp> callback);

    /**
     * 赎回
     *
     * @param token
     * @param payPassword
     * @param cashAmount
     * @param bankCardNo
     * @param bankName
     * @param bankCardMobile
     * @param bankCardProvince
     * @param bankCardCity
     * @param bankCardBranchName
     * @param payTime
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1.2/user/{token}/confirmCash.html")
    void confirmCash(@Path("token") String token,
                     @Field("payPassword") String payPassword,
                     @Field("cashAmount") String cashAmount,
                     @Field("bankCardNo") String bankCardNo,
                     @Field("bankCardName") String bankName,
                     @Field("bankCardMobile") String bankCardMobile,
                     @Field("bankCardProvince") String bankCardProvince,
                     @Field("bankCardCity") String bankCardCity,
                     @Field("bankCardBranchName") String bankCardBranchName,
                     @Field("payTime") String payTime,
                     Callback<ConfirmCashResp> callback);

    /**
     * 查看订单数量
     *
     * @param productType
     * @param callback
     */
    @GET("/v1/countOrder.html")
    void getCountOrder(@Query("productType") String productType,
                       Callback<CountOrderResp> callback);

    /**
     * 查看投资详情
     *
     * @param token
     * @param productCode
     * @param productType
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/invest.html")
    void getInvestDetail(
            @Path("token") String token,
            @Query("productCode") String productCode,
            @Query("productType") String productType,
            @Query("page") String page,
            @Query("rows") String rows,
            Callback<InvestResp> callback);

    /**
     * Loads one page of entries from zpInfo.html, filtered by investNo, and parses them into
     * LoanInfoResp. Paging uses the same page and rows pair as the other list calls here. Both are
     * Strings, so the client does no numeric check and the server interprets them. With investNo
     * "N1", page "2" and rows "10", the request becomes GET
     * /v1/user/{token}/zpInfo.html?investNo=N1&page=2&rows=10, with parameters in declaration
     * order. The Java name differs from the path, so searching by endpoint name will not find this
     * method.
     */
    @GET("/v1/user/{token}/zpInfo.html")
    void getLoanInfo(@Path("token") String token,
                     @Query("investNo") String investNo,
                     @Query("page") String page,
                     @Query("rows") String rows,
                     Callback<LoanInfoResp> callback);

    /**
     * 获取消息列表
     *
     * @param token
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/userMessage.html")
    void getMessage(@Path("token") String token,
                    @Query("page") String page,
                    @Query("rows") String rows,
                    Callback<MessageResp> callback);

    /**
     * 获取开屏广告
     *
     * @param callback
     */
    @GET("/v1/startPic.html")
    void startPic(Callback<StartPicPesp> callback);

    /**
     * 确认读取消息
     *
     * @param callback
     */
    @GET("/v1/user/{token}/MessageRead.html")
    void getMessageRead(@Path("token") String token,
                        @Query("mid") String mid,
                        Callback<MessageReadResp> callback);

    /**
     * 获取消息详情
     *
     * @param token
     * @param mid
     * @param callback
     */
    @GET("/v1/user/{token}/infoDetail.html")
    void getMessageDetail(@Path("token") String token,
                          @Query("mid") String mid,
                          Callback<MessageDetailResp> callback);

    /**
     * 意见反馈
     *
     * @param token
     * @param opinionContent
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/userOpinion.html")
    void userOpinion(@Path("token") String token,
                     @Field("opinionContent") String opinionContent,
                     Callback<BaseResponse> callback);

    /**
     * 获取订单回款信息
     *
     * @param token
     * @param productType
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/earningDetail.html")
    void getEarningDetail(@Path("token") String token,
                          @Query("productType") String productType,
                          @Query("page") String page,
                          @Query("rows") String rows,
                          Callback<EarningDetailResp> callback);

    /**
     * 计算特殊金额
     *
     * @param token
     * @param callback
     */
    @GET("/v1/user/{token}/caluateSpecialAmount.html")
    void getCaluateSpecialAmount(@Path("token") String token,
                                 Callback<CaluateSpecialAmountResp> callback);

    /**
     * 一键转投
     *
     * @param token
     * @param productId
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/forwardSpecial.html")
    void forwardSpecial(@Path("token") String token,
                        @Field("productId") String productId,
                        Callback<BaseResp> callback);

    /**
     * 根据传入的金额来计算收益
     *
     * @param token
     * @param productType
     * @param activeCode
     * @param callback
     */
    @GET("/v1.2/user/{token}/getProductAmountToData.html")
    void getProductAmountToData(@Path("token") String token,
                                @Query("productType") String productType,
                                @Query("productCode") String activeCode,
                                Callback<ProductAmountToData> callback);

    /**
     * 查看资金流水
     *
     * @param token
     * @param productType
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/fundsFlowInfo.html")
    void getFundsFlow(@Path("token") String token,
                      @Query("productType") String productType,
                      @Query("page") String page,
                      @Query("rows") String rows,
                      Callback<FundsFlowResp> callback);

    /**
     * 查看资金流水详情
     *
     * @param token
     * @param productType
     * @param id
     * @param callback
     */
    @GET("/v1/user/{token}/fundsFlowDetail.html")
    void getFundsFlowDetail(@Path("token") String token,
                            @Query("productType") String productType,
                            @Query("id") String id,
                            Callback<FundsFlowDetailResp> callback);

    /**
     * 修改绑定银行卡信息
     *
     * @param token
     * @param userBankCard
     * @param callback
     */
    @POST("/v1/user/{token}/modBankCardInfo.html")
    void modifyBankCardInfo(@Path("token") String token,
                            @Body List<UserBankCard> userBankCard,
                            Callback<BaseResponse> callback);

    /**
     * 验证实名认证
     *
     * @param token
     * @param idCardNo
     * @param realName
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/checkIdCardName.html")
    void authIdCardName(@Path("token") String token,
                        @Field("idCardNo") String idCardNo,
                        @Field("realName") String realName,
                        Callback<CheckIdCardNameResp> callback);

    /**
     * 提现绑卡
     *
     * @param token
     * @param bankName
     * @param bankCardNo
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/bindCard.html")
    void getWithdrawBindCardPayOrder(@Path("token") String token,
                                     @Field("bankName") String bankName,
                                     @Field("bankCardNo") String bankCardNo,
                                     Callback<PayOrderResp> callback);
    /**
     * 验证身份证号码
     *
     * @param token
     * @param idCardNo
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/verifyIdCard.html")
    void verifyIdCard(@Path("token") String token,
                      @Field("idCardNo") String idCardNo,
                      Callback<BaseResp> callback);

    /**
     * 获取下单支付回调信息
     *
     * @param token
     * @param productType
     * @param productCode
     * @param couponsCode
     * @param amount
     * @param bankName
     * @param bankCardNo
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/payOrder.html")
    void getPayOrder(@Path("token") String token,
                     @Field("productType") String productType,
                     @Field("productCode") String productCode,
                     @Field("couponsCode") String couponsCode,
                     @Field("amount") String amount,
                     @Field("bankName") String bankName,
                     @Field("bankCardNo") String bankCardNo,
                     Callback<PayOrderResp> callback);

    /**
     * Form-encoded POST to ActPayOrder.html. It carries the same productType, productCode, amount
     * and bank card fields as getPayOrder but no couponsCode, and answers with the same
     * PayOrderResp model. The path literal is sent exactly as written, including the leading
     * capital A. Fields are encoded in parameter order, so a call with amount "100" yields a body
     * of the form productType=...&productCode=...&amount=100&bankName=...&bankCardNo=.... A null
     * argument drops that field from the body instead of sending it empty.
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/ActPayOrder.html")
    void actPayOrder(@Path("token") String token,
                     @Field("productType") String productType,
                     @Field("productCode") String productCode,
                     @Field("amount") String amount,
                     @Field("bankName") String bankName,
                     @Field("bankCardNo") String bankCardNo,
                     Callback<PayOrderResp> callback);

    /**
     * 获取下单小额支付回调信息
     *
     * @param token
     * @param bankCardNo
     * @param bankName
     * @param money
     * @param productType
     * @param productCode
     * @param platform
     * @param couponsCode
     * @param bankNo
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/smallpayOrder.html")
    void smallPayOrder(@Path("token") String token,
                       @Field("bankCardNo") String bankCardNo,
                       @Field("bankName") String bankName,
                       @Field("amount") String money,
                       @Field("productType") String productType,
                       @Field("productCode") String productCode,
                       @Field("platform") String platform,
                       @Field("couponsCode") String couponsCode,
                       @Field("bankNo") String bankNo,
                       Callback<SmallPayOrderResp> callback);

    /**
     * 获取标签图标
     *
     * @param callback
     */
    @GET("/v1/monkeyPicInfo.html")
    void getTabIcon(Callback<TabIconResp> callback);

    /**
     * 获取特权商品
     *
     * @param callback
     */
    @GET("/v2/user/{token}/specialSale.html")
    void getSpecialSale(@Path("token") String token,
                        Callback<SpecialSaleResp> callback);

    /**
     * 获取特权商品
     *
     * @param callback
     */
    @GET("/v2/specialSale.html")
    void getSpecialSaleWithoutLogin(
            Callback<SpecialSaleResp> callback);

    /**
     * 获取我的特权信息
     *
     * @param callback
     */
    @GET("/v1/user/{token}/myprivate.html")
    void getPrivilge(@Path("token") String token,
                     Callback<PrivilegeResp> callback);

    /**
     * 获取我的特权信息
     *
     * @param callback
     */
    @GET("/v1/myprivate.html")
    void getPrivilgeWithoutLogin(Callback<PrivilegeResp> callback);

    /**
     * 获取特权本金明细
     *
     * @param token
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/privilegeCipalDetail.html")
    void getPrivilegeCapitalDetail(@Path("token") String token,
                                   @Query("page") String page,
                                   @Query("rows") String rows,
                                   Callback<PrivilegeCapitalDetailResp> callback);

    /**
     * 获取特权收益明细
     *
     * @param token
     * @param page
     * @param rows
     * @param callback
     */
    @GET("/v1/user/{token}/privilegeProfitDetail.html")
    void getPrivilegeProfitDetail(@Path("token") String token,
                                  @Query("page") String page,
                                  @Query("rows") String rows,
                                  Callback<PrivilegeProfitDetailResp> callback);

    /**
     * 提现申请检查接口
     *
     * @param callback
     */
    @GET("/v1/user/{token}/checkAjaxUserInfo.html")
    void checkAjaxUserInfo(@Path("token") String token,
                           Callback<CheckAjaxUserInfoResp> callback);

    /**
     * 保存用户风险承受能力
     *
     * @param callback
     */
    @GET("/v1/user/{token}/saveAjaxUserRisk.html")
    void saveAjaxUserRisk(@Path("token") String token,
                          Callback<BaseResponse> callback);

    /**
     * 绑定银行卡
     *
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/bindingBankCard.html")
    void bindingBankCard(@Path("token") String token,
                         @Field("type") String type,
                         @FieldMap Map<String, String> map,
                         Callback<BaseResponse> callback);

    /**
     * 获取代金券列表
     *
     * @param callback
     */
    @GET("/v1/user/{token}/couponsData.html")
    void getTicketCouponsDetail(@Path("token") String token,
                                @Query("couponsType") String couponsType,
                                @Query("page") String page,
                                @Query("rows") String rows,
                                Callback<TicketCouponsResp> callback);


    /**
     * 处理到期订单接口
     *
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/expireHandle.html")
    void expireHandle(@Path("token") String token,
                      @Field("investNo") String investNo,
                      @Field("handleWay") String handleWay,
                      Callback<BaseResp> callback);

    /**
     * 获取到期订单处理页面信息
     *
     * @param callback
     */
    @GET("/v2/user/{token}/expireHandlePage.html")
    void expireHandlePage(@Path("token") String token,
                          @Query("investNo") String investNo,
                          Callback<ExpireHandlePageResp> callback);

    /**
     * 他有产品转让接口
     *
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/xutouRewardConfrim.html")
    void xutouRewardConfrim(@Path("token") String token,
                            @Field("flag") String flag,
                            @Field("investNoS") String investNos,
                            Callback<BaseResp> callback);

    /**
     * 他有产品转让接口
     *
     * @param callback
     */
    @GET("/v1/user/{token}/xutouRewardIndex.html")
    void xutouRewardIndex(@Path("token") String token,
                          Callback<VoteResp> callback);

    /**
     * 获取银行支持的卡号列表
     *
     * @param callback
     */
    @GET("/v1/getBankList.html")
    void getBankList(Callback<BankListResp> callback);

    /**
     * 校验支行信息
     *
     * @param callback
     */
    @GET("/v1/user/{token}/checkBranchComplete.html")
    void checkBranchComplete(@Path("token") String token,
                             Callback<CheckBranchCompleteResp> callback);

    /**
     * 完善支行信息
     *
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/completeBranch.html")
    void completeBranch(@Path("token") String token,
                        @Field("cardNo") String cardNo,
                        @Field("province") String province,
                        @Field("city") String city,
                        @Field("branch") String branch,
                        Callback<BaseResp> callback);

    /**
     * 验证手机号
     *
     * @param mobile
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/verifyMobile.html")
    void verifyMobile(@Field("mobile") String mobile,
                      Callback<VerifyMobileResp> callback);

    /**
     * 模板二获取数据
     *
     * @param callback
     */
    @GET("/v2/user/{token}/getBuySuccessShare.html")
    void getBuySuccessShare(@Path("token") String token,
                            @Query("productType") String productType,
                            Callback<IntoSuccessShareResp> callback);

    /**
     * 微信下单接口
     *
     * @param callback
     */
    @GET("/v1.2/user/{token}/weixinPay.html")
    void weixinPay(@Path("token") String token,
                   @Query("productType") String productType,
                   @Query("amount") String amount,
                   Callback<PayWeixinResp> callback);

    /**
     * 账户信息查询接口
     *
     * @param callback
     */
    @GET("/v1.2/user/{token}/getUserInfo.html")
    void getUserInfo(@Path("token") String token,
                     @Query("cid") String cid,
                     Callback<UserInfoResp> callback);

    /**
     * 企业贷款接口
     *
     * @param callback
     */
    @GET("/v1/transferLoanInfo.html")
    void getLoaInfo(Callback<TransferLoanInfoResp> callback);

    /**
     * Requests getUserCoupons.html on the v2 API for one productType and parses the reply into
     * UserCouponsResp. It is a GET, so productType travels in the query string, and a null value
     * omits it. getTicketCouponsDetail pages through couponsData.html by couponsType with page and
     * rows. This call sends no paging parameters, so whatever the server returns arrives in a
     * single response.
     */
    @GET("/v2/user/{token}/getUserCoupons.html")
    void getUserCoupons(@Path("token") String token,
                        @Query("productType") String productType,
                        Callback<UserCouponsResp> callback);

    /**
     * Form-encoded POST to getActMoney.html that sends investNo and strRes. The reply maps onto
     * the ActMoney model directly, rather than onto a ...Resp type like most calls here. Despite
     * the get prefix this is a POST, so both values go in the request body, not the URL. Both are
     * passed through as plain Strings, so any formatting the server expects for strRes has to be
     * done before the call.
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/getActMoney.html")
    void getActMoney(@Path("token") String token,
                     @Field("investNo") String investNo,
                     @Field("strRes") String strRes,
                     Callback<ActMoney> callback);

    /**
     * Posts pid and continueStatus as form fields to modOrderContinueStatus.html and parses the
     * reply as BaseResponse. This interface uses both BaseResponse and BaseResp as result types,
     * and the converter fills whichever class the Callback names. Swapping one for the other
     * therefore changes which fields the handler can read, and it has to match what the endpoint
     * returns. continueStatus is a String, so the client enforces no set of allowed values.
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/modOrderContinueStatus.html")
    void modOrderContinueStatus(@Path("token") String token,
                                @Field("pid") String pid,
                                @Field("continueStatus") String continueStatus,
                                Callback<BaseResponse> callback);
    /**
     * 修改资金流水银行卡信息
     *
     * @param token
     * @param options
     * @param callback
     */
    @FormUrlEncoded
    @POST("/v1/user/{token}/fundsFlowModBankCardInfo.html")
    void modifyFundsFlowBankCardInfo(@Path("token") String token,
                                     @FieldMap Map<String, String> options,
                                     Callback<BaseResponse> callback);

    /**
     * Requests activeBanner.html with no token and no parameters, so it needs no session. The body
     * is converted into ActiveBannerResp and handed to the Callback. Nothing varies between calls,
     * so every invocation issues the identical GET /v1/activeBanner.html.
     */
    @GET("/v1/activeBanner.html")
    void activeBanner(
            Callback<ActiveBannerResp> callback);

}
