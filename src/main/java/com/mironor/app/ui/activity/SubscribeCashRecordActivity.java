/*
 * Shows the user's redeem records as a paged list and lets a record be reset through a dialog
 * callback. loadPage requests 40 records per page and appends each answer to the records list the
 * adapter shares. Page 1 first clears that list, and an empty page 1 swaps the list for the
 * empty-state view. A CashRegretEvent stores the chosen record. A later onDefaultText sends the
 * reset request for the given id, and on success it opens SubscribeCashSuccessActivity with the
 * stored record's data and closes this screen.
 */
package com.mironor.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.event.CashRegretEvent;
import com.mironor.app.model.resp.BaseResp;
import com.mironor.app.model.resp.RedeemList;
import com.mironor.app.net.ProgressRespCallback;
import com.mironor.app.net.ToastRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.RedeemListAdapter;
import com.mironor.app.ui.callback.DefaultDialogCallBack;
import com.mironor.app.util.FormatUtil;

import java.util.ArrayList;
import java.util.List;

public class SubscribeCashRecordActivity extends BaseRefreshListActivity implements DefaultDialogCallBack {

    WukongClient client = AppModule.getWukongClient();

    @BindView(R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Backing list shared with adapter. Pages are appended, and the list is cleared only when
     * page 1 arrives.
     */
    private List<RedeemList.RedeemRecord> records = new ArrayList<RedeemList.RedeemRecord>();

    private RedeemListAdapter adapter;

    private RedeemList.RedeemRecord selectedRecord;

    @Override
    protected void initViews() {
        super.initViews();

        setTopBarTitle("转让退出记录");
        initBackButton();

        // The adapter is built over records itself, so appending to that list and then calling
        // setItems keeps both in step.
        adapter = new RedeemListAdapter(activity, records);
        initRefreshLayout();

        setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void loadPage(final int page) {
        // page is the number the base class asks for, and 40 is the page size. The callback below
        // handles only this one request.
        client.getWkDateRedeemList(page, 40, new ToastRespCallback<RedeemList>(this) {
            @Override
            public void onSuccess(RedeemList resp) {
                super.onSuccess(resp);

                if (resp == null || !resp.isSuccess()) {
                    return;
                }

                RedeemList.Data data = resp.getData();
                if (data == null || !data.isSuccess()) {
                    return;
                }

                List<RedeemList.RedeemRecord> list = data.getRedeemRecords();
                // onFinish has run before this answer: the page's size decides the footer here
                itemCount = list == null ? 0 : list.size();
                finishLoading();

                if (list != null && !list.isEmpty()) {
                    // Page 1 replaces the rows shown, for example when a refresh reloads from the
                    // start. Later pages only append.
                    if (page == 1) {
                        records.clear();
                    }

                    for (RedeemList.RedeemRecord record : list) {
                        records.add(record);
                    }

                    adapter.setItems(records);

                } else {
                    // An empty or missing page resets paging; on page 1 the empty view takes the
                    // list's place, and a later page keeps the rows shown.
                    resetPage();
                    if (page == 1) {
                        records.clear();
                        mRefreshLayout.setVisibility(View.GONE);
                        mTvEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog and ends the list's loading state when the request
                // ends.
                super.onFinish();
                dismissLoadingDialog();
                finishLoading();
            }

            @Override
            public void onFailure(Throwable error, int code) {
                super.onFailure(error, code);
                // Handled like an empty page: paging is reset so the next load starts over.
                resetPage();
            }
        });
    }

    /**
     * Stores the record so that onDefaultText can pass its dates, amount and bank to the success
     * screen. An event must arrive before that callback succeeds.
     */
    public void onEventMainThread(CashRegretEvent event) {
        selectedRecord = event.getRecord();
    }

    @Override
    public void onDefaultText(String id) {
        // A result of "1" is the only outcome that opens the success screen and closes this list.
        // Any other result shows the server's message.
        client.resetWkDateRedeem(id, new ProgressRespCallback<BaseResp>(this) {

            @Override
            public void onSuccess(BaseResp resp) {
                super.onSuccess(resp);

                BaseResp.Data data = resp.getData();
                if (data != null) {
                    if ("1".equals(data.getResult())) {
                        // false selects the success screen's cancel layout: its cancel title and
                        // hint, and the bank name without a masked card number.
                        SubscribeCashSuccessActivity.start(activity, selectedRecord.getDrtime(), selectedRecord.getEndtime(), FormatUtil.parseDouble(selectedRecord.getAmt()), selectedRecord.getBkname(), selectedRecord.getBkno(), false);
                        finish();
                    } else {
                        showMessage(resp.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onDefaultOk() {
    }
}
