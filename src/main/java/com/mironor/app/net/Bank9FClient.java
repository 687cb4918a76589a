/*
 * Builds one Retrofit RestAdapter per instance and exposes three calls through it. Each public
 * method calls wrapCallback, which fires onStart on the caller's callback before the request is
 * issued, then gives Retrofit a RetrofitCallbackWrapper. The wrapper calls onFinish first, then
 * either onSuccess or onFailure. So a non-null callback sees onStart, onFinish, then one result
 * call. A null callback is allowed: the request still runs but nothing is reported.
 */
package com.mironor.app.net;

import android.util.Log;

import com.squareup.okhttp.OkHttpClient;
import com.mironor.app.App;
import com.mironor.app.model.resp.AnnouncementResp;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.InvestResp;
import com.mironor.app.model.resp.LoanInfoResp;
import com.mironor.app.util.AppUtil;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

public class Bank9FClient {
    private App app = App.getInstance();
    private Bank9FApi api;
    private final OkHttpClient httpClient;

    {
        // Runs before the constructor body for each new Bank9FClient, so every client builds its
        // own adapter. getBaseUrl is read here, so the endpoint is fixed when the client is made
        // and later property changes do not affect it.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(getBaseUrl())
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setLog(new RestAdapter.Log() {
                    @Override
                    public void log(String msg) {
                        Timber.d(msg);
                    }
                })
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // The interceptor runs for each request, so these headers go on every call
                        // made through api.
                        request.addHeader("Keep-Alive", "300");
                        request.addHeader("platform", "android");
                        request.addHeader("WK-Platform", "android");
                        request.addHeader("WK-Version", "52");
                        request.addHeader("WK-Channel", AppUtil.getUmengChannel(app));
                    }
                })
                .build();
        api = adapter.create(Bank9FApi.class);
        httpClient = new OkHttpClient();
    }

    public Bank9FClient() {

    }

    /**
     * 9FBank查询借款详情
     *
     * @param orderNo  债权编号
     */
    public void getLoanInfo(String orderNo, String pageSize, ResponseCallback<LoanInfoResp> callback) {
        api.get9FBankLoanInfo(orderNo, pageSize, wrapCallback(callback));
    }

    /**
     * 9FBank查询投资详情
     */
    public void getInvestDetail(String uuid, String productType, ResponseCallback<InvestResp> callback) {
        api.get9FBankInvestDetail(uuid, productType, wrapCallback(callback));
    }

    /**
     * 9FBank公告信息
     */
    public void getAnnouncement(ResponseCallback<AnnouncementResp> callback) {
        api.getAnnouncement(wrapCallback(callback));
    }

    /**
     * onStart fires synchronously here, before Retrofit receives the call. A null callback is
     * still wrapped so the request runs.
     */
    private <T extends BaseResponse> RetrofitCallbackWrapper<T> wrapCallback(ResponseCallback<T> callback) {
        if (callback != null) {
            callback.onStart();
        }
        return new RetrofitCallbackWrapper<>(callback);
    }

    public String getBaseUrl() {
        // "wukong.server" points all clients at the API stand-in (stubs/com/mironor/stub/ApiServer)
        if (System.getProperty("wukong.server") != null) return System.getProperty("wukong.server");
        return "https://m.lending.example/api";
    }

    static class RetrofitCallbackWrapper<T extends BaseResponse> implements Callback<T> {
        ResponseCallback callback;

        RetrofitCallbackWrapper(ResponseCallback callback) {
            this.callback = callback;
        }

        @Override
        public void success(T object, Response response) {
            deliver(object, response);
        }

        @Override
        public void failure(RetrofitError error) {
            try {
                if (callback != null) {
                    callback.onFinish();
                    // Stays 0 when the error carries no HTTP response, as with network failures,
                    // so callers get 0 instead of a status.
                    int code = 0;
                    if (error.getResponse() != null) {
                        code = error.getResponse().getStatus();
                    }
                    callback.onFailure(error, code);
                }
            } catch (Exception e) {
                Log.i("NetClient", "服务器繁忙，请稍后重试");
                e.printStackTrace();
            }
        }

        public void deliver(T object, Response response) {
            try {
                if (callback != null) {
                    callback.onFinish();
                    if (object == null) {
                        // A null body is reported through onFailure with code 500 instead of
                        // reaching onSuccess.
                        callback.onFailure(new Exception("服务器繁忙，请稍后重试"), 500);
                    } else {
                        callback.onSuccess(unwrap(object));
                    }
                }
            } catch (Exception e) {
                Log.i("NetClient", "请求错误，请稍后重试");
                e.printStackTrace();
            }
        }

        /**
         * Returns the response unchanged; a subclass can override this to pass something else to
         * onSuccess.
         */
        public Object unwrap(T object) {
            return object;
        }
    }

}
