/*
 * Tests the app's JPush receiver by broadcasting push intents to the app package. A "config"
 * message stores its values in ConfigUtil and downloads the province and bank files, each only
 * when its version is newer than the stored one. Opened notifications start MainActivity,
 * BannerWebActivity or MyMessageActivity depending on their extras and on whether a user is logged
 * in. The JPush alias and tags follow login and logout.
 */
package com.mironor.app.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.mironor.app.App;
import com.mironor.app.AppModule;
import com.mironor.app.task.BankInfoTask;
import com.mironor.app.task.ProvinceInfoTask;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.MyMessageActivity;
import com.mironor.app.util.ConfigUtil;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends SettingsCase {

    /** A push as the push service broadcasts it to the app. */
    static Intent push(String action, String message, String extra) {
        App app = App.getInstance();
        // setPackage limits the broadcast to this app's receivers. After idling the main looper,
        // the receiver has run, and the activity it started, or null, is returned.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extra));
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aConfigMessageStoresTheValuesAndSyncsTheProvinceAndBankFiles() throws Exception {
        server.banks.add(0, Collections.singletonMap("bankName", "测试银行"));
        server.provinces.add(Collections.singletonMap("province", "浙江"));
        String base = server.getBaseUrl();
        // Every value is a string. province_info and bank_info are "version|url", and web_page is
        // a nested object written with single quotes.
        String config = "{\"force_update\":\"60\",\"message_extra\":\"客服在线\",\"tab_img\":\"[1]\",\"risk_dialog\":\"{}\","
                + "\"web_page\":\"{'story':'" + base + "/h5/story.html'}\","
                + "\"province_info\":\"2|" + base + "/config/province\",\"bank_info\":\"3|" + base + "/config/bank\"}";
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "config", config);
        // The stored versions appear under the task classes' canonical names only when the
        // downloads end, so both are waited for: 3 for banks and 2 for provinces.
        waitFor(() -> ConfigUtil.getInt(BankInfoTask.class.getCanonicalName()) == 3
                && ConfigUtil.getInt(ProvinceInfoTask.class.getCanonicalName()) == 2);
        assertEquals(60, ConfigUtil.getInt("force_update"));
        assertEquals("客服在线", ConfigUtil.getString("message_extra"));
        assertEquals("[1]", ConfigUtil.getString("tab_img"));
        assertEquals("{}", ConfigUtil.getString("risk_dialog"));
        // The web_page entry "story" ends up under the key url_story.
        assertEquals(base + "/h5/story.html", ConfigUtil.getString("url_story"));
        assertEquals("测试银行", AppModule.getBankEngine().getBankList().get(0).getBankName());
        assertEquals("浙江", AppModule.getBankEngine().getProvinceList().get(0).getProvince());

        // A file is fetched again only for a newer version than the one stored.
        server.banks.set(0, Collections.singletonMap("bankName", "新银行"));
        server.provinces.set(0, Collections.singletonMap("province", "江苏"));
        // Only the province version rises, from 2 to 4, while the bank version stays 3. So only
        // the province file is fetched again, and the bank list keeps its old first name although
        // the server changed it.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "config", config.replace("\"2|", "\"4|"));
        waitFor(() -> "江苏".equals(AppModule.getBankEngine().getProvinceList().get(0).getProvince()));
        assertEquals("测试银行", AppModule.getBankEngine().getBankList().get(0).getBankName());
    }

    @Test
    public void anOpenedNotificationGoesWhereItsExtrasSayAndTheAliasFollowsTheLogin() throws Exception {
        String url = server.getBaseUrl() + "/h5/act.html";
        // A "home" type and empty extras both start MainActivity while no one is logged in. A
        // "web" type starts BannerWebActivity with its url passed through.
        assertEquals(MainActivity.class.getName(), push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"type\":\"home\"}").getComponent().getClassName());
        Intent web = push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{\"type\":\"web\",\"url\":\"" + url + "\"}");
        assertEquals(BannerWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(MainActivity.class.getName(), push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{}").getComponent().getClassName());

        ApiServer.User u = loggedIn("13800000009", "abc12345");
        assertEquals(u.uid, JPushInterface.alias);
        assertEquals(Collections.singleton("login"), JPushInterface.tags);
        // The same empty extras now start MyMessageActivity with new_start set, because a user is
        // logged in.
        Intent messages = push(JPushInterface.ACTION_NOTIFICATION_OPENED, null, "{}");
        assertEquals(MyMessageActivity.class.getName(), messages.getComponent().getClassName());
        assertEquals(true, messages.getBooleanExtra("new_start", false));
        AppModule.getUserEngine().logout();
        // Logout clears the alias to an empty string and switches the tag set to notLogin.
        assertEquals("", JPushInterface.alias);
        assertEquals(Collections.singleton("notLogin"), JPushInterface.tags);
    }
}
