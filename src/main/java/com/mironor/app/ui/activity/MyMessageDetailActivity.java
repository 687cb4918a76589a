/*
 * Displays one message handed over as the Parcelable extra "msg" and tells the server it has been
 * read. initViews fires the read request without waiting for it, then fills the title, date, body
 * and service-note text views straight from the message.
 */
package com.mironor.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.mironor.app.AppModule;
import com.mironor.app.R;
import com.mironor.app.model.Message;
import com.mironor.app.model.resp.MessageReadResp;
import com.mironor.app.net.ResponseCallback;
import com.mironor.app.net.WukongClient;
import com.mironor.app.util.ConfigUtil;

public class MyMessageDetailActivity extends TopBarActivity {

    @BindView(R.id.tv_content) TextView mContentTv;
    @BindView(R.id.tv_content_service) TextView mContentServiceTv;
    @BindView(R.id.tv_date) TextView mDateTv;
    @BindView(R.id.tv_title) TextView mTitleTv;

    WukongClient client = AppModule.getWukongClient();

    /**
     * No new-task flag is added, so context should be an Activity.
     */
    public static void start(Context context,Message bean) {
        final Intent intent = new Intent(context, MyMessageDetailActivity.class);
        intent.putExtra("msg",bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTopBarTitle(getString(R.string.my_message));
        initBackButton();
        Message msg = getIntent().getParcelableExtra("msg");
        // With no message extra, no request is sent and the text views keep their layout defaults.
        if (msg != null){
            client.getMessageRead(msg.getMid(), new ResponseCallback< MessageReadResp >() {
                @Override
                public void onSuccess(MessageReadResp resp) {
                    super.onSuccess(resp);
                }
            });
            mContentTv.setText(msg.getContent());
            // The config value "message_extra" overrides the built-in fallback text.
            mContentServiceTv.setText(ConfigUtil.getStringOrDefault("message_extra","如有问题，请随时联系示例客服：400-000-0000"));
            mDateTv.setText(msg.getCreateTime());
            mTitleTv.setText(msg.getTitle());
        }
    }
}
