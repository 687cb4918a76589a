/*
 * Shows a paged list of the user's messages under a fixed header and, when one is tapped, marks it
 * read in the local database before opening its detail screen. The base list class drives paging
 * by calling loadPage, whose callback pulls the message list out of each MessageResp.
 * Notifications are cleared once the views are built, and finish always reports RESULT_OK to the
 * caller.
 */
package com.mironor.app.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.jpush.android.api.JPushInterface;

import com.baoyz.orm.query.Update;
import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.Message;
import com.mironor.app.model.resp.BaseResponse;
import com.mironor.app.model.resp.MessageResp;
import com.mironor.app.net.ListRespCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.ui.adapter.MessageAdapter;

import java.util.List;

/**
 * Description: 我 的 消 息 Activity
 */
public class MyMessageActivity extends BaseListActivity<Message> {

    WukongClient client = AppModule.getWukongClient();
    private MessageAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Read before super.onCreate so the check below sees the restoring flag as it was on
        // entry, before the base class runs its own setup.
        final boolean start = isRestoring();
        super.onCreate(savedInstanceState);
        // The activity itself is passed as the loader callbacks, with loader id 0.
        getSupportLoaderManager().initLoader(0,null,this);
        // new_start defaults to false when the extra is absent, so a plain launch never forces
        // restoring back on.
        if (start && getIntent().getBooleanExtra("new_start", false)) setRestoring(true);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.my_message));
        initBackButton();
        View header = View.inflate(activity, R.layout.header_my_message, null);
        // Added before initListWithAdapter sets the adapter, because older ListView versions
        // reject headers added after an adapter is set.
        mListView.addHeaderView(header);
        adapter = new MessageAdapter(activity);
        initListWithAdapter(Message.class, adapter);
        JPushInterface.clearAllNotifications(activity);
    }

    @Override
    protected void loadPage(int pageIndex) {
        // The callback gets the page index so it can place the returned items at that page;
        // extractList only tells it how to take the list out of a MessageResp.
        client.getMessage(pageIndex,getPageSize(),
                new ListRespCallback< MessageResp >(this, pageIndex) {
            @Override
            public List< Message > extractList(MessageResp response) {
                return toMessageList(response);
            }
            public List< Message > toMessageList(MessageResp pageList) {
                return pageList.getData();
            }
        });
    }

    /**
     * Marks the tapped message read twice: once through the model's own update of wk_isRead, then
     * by a bulk Update of every row sharing its wk_mid. If any step throws, the trace is printed
     * and the detail screen is not opened.
     */
    @Override public void onListItemClick(AdapterView< ? > parent, View view, int position, long id) {
            if (position >= 0) {
                try {
                    Message msg = (Message) adapter.getItem(position);
                    msg.setIsRead("T");
                    msg.update(new String[]{"wk_isRead"});
                    new Update(Message.class)
                            .set("wk_isRead='T'")
                            .where("wk_mid=?",msg.getMid())
                            .execute();
                    MyMessageDetailActivity.start(activity,msg);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
    }

    @Override public void finish() {
        // Set on every exit, including the back button, so a caller waiting for a result always
        // sees RESULT_OK.
        setResult(RESULT_OK);
        super.finish();
    }
}
