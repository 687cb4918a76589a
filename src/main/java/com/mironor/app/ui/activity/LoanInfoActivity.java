/*
 * Shows a paged list of loan records for one product, fetched through one of two clients depending
 * on which Intent extra was given, with pull-to-refresh and paging when scrolling stops at the
 * bottom. reload and loadMore move the page and prevPage counters, requestPage sets loading and
 * calls loadPage, and each response callback fills the shared loanInfos list before onLoadFinished
 * adds or removes the load-more footer and clears loading. A protocol URL is kept in a view tag,
 * either on a list footer or on the empty view; clicking it, or a ZqProtocolEvent, downloads the
 * PDF and opens it.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.okhttp.Response;
import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.ZqProtocolEvent;
import com.mironor.app.model.LoanInfo;
import com.mironor.app.model.resp.LoanInfoResp;
import com.mironor.app.net.Bank9FClient;
import com.mironor.app.net.OkResponseConverter;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.LoanInfoAdapter;
import com.mironor.app.util.AppUtil;
import com.mironor.app.util.FileUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class LoanInfoActivity extends TopBarActivity  {


    @BindView(R.id.tv_empty)
    TextView mEmptyTv;
    @BindView(R.id.tv_zq)
    TextView mEmptyZq;
    @BindView(R.id.lv_list)
    ListView mListView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Serves the pid path of loadPage and every protocol download, including downloads started on
     * the bank9fPid path.
     */
    WukongClient client = AppModule.getWukongClient();
    /**
     * Used only when bank9fPid is non-empty.
     */
    Bank9FClient bank9fClient = AppModule.getBank9FClient();


    private String bank9fPid=""; // 银行标的产品的pid

    private LoanInfoAdapter adapter;
    private String pid;
    /**
     * These start values are replaced by reload before the first request. After a load, page
     * == prevPage means the data has run out.
     */
    private int prevPage = 1;
    private int page = 0;// 当前页数
    /**
     * Guards canLoadMore so that a scroll stop does not start a second request while one is in
     * flight; set in requestPage, cleared at the end of onLoadFinished.
     */
    private boolean loading;// 是否正在底部加载
    private  View loadMoreFooter;// 底部加载更多视图
    private boolean loadMoreFooterAdded;// 是否已添加底部加载更多视图
    /**
     * Inflated once and reused; every non-empty page whose response asks for the protocol
     * re-attaches this same view.
     */
    private  View protocolFooter;// 底部查看协议视图
    /**
     * Compared with getPageSize() to decide whether page 1 came back full.
     */
    private int lastPageSize;// 最后一页数据数量

    /**
     * The adapter is built on this same list, so rows added or cleared here show after
     * notifyDataSetChanged.
     */
    private List<LoanInfo> loanInfos = new ArrayList<>();

    /** 按产品pid打开借款信息页 */
    public static void startWithPid(Context context, String pid) {
        // Only "pid" is set, so bank9fPid is read as null in initViews and loadPage takes the
        // default client.
        Intent intent = new Intent(context, LoanInfoActivity.class);
        intent.putExtra("pid", pid);
        context.startActivity(intent);
    }

    /** 按银行标的产品pid打开借款信息页 */
    public static void startWithBank9fPid(Context context, String pid9fbank) {
        // Only "pid9fbank" is set; any non-empty value sends loadPage to bank9fClient.
        Intent intent = new Intent(context, LoanInfoActivity.class);
        intent.putExtra("pid9fbank", pid9fbank);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.loan_info));
        initBackButton();
        initListView();
        // Extras must be read before reload, because loadPage picks the client from
        // bank9fPid.
        pid = getIntent().getStringExtra("pid");
        bank9fPid = getIntent().getStringExtra("pid9fbank");

        // The loading dialog shown here is dismissed in the request's onFinish callback.
        showLoading();
        reload();
    }

    private void initListView() {

        // Inflated with no parent and stays detached until a response with isShowProtocol adds it
        // as a footer.
        protocolFooter = View.inflate(activity, R.layout.foot_zq_look, null);
        // 设置刷新进度条颜色
        int color = getResources().getColor(R.color.base_green);
        mRefreshLayout.setColorSchemeColors(color);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1; onLoadFinished stops the spinner
                // afterwards.
                reload();
            }
        });

        loadMoreFooter = View.inflate(activity, R.layout.footer_load, null);
        // 监听ListView底部滚动状态
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Paging is checked only when scrolling stops, and only while the load-more footer
                // is attached, which onLoadFinished allows only after a full first page.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (hasLoadMoreFooter() && canLoadMore()) {
                        loadMore();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        adapter = new LoanInfoAdapter(loanInfos);
        mListView.setAdapter(adapter);
    }

    /**
     * 判断是否已经添加底部视图
     *
     * @return ListView已经包含底部视图，返回true，否则返回false
     */
    private boolean hasLoadMoreFooter() {
        // True while the load-more footer is attached, whether or not the protocol footer is.
        return loadMoreFooterAdded;
    }

    /**
     * 是否允许加载更多数据
     *
     * @return 视图滚动到底部，并且当前不是正在加载的状态，返回true，否则返回false
     */
    private boolean canLoadMore() {
        // getCount includes footer views: with 40 rows and only the load-more footer, the count is
        // 41, so this holds when position 39, the last row, is the last visible item.
        return !loading && mListView.getLastVisiblePosition() == mListView.getCount() - 2;
    }


    /**
     * @return 判断最后一页数据是否为满页
     */
    private boolean isFullPage() {
        // Example: a first page of 40 rows equals getPageSize and leads to the load-more footer; a
        // first page of 25 rows does not, so no further page is requested.
        return lastPageSize == getPageSize();
    }

    public int getPageSize() {
        // The default client's request passes the literal 40 rather than calling this method, so a
        // change here needs the same change there for isFullPage to stay meaningful.
        return 40;
    }

    /**
     * 刷新，从第1页重新加载
     */
    public void reload() {
        // prevPage 0 differs from page 1, so a non-empty first page is not taken as the last; an
        // empty one rolls page back to 0, making the two equal so onLoadFinished drops the footer.
        prevPage = 0;
        page = 1; // 页数重置为第1页
        requestPage();
    }


    /**
     * 加载下一页
     *
     */
    public void loadMore() {
            // Example: after page 3, prevPage becomes 3 and page 4; if page 4 comes back empty,
            // rollbackPage restores 3, and onLoadFinished sees page == prevPage and removes the
            // footer.
            prevPage = page;
            page++;//下一页
            requestPage();

    }

    public void rollbackPage() {
            // Called for empty pages, so page stays on the last page that had data, or 0 after an
            // empty first page.
            page = prevPage;
    }

    /**
     * 标记为正在加载，并请求当前页
     */
    private void requestPage() {
        loading = true;
        loadPage(page);
    }

    /**
     * Called from each request's onFinish; loading is cleared only after the footer state is
     * settled.
     */
    public void onLoadFinished() {
        if (mRefreshLayout != null) {
            // The spinner stops 500 ms later; mRefreshLayout is checked again inside the Runnable
            // because unbind sets it to null if the views are released in the meantime.
            postToUiDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshLayout != null) {
                        // 延时取消刷新动画
                        mRefreshLayout.setRefreshing(false);
                    }
                }
            }, 500);
        }
        // Only page 1 may add the load-more footer; the hasLoadMoreFooter check keeps a refresh
        // from adding it twice.
        if (page == 1) {// 第一页
            if (isFullPage() && !hasLoadMoreFooter()) { // 第一页的数据量是满页
                mListView.addFooterView(loadMoreFooter);
                loadMoreFooterAdded = true;
            }
        }

        // Reached when an empty page made rollbackPage set page equal to prevPage.
        if (page == prevPage) {// 说明已经是最后一页
            mListView.removeFooterView(loadMoreFooter);
            loadMoreFooterAdded = false;
        }

        loading = false;
    }

    /**
     * The parameter is final so the callbacks compare against the page that was requested, not the
     * current value of the field.
     */
    private void loadPage(final int page) {
        // A non-empty bank9fPid takes priority; this client gets the page as a string and no page
        // size.
        if(!TextUtils.isEmpty(bank9fPid)){
            bank9fClient.getLoanInfo(bank9fPid, page + "", new ToastRespCallback<LoanInfoResp>(this) {
                @Override
                public void onFinish() {
                    onLoadFinished();
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(LoanInfoResp resp) {
                    if (resp != null) {
                        LoanInfoResp.Data data = resp.getData();
                        if (data != null && data.isSuccess()) {
                            List<LoanInfo> list = data.getList();
                            if (list != null && list.size() > 0) {
                                // The list is cleared only once page 1 has rows, so earlier rows
                                // stay in place if a refresh returns nothing or a failed result.
                                if (page == 1) loanInfos.clear();
                                // Recorded for every non-empty page, but isFullPage is only
                                // consulted while page is 1.
                                lastPageSize = list.size();
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.VISIBLE);
                                mEmptyTv.setVisibility(View.GONE);
                                mEmptyZq.setVisibility(View.GONE);
                                for (LoanInfo info : list) {
                                    loanInfos.add(info);
                                }
                                if (data.isShowProtocol ()) {
                                    FootView footView = new FootView(protocolFooter);
                                    footView.mTvZqLook.setTag(data.getShowURL());
                                    // Removing first keeps a later page from attaching the same
                                    // view twice; removeFooterView returns false when the view is
                                    // not a footer.
                                    if(mListView.getFooterViewsCount()>0){
                                        mListView.removeFooterView(protocolFooter);
                                    }
                                    mListView.addFooterView(protocolFooter);
                                    // The adapter is set again after the footer is added so the
                                    // ListView wraps it together with the new footer.
                                    mListView.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                            } else {// 空白页
                                // Empty first page: hide the list, show the empty text and, if
                                // requested, the protocol link. Any empty page steps page back.
                                if (page == 1) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    mListView.setVisibility(View.GONE);
                                    mEmptyTv.setVisibility(View.VISIBLE);
                                    if (data.isShowProtocol ()) {
                                        mEmptyZq.setVisibility(View.VISIBLE);
                                        mEmptyZq.setTag(data.getShowURL());
                                    }
                                }
                                rollbackPage();
                            }
                        }
                    } else {
                        // A null response leaves the list as it is and only shows the empty text.
                        mEmptyTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else
            client.getLoanInfo(pid, page, 40, new ToastRespCallback<LoanInfoResp>(this) {
                @Override
                public void onFinish() {
                    onLoadFinished();
                    dismissLoadingDialog();
                }

                @Override
                public void onSuccess(LoanInfoResp resp) {
                    if (resp != null) {
                        LoanInfoResp.Data data = resp.getData();
                        if (data != null && data.isSuccess()) {
                            List<LoanInfo> list = data.getList();
                            if (list != null && list.size() > 0) {
                                if (page == 1) loanInfos.clear();
                                lastPageSize = list.size();
                                mRefreshLayout.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.VISIBLE);
                                mEmptyTv.setVisibility(View.GONE);
                                mEmptyZq.setVisibility(View.GONE);
                                for (LoanInfo info : list) {
                                    loanInfos.add(info);
                                }
                                if (data.isShowProtocol ()) {
                                    FootView footView = new FootView(protocolFooter);
                                    footView.mTvZqLook.setTag(data.getShowURL());
                                    if(mListView.getFooterViewsCount()>0){
                                        mListView.removeFooterView(protocolFooter);
                                    }
                                    mListView.addFooterView(protocolFooter);
                                    mListView.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                            } else {// 空白页
                                if (page == 1) {
                                    mRefreshLayout.setVisibility(View.GONE);
                                    mListView.setVisibility(View.GONE);
                                    mEmptyTv.setVisibility(View.VISIBLE);
                                    if (data.isShowProtocol ()) {
                                        mEmptyZq.setVisibility(View.VISIBLE);
                                        mEmptyZq.setTag(data.getShowURL());
                                    }
                                }
                                rollbackPage();
                            }
                        }
                    } else {
                        mEmptyTv.setVisibility(View.VISIBLE);
                    }
                }
            });
    }

    @OnClick(R.id.tv_zq)
    public void zqClicker(View view) {
        // The tag holds the URL stored when an empty first page asked for the protocol; the file
        // is saved with an empty loan name.
        downloadProtocol(replaceToken((String) view.getTag()),"");
    }

    private String replaceToken(String name) {
        // Every literal "{token}" in the URL is replaced with the logged-in account's token before
        // the request.
        return name.replace("{token}", App.getInstance().getAccount().getToken());
    }

    public void onEventMainThread(ZqProtocolEvent tag) {
        // The event carries a LoanInfo whose own protocol URL is downloaded and opened.
        openLoanProtocol(tag.getLoanInfo());
    }

    /**
     * 直接下载借款协议到本地，并打开
     */
    private void openLoanProtocol(LoanInfo loanInfo) {
        // Unlike the footer and empty-view links, this uses the loan's own URL and name, so the
        // saved file is named after the loan.
        downloadProtocol(replaceToken(loanInfo.getUrl()), loanInfo.getLoanName());
    }

    /**
     * The ResponseCallback overrides only call super, so all the work happens in the converter: it
     * reads the response body, writes it to a PDF file named with loanName, starts a viewer Intent
     * for it and dismisses the loading dialog.
     */
    private void downloadProtocol(String protocolUrl, final String loanName) {
        showLoading();
        client.okGet(protocolUrl, new ResponseCallback() {

            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        }, new OkResponseConverter() {
            @Override
            public Object convert(Response response) {
                try {
                    InputStream in= response.body().byteStream();
                    Intent intent = AppUtil.openPdfIntent(FileUtil.saveStreamToFile("wklc_" + "与" + loanName + "签约协议.pdf", in));
                    startActivity(intent);
                    dismissLoadingDialog();
                } catch (IOException e) {
                    // On an IOException the stack trace is printed and no viewer is started;
                    // convert returns null in both cases.
                    e.printStackTrace();
                }
                return null;
            }
        });
    }

    /**
     * Wraps the shared protocolFooter: binding sets mTvZqLook so loadPage can tag it with the URL,
     * and zqClick reads that tag back.
     */
    public class FootView {
        @BindView(R.id.tv_zq_look)
        TextView mTvZqLook;

        public FootView(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.tv_zq_look)
        public void zqClick(View view) {
            String tag =(String) view.getTag();
            downloadProtocol(replaceToken(tag),"");
        }
    }
}
