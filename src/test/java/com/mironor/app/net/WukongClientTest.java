/*
 * Checks WukongClient.resolveUrl: a path starting with "/" gets the H5 base URL in front, an
 * absolute http URL comes back unchanged, and both null and empty input give an empty string.
 */
package com.mironor.app.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WukongClientTest {

    @Test
    public void resolveUrlPrefixesRelativePathsOnly() {
        // The base is read from the client, so the test holds whatever H5 base is configured.
        String h5 = WukongClient.getH5BaseUrl();
        assertEquals(h5 + "/act/1.html", WukongClient.resolveUrl("/act/1.html"));
        assertEquals("http://other.example/a", WukongClient.resolveUrl("http://other.example/a"));
        assertEquals("", WukongClient.resolveUrl(null));
        assertEquals("", WukongClient.resolveUrl(""));
    }
}
