/*
 * Exercises ConfigUtil and SecurityUtil.hashString on a store that each test expects to start
 * empty: the hash rounds and the flag they set, storing an object as the hash of its JSON, and the
 * defaults returned for absent keys.
 */
package com.mironor.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The local store the gesture lock and the caches rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUtilTest {

    @Test
    public void hashStringDigestsThreeTimesAndMarksTheNewForm() throws Exception {
        // Absent at first; only the hashString call below sets it.
        assertFalse(ConfigUtil.getBoolean("is_new_user"));
        byte[] b = "[1,2,3,4]".getBytes();
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        // Each round digests the 32-byte digest of the previous round, not its hex text, so the 9
        // bytes of "[1,2,3,4]" pass through SHA-256 three times. digest() resets md, which lets
        // one instance serve all three rounds.
        for (int i = 0; i < 3; i++) {
            b = md.digest(b);
        }
        assertEquals(SecurityUtil.bytesToHex(b), SecurityUtil.hashString("[1,2,3,4]"));
        assertTrue(ConfigUtil.getBoolean("is_new_user"));
    }

    @Test
    public void encryptedObjectIsTheHashOfItsJson() {
        // The array must serialize as "[0,1,2,5]" with no spaces, or the stored hash will not
        // match.
        ConfigUtil.putEncryptedObject("gesture", new int[]{0, 1, 2, 5});
        assertEquals(SecurityUtil.hashString("[0,1,2,5]"), ConfigUtil.getString("gesture"));
        ConfigUtil.putEncryptedObject("gesture", null);
        // After null is put, getString returns the empty string rather than a hash.
        assertEquals("", ConfigUtil.getString("gesture"));
    }

    @Test
    public void objectsRoundTripAndMissingValuesReadAsDefaults() {
        // Absent keys give null for an object and -1 for an int, and getBooleanOrDefault gives the
        // default passed in.
        assertNull(ConfigUtil.getObject("gesture", int[].class));
        assertEquals(-1, ConfigUtil.getInt("count"));
        assertTrue(ConfigUtil.getBooleanOrDefault("flag", true));
        ConfigUtil.putObject("gesture", new int[]{3, 4, 5, 8});
        assertEquals(8, ConfigUtil.getObject("gesture", int[].class)[3]);
        ConfigUtil.putBoolean("flag", false);
        // Removing the stored false makes the default come back.
        ConfigUtil.remove("flag");
        assertTrue(ConfigUtil.getBooleanOrDefault("flag", true));
    }
}
