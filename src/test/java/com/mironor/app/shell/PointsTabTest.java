/*
 * Opens MainActivity on the points tab, first logged out and then logged in, and checks the URL
 * and headers its WebView was asked to load. open tears its activity down before returning so each
 * call builds a fresh one, and the returned WebView's shadow still holds its last load.
 */
package com.mironor.app.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mironor.app.R;
import com.mironor.app.StandInCase;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.util.ConfigUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PointsTabTest extends StandInCase {

    private WebView open() throws Exception {
        Intent intent = new Intent().putExtra("tab_index", 2);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // A wait whose condition already holds, used to let the tab's startup work settle before
        // the WebView is read.
        waitFor(() -> true);
        WebView web = c.get().findViewById(R.id.webView);
        c.pause().stop().destroy();
        return web;
    }

    @Test
    public void pointsPageLoadsWithTokenAndHeaders() throws Exception {
        // logged out: the default page on the H5 base, no token in the URL nor the headers
        WebView web = open();
        assertEquals(server.getBaseUrl() + "/weixin/app/jf/{token}/integralApp.html", shadowOf(web).getLastLoadedUrl());
        assertFalse(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("WK-Token"));

        // The configured URL is stored before logging in; open then builds a new activity that
        // reads both.
        ConfigUtil.putString("integral", server.getBaseUrl() + "/h5/jf/{token}/integralApp.html");
        com.mironor.stub.ApiServer.User user = loggedIn("13800000001", "abc12345");
        web = open();
        assertEquals(server.getBaseUrl() + "/h5/jf/" + user.token + "/integralApp.html", shadowOf(web).getLastLoadedUrl());
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals(user.token, headers.get("WK-Token"));
        assertEquals("13800000001", headers.get("WK-UID"));
        assertEquals("android", headers.get("WK-Platform"));
        assertEquals("52", headers.get("WK-VERSION-CODE"));
    }
}
