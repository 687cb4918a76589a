/*
 * Retrofit interface in which each method maps to a GET path. Query parameters come from the
 * @Query arguments, and results arrive asynchronously through the trailing Callback instead of a
 * return value.
 */
package com.mironor.app.net;

import com.mironor.app.model.resp.AnnouncementResp;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.model.resp.LoanInfoResp;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface Bank9FApi {
    /**
     * 查询借款详情接口
     *
     * @param orderNo  债权编号
     */
    @GET("/v100/user/queryWalletCreditorRight.html")
    void get9FBankLoanInfo(@Query("orderNo") String orderNo, @Query("pageNum") String pageSize,
                           Callback<LoanInfoResp> fn);

    /**
     * 投资详情接口
     *
     * @param uuid        用户编号
     * @param productType 产品类型
     */
    @GET("/v100/user/findWalletInvestsByUser.html")
    void get9FBankInvestDetail(@Query("uuid") String uuid, @Query("productType") String productType,
                               Callback<InvestResp> fn);

    /**
     * 公告
     */
    @GET("/v100/announcement/getAnnouncement.html")
    void getAnnouncement(Callback<AnnouncementResp> fn);

}
