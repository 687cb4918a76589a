/*
 * Tests MyMessageActivity with two users' message lists. In the first test, clicking the top
 * message stores it as read in the local Message table, starts the detail activity with title,
 * content, date and the service text from ConfigUtil, and marks it read on the server while an
 * older message stays unread. In the second, a fresh activity drops messages the server no longer
 * has.
 */
package com.mironor.app.settings;

import static com.mironor.app.settings.SettingsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import com.baoyz.orm.Fastorm;
import com.mironor.app.R;
import com.mironor.app.ui.activity.MyMessageActivity;
import com.mironor.app.ui.activity.MyMessageDetailActivity;
import com.mironor.app.util.ConfigUtil;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends SettingsCase {

    @Test
    public void aClickedMessageIsStoredReadAndOpensItsDetail() throws Exception {
        ApiServer.User u = loggedIn("13800000003", "abc12345");
        // The newest message is added last, yet the click on the first position after the headers
        // reads it. That shows the list puts the newest first.
        ApiServer.Msg first = server.addMessage(u, "旧消息", "旧内容");
        ApiServer.Msg newest = server.addMessage(u, "回款通知", "您的投资已回款");
        MyMessageActivity a = Robolectric.buildActivity(MyMessageActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_list);
        // The adapter count includes header views, so two messages mean at least headers + 2.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= list.getHeaderViewsCount() + 2);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        // The read flag is stored as 'T'. Only the clicked message should match, so the first row
        // is enough.
        Cursor c = Fastorm.getDatabase().rawQuery("select wk_mid from Message where wk_isRead='T'", null);
        c.moveToFirst();
        assertEquals(newest.mid, c.getString(0));
        c.close();

        // Written before the detail activity is built, so its setup can read the service text.
        ConfigUtil.putString("message_extra", "客服电话见官网");
        Intent next = shadowOf(a).getNextStartedActivity();
        MyMessageDetailActivity d = Robolectric.buildActivity(MyMessageDetailActivity.class, next).setup().get();
        assertEquals("回款通知", text(d, R.id.tv_title));
        assertEquals("您的投资已回款", text(d, R.id.tv_content));
        assertEquals(newest.createTime, text(d, R.id.tv_date));
        assertEquals("客服电话见官网", text(d, R.id.tv_content_service));
        // The server's read flag changes after an asynchronous request, so it is polled.
        waitFor(() -> newest.read);
        assertEquals(false, first.read);
    }

    @Test
    public void messagesGoneFromTheServerLeaveTheListOnTheNextLoad() throws Exception {
        ApiServer.User u = loggedIn("13800000003", "abc12345");
        server.addMessage(u, "旧消息", "旧内容");
        ListView list = Robolectric.buildActivity(MyMessageActivity.class).setup().get().findViewById(R.id.lv_list);
        // An empty list still counts its headers and footers, so a message is present only when
        // the count is above them.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        u.messages.clear();
        // A new activity instance makes a new load, which must drop the cached message.
        ListView again = Robolectric.buildActivity(MyMessageActivity.class).setup().get().findViewById(R.id.lv_list);
        waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() == again.getHeaderViewsCount() + again.getFooterViewsCount());
    }
}
