/*
 * Checks where each row of MoreActivity leads. The story and question rows open WebActivity with
 * the URLs stored under url_story and url_question, while the security row uses a fixed URL. The
 * settings row opens SettingActivity, and tv_mark starts a VIEW intent for the app's store page.
 * The weixin row opens WeixinOpenActivity, whose next button starts an activity in another app's
 * package.
 */
package com.mironor.app.settings;

import static com.mironor.app.settings.SettingsTest.clickOpens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mironor.app.R;
import com.mironor.app.ui.activity.MoreActivity;
import com.mironor.app.ui.activity.SettingActivity;
import com.mironor.app.ui.activity.WebActivity;
import com.mironor.app.ui.activity.WeixinOpenActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MoreTest extends SettingsCase {

    @Test
    public void rowsOpenTheConfiguredPagesTheWeixinAccountAndTheMarket() throws Exception {
        loggedIn("13800000004", "abc12345");
        String base = server.getBaseUrl();
        // The values are stored before the activity is built, so its setup sees them.
        ConfigUtil.putString("url_story", base + "/h5/story.html");
        ConfigUtil.putString("url_question", base + "/h5/question.html");
        MoreActivity a = Robolectric.buildActivity(MoreActivity.class).setup().get();
        int[] rows = {R.id.tv_story, R.id.tv_security, R.id.tv_question};
        // urls[i] belongs to rows[i]. The security URL does not come from ConfigUtil.
        String[] urls = {base + "/h5/story.html", "https://m.finance-app.example/weixin/safe.html", base + "/h5/question.html"};
        for (int i = 0; i < rows.length; i++) {
            // Idling before every click lets the previous click's debounce reset run first.
            ShadowLooper.idleMainLooper();
            a.findViewById(rows[i]).performClick();
            Intent web = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
        }
        assertEquals(SettingActivity.class, clickOpens(a, R.id.tv_my_settings));
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.tv_mark).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.mironor.app", market.getDataString());

        assertEquals(WeixinOpenActivity.class, clickOpens(a, R.id.tv_weixin));
        // Robolectric only records started intents, so the Weixin page is built separately to
        // click its button.
        WeixinOpenActivity w = Robolectric.buildActivity(WeixinOpenActivity.class).setup().get();
        w.findViewById(R.id.bt_next).performClick();
        assertEquals("com.tencent.mm", shadowOf(w).getNextStartedActivity().getComponent().getPackageName());
    }
}
