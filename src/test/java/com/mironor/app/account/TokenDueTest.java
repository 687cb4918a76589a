/*
 * Checks that a token the server rejects sends the app to TokenDueActivity, and that confirming
 * its dialog wipes every kind of login state. The test first plants one item of each kind: a
 * token, a gesture lock in ConfigUtil, an entry in the model_cache preferences, a saved Message
 * row and a posted notification. Opening AuthPhoneActivity makes a request with the stale token.
 * The application context, not the activity, starts TokenDueActivity.
 */
package com.mironor.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.baoyz.orm.Fastorm;
import com.baoyz.orm.Cache;

import com.mironor.app.App;
import com.mironor.app.R;
import com.mironor.app.model.Message;
import com.mironor.app.ui.activity.AuthPhoneActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.TokenDueActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenDueTest extends AccountCase {

    @Test
    public void anExpiredTokenOpensTokenDueWhichLogsOut() throws Exception {
        // Only the token on the returned user is overwritten, so the token the app holds no longer
        // matches it.
        loggedIn("13800000003", "abc12345").token = "expired-on-the-server";
        ConfigUtil.putObject("gesture_lock", new int[]{0, 1, 2, 3});
        App app = App.getInstance();
        app.getSharedPreferences("model_cache", 0).edit().putString("k", "v").commit();
        Message message = new Message();
        assertTrue(message.save(false) > 0);
        NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notes.notify(1, new Notification());
        open(AuthPhoneActivity.class, new Intent(App.getInstance(), AuthPhoneActivity.class));
        Intent[] due = {null};
        // The one-element array lets the lambda keep the intent it found, because a lambda cannot
        // assign a local variable.
        waitFor(() -> (due[0] = shadowOf(App.getInstance()).getNextStartedActivity()) != null);
        assertEquals(TokenDueActivity.class.getName(), due[0].getComponent().getClassName());

        TokenDueActivity tokenDue = Robolectric.buildActivity(TokenDueActivity.class, due[0]).setup().get();
        assertEquals("登录身份过期，请重新登录。", dialogText(tokenDue));
        // Showing the dialog clears nothing; the token stays held until bt_ok is tapped.
        assertNotNull(App.getInstance().getAccount().getToken());
        click(dialog(tokenDue).getDialog().findViewById(R.id.bt_ok));
        assertEquals(InputPhoneActivity.class.getName(), next(tokenDue).getComponent().getClassName());
        assertFalse(App.getInstance().getAccount().isLogin());
        assertEquals("", ConfigUtil.getString("token"));
        assertEquals("", ConfigUtil.getString("gesture_lock"));
        assertTrue(app.getSharedPreferences("model_cache", 0).getAll().isEmpty());
        assertEquals(0, shadowOf(notes).size());
        // A raw query on Message's table must return no rows, so logout also deletes stored
        // messages. The cursor is closed once it has been counted.
        Cursor rows = Fastorm.getDatabase().rawQuery("SELECT * FROM " + Cache.getTableName(Message.class), null);
        assertEquals(0, rows.getCount());
        rows.close();
    }
}
