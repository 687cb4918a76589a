package com.mironor.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pdf store that the loan protocol is saved to. */
@RunWith(RobolectricTestRunner.class)
public class FileUtilTest {

    @Test
    public void aPdfThatCannotBeWrittenGivesNoPath() throws Exception {
        File dir = FileUtil.getPdfFile("a.pdf").getParentFile();
        assertTrue(dir.delete() && dir.createNewFile());  // a plain file stands where the folder goes
        assertEquals("", FileUtil.saveStreamToFile("a.pdf", new ByteArrayInputStream(new byte[]{1})));
    }
}
