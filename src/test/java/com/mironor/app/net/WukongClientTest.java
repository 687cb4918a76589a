package com.mironor.app.net;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WukongClientTest {

    @After
    public void clearSetting() {
        System.clearProperty("wukong.server");
    }

    @Test
    public void resolveUrlPrefixesRelativePathsOnly() {
        String h5 = WukongClient.getH5BaseUrl();
        assertEquals(h5 + "/act/1.html", WukongClient.resolveUrl("/act/1.html"));
        assertEquals("http://other.example/a", WukongClient.resolveUrl("http://other.example/a"));
        assertEquals("", WukongClient.resolveUrl(null));
        assertEquals("", WukongClient.resolveUrl(""));
    }

    @Test
    public void oneSettingPointsEveryBaseUrlAtTheStandIn() {
        String given = new WukongClient().getBaseUrl();
        System.setProperty("wukong.server", "http://127.0.0.1:1");
        assertEquals("http://127.0.0.1:1", new WukongClient().getBaseUrl());
        assertEquals("http://127.0.0.1:1", new Bank9FClient().getBaseUrl());
        assertEquals("http://127.0.0.1:1/a.html", WukongClient.resolveUrl("/a.html"));
        System.clearProperty("wukong.server");
        assertEquals(given, new WukongClient().getBaseUrl());
    }
}
