/*
 * Checks the in-app web pages: WebActivity and BannerWebActivity load their url extra with the
 * {token} placeholder filled and the session headers attached, their JavaScript bridges start
 * other screens, and the points tab's web fragment loads a URL taken from ConfigUtil. The static
 * helpers build a page activity with its url extra, reach the shadow of its WebView, and pop the
 * next started intent. Popping consumes the intent, so successive next calls return successive
 * starts and must follow the order in which the bridge starts screens.
 */
package com.mironor.app.settings;

import static com.mironor.app.settings.ShareTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.mironor.app.R;
import com.mironor.app.ui.activity.AssetActivity;
import com.mironor.app.ui.activity.BannerWebActivity;
import com.mironor.app.ui.activity.InputPhoneActivity;
import com.mironor.app.ui.activity.MainActivity;
import com.mironor.app.ui.activity.WebActivity;
import com.mironor.app.ui.dialog.DefaultDialog;
import com.mironor.app.ui.fragment.tab.TabWebFragment;
import com.mironor.app.util.ConfigUtil;
import com.mironor.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.math.BigDecimal;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends SettingsCase {

    static <T extends Activity> T page(Class<T> type, String url) {
        return Robolectric.buildActivity(type, new Intent().putExtra("url", url)).setup().get();
    }

    static ShadowWebView web(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView));
    }

    /**
     * getNextStartedActivity removes the intent it returns, and gives null once none remain.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void aPageGetsTheTokenAndHeadersAndItsBridgeHandlesADueHolding() throws Exception {
        ApiServer.User u = loggedIn("13800000007", "abc12345");
        ApiServer.Holding h = new ApiServer.Holding();
        h.investNo = "INV7";
        h.productType = "Y";
        h.amount = new BigDecimal(1000);
        u.holdings.add(h);
        WebActivity w = page(WebActivity.class, server.getBaseUrl() + "/h5/due.html?token={token}");
        assertEquals(server.getBaseUrl() + "/h5/due.html?token=" + u.token, web(w).getLastLoadedUrl());
        Map<String, String> headers = web(w).getLastAdditionalHttpHeaders();
        assertEquals(u.token, headers.get("WK-Token"));
        assertEquals(u.mobile, headers.get("WK-UID"));
        assertEquals("52", headers.get("WK-VERSION-CODE"));
        assertEquals("android", headers.get("WK-Platform"));

        WebActivity.AppDelegateOnPageFinish js = (WebActivity.AppDelegateOnPageFinish) web(w).getJavascriptInterface("appDelegateOnPageFinish");
        js.startAssetActivity("INV7", "2", "Y36");
        waitFor(w::isFinishing);
        assertEquals("2", h.handleWay);
        Intent asset = next(w);
        assertEquals(AssetActivity.class.getName(), asset.getComponent().getClassName());
        assertEquals(30, asset.getIntExtra("type", 0));
    }

    @Test
    public void anUnknownHoldingIsToldAndTheBridgesOpenTheirScreens() throws Exception {
        loggedIn("13800000008", "abc12345");
        WebActivity w = page(WebActivity.class, server.getBaseUrl() + "/h5/due.html");
        WebActivity.AppDelegateOnPageFinish js = (WebActivity.AppDelegateOnPageFinish) web(w).getJavascriptInterface("appDelegateOnPageFinish");
        js.startAssetActivity("NONE", "1", "M");
        waitFor(() -> shown(w, DefaultDialog.class) != null);
        assertFalse(w.isFinishing());
        assertNull(next(w));
        js.goTab(2);
        assertEquals(2, next(w).getIntExtra("tab_index", -1));
        String link = server.getBaseUrl() + "/h5/link.html";
        // WebActivity's client takes the link itself, returning true and starting a new page with
        // that URL, while BannerWebActivity's client below returns false and leaves the load to
        // the WebView.
        assertTrue(web(w).getWebViewClient().shouldOverrideUrlLoading(null, link));
        assertEquals(link, next(w).getStringExtra("url"));

        BannerWebActivity b = page(BannerWebActivity.class, server.getBaseUrl() + "/h5/banner1.html");
        assertFalse(web(b).getWebViewClient().shouldOverrideUrlLoading(null, link));
        BannerWebActivity.AppDelegate app = (BannerWebActivity.AppDelegate) web(b).getJavascriptInterface("appDelegate");
        app.buy();
        assertEquals(1, next(b).getIntExtra("tab_index", -1));
        // startAssetActivity2 queues two starts: the first carries type 10 for product M, the
        // second tab index 3, so the next two calls read them in that order.
        app.startAssetActivity2("M");
        assertEquals(10, next(b).getIntExtra("type", 0));
        assertEquals(3, next(b).getIntExtra("tab_index", -1));
        app.loadPage(server.getBaseUrl() + "/h5/next.html");
        assertEquals(server.getBaseUrl() + "/h5/next.html", next(b).getStringExtra("url"));
        BannerWebActivity.BannerEvent banner = (BannerWebActivity.BannerEvent) web(b).getJavascriptInterface("banner");
        // A banner tap for product Y opens MainActivity with product type 30, the same mapping the
        // due page used for Y36.
        banner.click("Y");
        Intent product = next(b);
        assertEquals(MainActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(30, product.getIntExtra("product_type", 0));
        banner.login();
        assertEquals(InputPhoneActivity.class.getName(), next(b).getComponent().getClassName());
    }

    @Test
    public void thePointsTabLoadsTheConfiguredPageWithTheToken() throws Exception {
        ApiServer.User u = loggedIn("13800000011", "abc12345");
        // The configured points URL keeps the {token} placeholder for the tab to fill in;
        // currentTabIndex is static and must be set before MainActivity is built.
        ConfigUtil.putString("integral", server.getBaseUrl() + "/h5/jf/{token}/integralApp.html");
        MainActivity.currentTabIndex = 2;
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(server.getBaseUrl() + "/h5/jf/" + u.token + "/integralApp.html", web(m).getLastLoadedUrl());
        assertEquals(u.token, web(m).getLastAdditionalHttpHeaders().get("WK-Token"));
        ((TabWebFragment.AppDelegate) web(m).getJavascriptInterface("appDelegate")).buy();
        assertEquals(1, next(m).getIntExtra("tab_index", -1));
    }
}
